package com.valvalio.ech.jfmall.search;

import com.lanviza.sdk.lisiteners.SDKDialogClickListener;

/**
 * Closing the error dialog leaves the results.
 */
class DialogClickListener implements SDKDialogClickListener {
	final SearchResultActivity activity;

	DialogClickListener(SearchResultActivity activity) {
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
