package com.valvalio.ech.jfmall;

import android.view.View;

/**
 * The user's cart.
 */
class ShoppingCartClickListener implements View.OnClickListener {
	final HomeActivity activity;

	ShoppingCartClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startMenuActivity(6);
	}
}
