package com.valvalio.ech.jfmall;

import com.android.common.sdk.Interface.ProgressCancelCallBack;

/**
 * A cancelled load leaves the home as it is; the retry dialog or a later resume loads again.
 */
class ProgressCancelHandler implements ProgressCancelCallBack {
	final HomeActivity activity;

	ProgressCancelHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
	}
}
