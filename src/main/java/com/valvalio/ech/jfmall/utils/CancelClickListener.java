package com.valvalio.ech.jfmall.utils;

import android.view.View;

/**
 * Leaves the wheels without choosing.
 */
class CancelClickListener implements View.OnClickListener {
	final AddressSelectedActivity activity;

	CancelClickListener(AddressSelectedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
