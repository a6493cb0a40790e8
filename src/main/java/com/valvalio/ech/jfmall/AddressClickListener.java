package com.valvalio.ech.jfmall;

import android.view.View;

/**
 * The user's delivery addresses.
 */
class AddressClickListener implements View.OnClickListener {
	final HomeActivity activity;

	AddressClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startMenuActivity(3);
	}
}
