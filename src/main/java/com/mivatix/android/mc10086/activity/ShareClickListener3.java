package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * 账单页分享
 */
class ShareClickListener3 implements View.OnClickListener {
	final HistoryofbillActivity activity;

	ShareClickListener3(HistoryofbillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareBill();
	}
}
