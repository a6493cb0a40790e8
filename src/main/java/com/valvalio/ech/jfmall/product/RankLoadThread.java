package com.valvalio.ech.jfmall.product;

import com.valvalio.ech.jfmall.dao.ProductActivityDao;
import com.valvalio.ech.jfmall.entity.ProductModel;

import java.util.ArrayList;

/**
 * Loads page pageIndex of the ranking sortType (lpph); the page goes to the handler as what 1.
 */
class RankLoadThread extends Thread {
	final WareRankDispatchActivity activity;

	RankLoadThread(WareRankDispatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.productDao == null)
			activity.productDao = new ProductActivityDao();
		ArrayList<ProductModel> page = activity.productDao.getWareRankProductList(activity, activity.handler,
				activity.pageIndex, activity.sortType);
		if (page != null)
			activity.handler.obtainMessage(1, page).sendToTarget();
	}
}
