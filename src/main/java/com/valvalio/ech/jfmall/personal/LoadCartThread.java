package com.valvalio.ech.jfmall.personal;

import com.valvalio.ech.jfmall.entity.SimpleProductModel;

import java.util.ArrayList;

/**
 * Fetches the cart; the rows reach the handler as what=1, a failure from the DAO.
 */
class LoadCartThread extends Thread {
	final ShoppingCartActivity activity;

	LoadCartThread(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ArrayList<SimpleProductModel> items = activity.cartDao.getCartList(activity, activity.updateHandler);
		if (items != null)
			activity.updateHandler.obtainMessage(1, items).sendToTarget();
	}
}
