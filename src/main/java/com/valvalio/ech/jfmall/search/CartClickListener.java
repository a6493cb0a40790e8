package com.valvalio.ech.jfmall.search;

import android.view.View;

import com.valvalio.ech.jfmall.personal.ShoppingCartActivity;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

/**
 * Opens the cart.
 */
class CartClickListener implements View.OnClickListener {
	final SearchResultActivity activity;

	CartClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(GeneralUtil.findLayoutID("jfmall_shoppingcart_activity"), ShoppingCartActivity.class,
				activity);
	}
}
