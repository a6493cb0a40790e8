package com.valvalio.ech.jfmall.search;

import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;

/**
 * Cancelling the first search leaves the results.
 */
class ProgressCancelListener implements OnProgressCancelCallBack {
	final SearchResultActivity activity;

	ProgressCancelListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.finish();
	}
}
