package com.valvalio.ech.jfmall.product;

import com.lanviza.sdk.lisiteners.SDKDialogClickListener;

/**
 * Closing the error dialog leaves the list.
 */
class ProductListDialogListener implements SDKDialogClickListener {
	final ProductListActivity activity;

	ProductListDialogListener(ProductListActivity activity) {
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
