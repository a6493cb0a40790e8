package com.valvalio.ech.jfmall.product;

import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;

/**
 * Cancelling the first load leaves the page, which has nothing to show yet.
 */
class ProgressCancelCallBack implements OnProgressCancelCallBack {
	final ProductDetailActivity activity;

	ProgressCancelCallBack(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		if (!activity.inited)
			activity.finish();
	}
}
