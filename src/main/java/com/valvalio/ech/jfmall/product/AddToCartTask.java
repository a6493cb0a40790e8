package com.valvalio.ech.jfmall.product;

import com.valvalio.ech.jfmall.personal.ShoppingCartActivity;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;

/**
 * Puts one of the ware in the user's cart; on "exchange now" (openCart) the cart opens after.
 */
class AddToCartTask extends Thread {
	final ProductDetailActivity activity;
	final boolean openCart;

	AddToCartTask(ProductDetailActivity activity) {
		this(activity, false);
	}

	AddToCartTask(ProductDetailActivity activity, boolean openCart) {
		this.activity = activity;
		this.openCart = openCart;
	}

	@Override
	public void run() {
		int count = activity.shoppingCartDao.addToCart(activity, activity.handler,
				activity.currentProduct.getProduct_id(), 1);
		if (count < 0)
			return;
		activity.handler.obtainMessage(Global.ADD_OK, count, 0).sendToTarget();
		if (openCart)
			activity.startActivity(GeneralUtil.findLayoutID("jfmall_shoppingcart_activity"),
					ShoppingCartActivity.class, activity);
	}
}
