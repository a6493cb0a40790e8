package com.valvalio.ech.jfmall.personal;

import org.json.JSONArray;

/**
 * Deletes the rows of the given cart ids; then the cart is fetched again (what=2).
 */
class DeleteCartItemsThread extends Thread {
	final ShoppingCartActivity activity;
	final JSONArray ids;

	DeleteCartItemsThread(ShoppingCartActivity activity, JSONArray ids) {
		this.activity = activity;
		this.ids = ids;
	}

	@Override
	public void run() {
		if (activity.cartDao.deleteItems(activity, activity.updateHandler, ids))
			activity.updateHandler.sendEmptyMessage(2);
	}
}
