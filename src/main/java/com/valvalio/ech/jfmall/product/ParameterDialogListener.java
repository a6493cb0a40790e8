package com.valvalio.ech.jfmall.product;

import com.lanviza.sdk.lisiteners.SDKDialogClickListener;

/**
 * Closing the error dialog leaves the screen, which has nothing to show.
 */
class ParameterDialogListener implements SDKDialogClickListener {
	final ProductParameterActivity activity;

	ParameterDialogListener(ProductParameterActivity activity) {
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
