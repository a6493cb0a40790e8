package com.valvalio.ech.jfmall;

import android.view.View;

/**
 * The brands.
 */
class BrandCategoryClickListener implements View.OnClickListener {
	final HomeActivity activity;

	BrandCategoryClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MineClickListener.open(activity, com.valvalio.ech.jfmall.category.NewBrandCategoryActivity.class, "jfmall_category_brand_layout");
	}
}
