package com.valvalio.ech.jfmall.product;

import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;

/**
 * Cancelling the load leaves the screen.
 */
class KindProgressCancelListener implements OnProgressCancelCallBack {
	final BigKindWareShowActivity activity;

	KindProgressCancelListener(BigKindWareShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.finish();
	}
}
