package com.valvalio.ech.jfmall.personal;

/**
 * Sends a row's new quantity; then the cart is fetched again (what=2).
 */
class ChangeProductNumThread extends Thread {
	final ShoppingCartActivity activity;
	final int selectId;
	final int num;

	ChangeProductNumThread(ShoppingCartActivity activity, int selectId, int num) {
		this.activity = activity;
		this.selectId = selectId;
		this.num = num;
	}

	@Override
	public void run() {
		if (activity.cartDao.changeNum(activity, activity.updateHandler,
				activity.cartItems.get(selectId).getProduct_cartId(), num))
			activity.updateHandler.sendEmptyMessage(2);
	}
}
