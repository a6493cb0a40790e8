package com.valvalio.ech.jfmall.personal;

import android.view.View;

import com.valvalio.ech.jfmall.utils.GeneralUtil;

/**
 * Opens the cart.
 */
class ShoppingCartClickListener implements View.OnClickListener {
	final MyCollectionActivity activity;

	ShoppingCartClickListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(GeneralUtil.findLayoutID("jfmall_shoppingcart_activity"), ShoppingCartActivity.class,
				activity);
	}
}
