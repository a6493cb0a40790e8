package com.valvalio.ech.jfmall.product;

import android.view.View;

/**
 * Loads the list again from its first page.
 */
class RefreshClickListener implements View.OnClickListener {
	final ProductListActivity activity;

	RefreshClickListener(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pageIndex = 1;
		activity.productList.clear();
		activity.productAdapter.clean();
		activity.loadProducts();
	}
}
