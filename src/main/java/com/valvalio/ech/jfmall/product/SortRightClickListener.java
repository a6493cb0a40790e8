package com.valvalio.ech.jfmall.product;

import android.view.View;
import android.widget.Button;

/**
 * Sort by time, newest first.
 */
class SortRightClickListener implements View.OnClickListener {
	final ProductListActivity activity;

	SortRightClickListener(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SortLeftClickListener.sort(activity, (Button) v, "CREATE_TIME", "DESC");
	}
}
