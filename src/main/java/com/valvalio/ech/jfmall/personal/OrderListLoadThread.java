package com.valvalio.ech.jfmall.personal;

import com.valvalio.ech.jfmall.dao.OrderDao;
import com.valvalio.ech.jfmall.entity.SimpleOrderItem;

import java.util.ArrayList;

/**
 * Fetches the orders of the chosen time range; they reach the handler as what=1, a failure from the
 * DAO.
 */
class OrderListLoadThread extends Thread {
	final OrderListActivity activity;

	OrderListLoadThread(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.orderDao == null)
			activity.orderDao = new OrderDao();
		ArrayList<SimpleOrderItem> orders = activity.orderDao.getOrders(activity, activity.handler,
				activity.timeRangeDefault);
		if (orders != null)
			activity.handler.obtainMessage(1, orders).sendToTarget();
	}
}
