package com.valvalio.ech.jfmall.personal;

import com.valvalio.ech.jfmall.entity.ProductModel;

import java.util.ArrayList;

/**
 * Reads the browse history; it reaches the handler as what=1.
 */
class LoadHistoryThread extends Thread {
	final HistoryActivity activity;

	LoadHistoryThread(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ArrayList<ProductModel> products = activity.historyDao.getProducts(activity.database);
		activity.handler.obtainMessage(1, products).sendToTarget();
	}
}
