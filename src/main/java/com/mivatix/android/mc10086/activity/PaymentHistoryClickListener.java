package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * 缴费历史页的按钮：去充值缴费(主界面充值缴费标签)
 */
class PaymentHistoryClickListener implements View.OnClickListener {
	final PaymentHistoryActivity activity;

	PaymentHistoryClickListener(PaymentHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.requestGridItem(470100, null, null, null, null);
	}
}
