package com.valvalio.ech.jfmall;

import android.view.View;

/**
 * All categories.
 */
class MenuListClickListener implements View.OnClickListener {
	final HomeActivity activity;

	MenuListClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MineClickListener.open(activity, com.valvalio.ech.jfmall.category.CategoryActivity.class, "jfmall_category_activity");
	}
}
