package com.valvalio.ech.jfmall.personal;

import android.view.View;

/**
 * Shows the orders of the last year.
 */
class RightSortClickListener implements View.OnClickListener {
	final OrderListActivity activity;

	RightSortClickListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sortLeftButton.setSelected(false);
		activity.sortMiddleButton.setSelected(false);
		activity.sortRightButton.setSelected(false);
		v.setSelected(true);
		activity.sortId = v.getId();
		activity.timeRangeDefault = "365";
		activity.loadOrders();
	}
}
