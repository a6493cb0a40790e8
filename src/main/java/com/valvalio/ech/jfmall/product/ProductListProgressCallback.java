package com.valvalio.ech.jfmall.product;

import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;

/**
 * Cancelling the first load leaves the list.
 */
class ProductListProgressCallback implements OnProgressCancelCallBack {
	final ProductListActivity activity;

	ProductListProgressCallback(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.finish();
	}
}
