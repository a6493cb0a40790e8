package com.valvalio.ech.jfmall.personal;

/**
 * Puts one of the favourite ware in the cart (what=3).
 */
class AddToCartThread extends Thread {
	final MyCollectionActivity activity;
	final String wareId;

	AddToCartThread(MyCollectionActivity activity, String wareId) {
		this.activity = activity;
		this.wareId = wareId;
	}

	@Override
	public void run() {
		if (activity.shoppingCartDao.addToCart(activity, activity.handler, wareId, 1) >= 0)
			activity.handler.sendEmptyMessage(3);
	}
}
