package com.valvalio.ech.jfmall;

import android.view.View;

/**
 * The wares of the user's city.
 */
class LocalListClickListener implements View.OnClickListener {
	final HomeActivity activity;

	LocalListClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startMenuActivity(4);
	}
}
