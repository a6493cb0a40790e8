package com.valvalio.ech.jfmall.personal;

import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;

/**
 * Cancelling the wait gives the refresh back to the user.
 */
class CurValueProgressHandler implements OnProgressCancelCallBack {
	final PersonalCurValueActivity activity;

	CurValueProgressHandler(PersonalCurValueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.grantLoading = activity.exchangeLoading = activity.useLoading = false;
	}
}
