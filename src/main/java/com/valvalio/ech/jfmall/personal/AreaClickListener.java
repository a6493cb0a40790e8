package com.valvalio.ech.jfmall.personal;

import android.view.View;

/**
 * Chooses the area on the wheels.
 */
class AreaClickListener implements View.OnClickListener {
	final ModifyAddrActivity activity;

	AreaClickListener(ModifyAddrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.addrOnClick();
	}
}
