package com.valvalio.ech.jfmall;

import android.view.View;

/**
 * The browse history.
 */
class HistoryClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HistoryClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MineClickListener.open(activity, com.valvalio.ech.jfmall.personal.HistoryActivity.class, "jfmall_history_activity");
	}
}
