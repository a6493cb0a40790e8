package com.valvalio.ech.jfmall.personal;

import android.view.View;

/**
 * Shows the orders of the last month.
 */
class LeftSortClickListener implements View.OnClickListener {
	final OrderListActivity activity;

	LeftSortClickListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sortLeftButton.setSelected(false);
		activity.sortMiddleButton.setSelected(false);
		activity.sortRightButton.setSelected(false);
		v.setSelected(true);
		activity.sortId = v.getId();
		activity.timeRangeDefault = "30";
		activity.loadOrders();
	}
}
