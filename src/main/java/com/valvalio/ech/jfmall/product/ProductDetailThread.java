package com.valvalio.ech.jfmall.product;

import com.valvalio.ech.jfmall.dao.ProductDetailActivityDao;
import com.valvalio.ech.jfmall.entity.ProductModel;

/**
 * Fetches the ware's parameters (busicode lpxqym); on success its description is loaded into the
 * page, a failure reaches the handler from the DAO.
 */
class ProductDetailThread extends Thread {
	final ProductParameterActivity activity;

	ProductDetailThread(ProductParameterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ProductModel detail = new ProductDetailActivityDao().getProductParameter(activity,
				activity.handler, activity.product.getProduct_id());
		if (detail != null) {
			activity.productDetail = detail.getSpecification();
			activity.handler.post(activity.loadRunnable);
		}
	}
}
