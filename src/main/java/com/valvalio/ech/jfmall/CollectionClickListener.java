package com.valvalio.ech.jfmall;

import android.view.View;

/**
 * The user's favourites.
 */
class CollectionClickListener implements View.OnClickListener {
	final HomeActivity activity;

	CollectionClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startMenuActivity(5);
	}
}
