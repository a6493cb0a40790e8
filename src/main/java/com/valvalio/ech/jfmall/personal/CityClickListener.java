package com.valvalio.ech.jfmall.personal;

import android.view.View;

/**
 * Chooses the area on the wheels.
 */
class CityClickListener implements View.OnClickListener {
	final ModifyAddrActivity activity;

	CityClickListener(ModifyAddrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.addrOnClick();
	}
}
