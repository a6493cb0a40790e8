package com.valvalio.ech.jfmall.personal;

import android.view.View;

/**
 * Loads the cart again after a failure.
 */
class CartRefreshListener implements View.OnClickListener {
	final ShoppingCartActivity activity;

	CartRefreshListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadCartData();
	}
}
