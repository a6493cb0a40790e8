package com.valvalio.ech.jfmall.product;

/**
 * Records the ware in the local browse history and reads back the latest visits for the page's
 * history strip.
 */
class HistoryTask extends Thread {
	final ProductDetailActivity activity;

	HistoryTask(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.productDao.addToHistory(activity.historyDao, activity.currentProduct);
		activity.productList = activity.productDao.getHistory(activity.historyDao);
		activity.handler.post(activity.postLoadTask);
	}
}
