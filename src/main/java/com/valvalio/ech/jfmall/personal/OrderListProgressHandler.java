package com.valvalio.ech.jfmall.personal;

import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;

/**
 * Cancelling the first load leaves the orders.
 */
class OrderListProgressHandler implements OnProgressCancelCallBack {
	final OrderListActivity activity;

	OrderListProgressHandler(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.finish();
	}
}
