package com.mivatix.android.mc10086.activity;

import android.widget.TextView;

/**
 * PaymentHistoryActivity的列表行控件
 */
class PaymentHistoryViewHolder {
	final PaymentHistoryActivity owner;
	TextView dateView;
	TextView timeView;
	TextView feeView;
	TextView wayView;

	PaymentHistoryViewHolder(PaymentHistoryActivity owner) {
		this.owner = owner;
	}
}
