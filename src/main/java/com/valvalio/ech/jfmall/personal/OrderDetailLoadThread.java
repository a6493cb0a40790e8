package com.valvalio.ech.jfmall.personal;

import com.valvalio.ech.jfmall.dao.OrderDetailActivityDao;

import java.util.HashMap;

/**
 * Fetches the order (busicode ddxq); it is shown by refreshRunnable, a failure reaches the handler.
 */
class OrderDetailLoadThread extends Thread {
	final OrderDetailActivity activity;

	OrderDetailLoadThread(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HashMap<String, Object> order = new OrderDetailActivityDao().loadOrderDetail(activity, activity.handler,
				activity.user, activity.orderId);
		if (order != null) {
			activity.params = order;
			activity.handler.post(activity.refreshRunnable);
		}
	}
}
