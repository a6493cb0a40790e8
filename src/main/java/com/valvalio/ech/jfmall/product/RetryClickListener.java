package com.valvalio.ech.jfmall.product;

import android.view.View;

/**
 * Fetches the ware again after a failure.
 */
class RetryClickListener implements View.OnClickListener {
	final ProductDetailActivity activity;

	RetryClickListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.getProductDetailThread();
	}
}
