package com.valvalio.ech.jfmall.personal;

import android.view.View;

/**
 * Shows or hides the editing bar (delete checked, clear all).
 */
class DeleteAllClickListener implements View.OnClickListener {
	final MyCollectionActivity activity;

	DeleteAllClickListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.editLayout.setVisibility(activity.editLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
