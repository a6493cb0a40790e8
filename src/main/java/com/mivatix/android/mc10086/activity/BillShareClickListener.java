package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * 账单页分享
 */
class BillShareClickListener implements View.OnClickListener {
	final HistoryofbillActivity activity;

	BillShareClickListener(HistoryofbillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareBill();
	}
}
