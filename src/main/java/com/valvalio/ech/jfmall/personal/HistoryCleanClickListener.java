package com.valvalio.ech.jfmall.personal;

import android.view.View;

/**
 * Clears the browse history.
 */
class HistoryCleanClickListener implements View.OnClickListener {
	final HistoryActivity activity;

	HistoryCleanClickListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.clearHistory();
	}
}
