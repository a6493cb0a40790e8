package com.valvalio.ech.jfmall.product;

import android.view.View;

/**
 * The refresh button loads the list again from its first page.
 */
class ExchangeRefreshListener implements View.OnClickListener {
	final ICanExchangeWareActivity activity;

	ExchangeRefreshListener(ICanExchangeWareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pageNo = 1;
		activity.products.clear();
		activity.productItemAdapter.clean();
		activity.loadProducts();
	}
}
