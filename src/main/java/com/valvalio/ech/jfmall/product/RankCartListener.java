package com.valvalio.ech.jfmall.product;

import android.view.View;

import com.valvalio.ech.jfmall.personal.ShoppingCartActivity;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

/**
 * Opens the cart.
 */
class RankCartListener implements View.OnClickListener {
	final WareRankDispatchActivity activity;

	RankCartListener(WareRankDispatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(GeneralUtil.findLayoutID("jfmall_shoppingcart_activity"), ShoppingCartActivity.class,
				activity);
	}
}
