package com.valvalio.ech.jfmall.product;

import com.valvalio.ech.jfmall.dao.ProductActivityDao;
import com.valvalio.ech.jfmall.entity.ProductModel;

import java.util.ArrayList;

/**
 * Fetches the page pageIndex of the wares of the brand (lppplb) when the intent named one, else of
 * the small kind (lpxlcxlpjk); the page reaches the handler as what=1, a failure from the DAO.
 */
class ProductLoadThread extends Thread {
	final ProductListActivity activity;

	ProductLoadThread(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.productDao == null)
			activity.productDao = new ProductActivityDao();
		ArrayList<ProductModel> page = activity.wareBrandId != null
				? activity.productDao.getProductListbyBrandId(activity, activity.handler, activity.pageIndex,
						activity.sortField, activity.wareBrandId, activity.sortOrder, activity.pageSize)
				: activity.productDao.getProductListbyKindId(activity, activity.handler, activity.pageIndex,
						activity.sortField, activity.smallKindId, activity.sortOrder, activity.pageSize);
		if (page != null)
			activity.handler.obtainMessage(1, page).sendToTarget();
	}
}
