package com.valvalio.ech.jfmall;

import android.view.View;

/**
 * The search by brand and points.
 */
class SearchMenuClickListener implements View.OnClickListener {
	final HomeActivity activity;

	SearchMenuClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MineClickListener.open(activity, com.valvalio.ech.jfmall.search.SearchMenuActivity.class, "jfmall_search");
	}
}
