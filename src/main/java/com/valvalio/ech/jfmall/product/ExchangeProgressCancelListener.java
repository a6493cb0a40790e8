package com.valvalio.ech.jfmall.product;

import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;

/**
 * Cancelling the load leaves the list.
 */
class ExchangeProgressCancelListener implements OnProgressCancelCallBack {
	final ICanExchangeWareActivity activity;

	ExchangeProgressCancelListener(ICanExchangeWareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.finish();
	}
}
