package com.valvalio.ech.jfmall.product;

/**
 * Adds the ware to the user's favourites (busicode tjsc); the DAO reports to the handler.
 */
class CollectionTask extends Thread {
	final ProductDetailActivity activity;

	CollectionTask(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.productDao.addToCollection(activity, activity.handler, activity.currentProduct.getProduct_id(),
				activity.currentProduct.getWareSupportBrand());
	}
}
