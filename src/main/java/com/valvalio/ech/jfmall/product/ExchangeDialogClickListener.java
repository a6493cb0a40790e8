package com.valvalio.ech.jfmall.product;

import com.lanviza.sdk.lisiteners.SDKDialogClickListener;

/**
 * The failure dialog closes the list whichever button is pressed.
 */
class ExchangeDialogClickListener implements SDKDialogClickListener {
	final ICanExchangeWareActivity activity;

	ExchangeDialogClickListener(ICanExchangeWareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void leftButtonClick(String flag) {
		activity.finish();
	}

	@Override
	public void rightButtonClick(String flag) {
		activity.finish();
	}
}
