package com.valvalio.ech.jfmall.product;

import com.lanviza.sdk.lisiteners.SDKDialogClickListener;

/**
 * The failure dialog closes the ranking whichever button is pressed.
 */
class RankDialogListener implements SDKDialogClickListener {
	final WareRankDispatchActivity activity;

	RankDialogListener(WareRankDispatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void leftButtonClick(String flag) {
		activity.finish();
	}

	@Override
	public void rightButtonClick(String flag) {
		activity.finish();
	}
}
