package com.valvalio.ech.jfmall;

import android.view.View;

/**
 * Hot wares: what the user's points reach.
 */
class HotProductsClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HotProductsClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startMenuActivity(1);
	}
}
