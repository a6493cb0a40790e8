package com.valvalio.ech.jfmall.product;

import android.view.View;
import android.widget.Button;

/**
 * Sort by sales, most sold first.
 */
class SortMiddleClickListener implements View.OnClickListener {
	final ProductListActivity activity;

	SortMiddleClickListener(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SortLeftClickListener.sort(activity, (Button) v, "SALE_AMOUNT", "DESC");
	}
}
