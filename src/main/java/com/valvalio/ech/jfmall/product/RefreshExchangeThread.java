package com.valvalio.ech.jfmall.product;

import com.valvalio.ech.jfmall.dao.ProductActivityDao;
import com.valvalio.ech.jfmall.entity.ProductModel;

import java.util.ArrayList;

/**
 * Loads page pageNo: the wares of the user's city (bdlp) for "getLocalWare", else the wares his
 * points reach (wndhlp); the page goes to the handler as what 1.
 */
class RefreshExchangeThread extends Thread {
	final ICanExchangeWareActivity activity;

	RefreshExchangeThread(ICanExchangeWareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.productDao == null)
			activity.productDao = new ProductActivityDao();
		ArrayList<ProductModel> page = "getLocalWare".equals(activity.serviceName)
				? activity.productDao.getLocalProductList(activity, activity.refreshHandler, activity.pageNo,
						activity.sortField, activity.currentUser, activity.sortOrder, activity.pageSize)
				: activity.productDao.getMyOwnProductList(activity, activity.refreshHandler, activity.pageNo,
						activity.sortField, activity.currentUser, activity.sortOrder, activity.pageSize);
		if (page != null)
			activity.refreshHandler.obtainMessage(1, page).sendToTarget();
	}
}
