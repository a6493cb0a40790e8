package com.valvalio.ech.jfmall.personal;

import android.view.View;

import com.valvalio.ech.jfmall.utils.GeneralUtil;

/**
 * Opens the cart.
 */
class HistoryCartClickListener implements View.OnClickListener {
	final HistoryActivity activity;

	HistoryCartClickListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(GeneralUtil.findLayoutID("jfmall_shoppingcart_activity"), ShoppingCartActivity.class,
				activity);
	}
}
