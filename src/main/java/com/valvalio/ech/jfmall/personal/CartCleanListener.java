package com.valvalio.ech.jfmall.personal;

import android.view.View;

/**
 * Empties the cart.
 */
class CartCleanListener implements View.OnClickListener {
	final ShoppingCartActivity activity;

	CartCleanListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.deleteAllItems();
	}
}
