package com.valvalio.ech.jfmall.product;

import android.view.View;

/**
 * Shares the ware.
 */
class TitleRightClickListener implements View.OnClickListener {
	final ProductDetailActivity activity;

	TitleRightClickListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.share();
	}
}
