package com.valvalio.ech.jfmall.product;

import com.valvalio.ech.jfmall.dao.ProductDetailActivityDao;
import com.valvalio.ech.jfmall.entity.ProductModel;

/**
 * Fetches the ware (busicode lpxqym) for the ware page, which is then filled by its loadTask, or
 * for the parameter page, which loads its description; a failure reaches the handler from the DAO.
 */
class ProductDetailThread extends Thread {
	final ProductParameterActivity activity;
	final ProductDetailActivity detailActivity;

	ProductDetailThread(ProductParameterActivity activity) {
		this.activity = activity;
		this.detailActivity = null;
	}

	ProductDetailThread(ProductDetailActivity detailActivity) {
		this.activity = null;
		this.detailActivity = detailActivity;
	}

	@Override
	public void run() {
		if (detailActivity != null) {
			ProductModel ware = detailActivity.productDao.getProductParameter(detailActivity, detailActivity.handler,
					detailActivity.product.getProduct_id());
			if (ware != null) {
				detailActivity.currentProduct = ware;
				detailActivity.handler.post(detailActivity.loadTask);
			}
			return;
		}
		ProductModel detail = new ProductDetailActivityDao().getProductParameter(activity,
				activity.handler, activity.product.getProduct_id());
		if (detail != null) {
			activity.productDetail = detail.getSpecification();
			activity.handler.post(activity.loadRunnable);
		}
	}
}
