package com.valvalio.ech.jfmall.personal;

import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;

/**
 * Cancelling a wait keeps the list as shown.
 */
class ProgressCancelHandler implements OnProgressCancelCallBack {
	final MyCollectionActivity activity;

	ProgressCancelHandler(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.isLoading = false;
	}
}
