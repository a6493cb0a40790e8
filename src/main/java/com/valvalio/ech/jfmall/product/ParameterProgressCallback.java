package com.valvalio.ech.jfmall.product;

import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;

/**
 * Cancelling the wait leaves the screen.
 */
class ParameterProgressCallback implements OnProgressCancelCallBack {
	final ProductParameterActivity activity;

	ParameterProgressCallback(ProductParameterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.finish();
	}
}
