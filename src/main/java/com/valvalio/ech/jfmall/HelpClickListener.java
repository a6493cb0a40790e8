package com.valvalio.ech.jfmall;

import android.view.View;

/**
 * The help centre.
 */
class HelpClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HelpClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MineClickListener.open(activity, com.valvalio.ech.jfmall.help.HelpCenterActivity.class, "jfmall_help_center");
	}
}
