package com.valvalio.ech.jfmall.personal;

import android.view.View;

/**
 * Fetches the orders again.
 */
class OrderListRefreshClickListener implements View.OnClickListener {
	final OrderListActivity activity;

	OrderListRefreshClickListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadOrders();
	}
}
