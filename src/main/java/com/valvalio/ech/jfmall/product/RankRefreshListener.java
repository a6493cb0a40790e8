package com.valvalio.ech.jfmall.product;

import android.view.View;

/**
 * The refresh button loads the ranking again from its first page.
 */
class RankRefreshListener implements View.OnClickListener {
	final WareRankDispatchActivity activity;

	RankRefreshListener(WareRankDispatchActivity activity) {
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
