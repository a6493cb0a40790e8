package com.valvalio.ech.jfmall.personal;

import com.lanviza.sdk.lisiteners.SDKDialogClickListener;

/**
 * Its dialogs only tell; closing one leaves the screen as it is.
 */
class HistoryDialogListener implements SDKDialogClickListener {
	final HistoryActivity activity;

	HistoryDialogListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void leftButtonClick(String flag) {
	}

	@Override
	public void rightButtonClick(String flag) {
	}
}
