package com.mivatix.android.mc10086.activity;

import android.widget.TextView;

/**
 * PaymentHistoryActivity的列表行控件
 */
class PaymentHistoryViewHolder {
	final Object owner;
	TextView dateView;
	TextView timeView;
	TextView feeView;
	TextView wayView;

	PaymentHistoryViewHolder(Object owner) {
		this.owner = owner;
	}
}
