package com.valvalio.ech.jfmall.personal;

import android.view.View;

/**
 * Shows or hides the editing bar (clear).
 */
class HistoryRightClickListener implements View.OnClickListener {
	final HistoryActivity activity;

	HistoryRightClickListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.editLayout.setVisibility(activity.editLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
