package com.valvalio.ech.jfmall;

import android.view.View;

/**
 * The user's orders.
 */
class OrderClickListener implements View.OnClickListener {
	final HomeActivity activity;

	OrderClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startMenuActivity(2);
	}
}
