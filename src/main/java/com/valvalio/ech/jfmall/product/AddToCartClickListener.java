package com.valvalio.ech.jfmall.product;

import android.view.View;

import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.utils.LoginWindowHelper;

/**
 * Adds one of the ware to the cart, after login.
 */
class AddToCartClickListener implements View.OnClickListener {
	final ProductDetailActivity activity;

	AddToCartClickListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!GlobalUtil.getInstance(activity).is_login) {
			LoginWindowHelper.showLoginWindow(activity);
			return;
		}
		activity.addToShoppingCart();
	}
}
