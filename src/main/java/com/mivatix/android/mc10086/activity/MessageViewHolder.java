package com.mivatix.android.mc10086.activity;

import android.widget.Button;
import android.widget.TextView;

/**
 * MessageCodeActivity.MyAdapter的列表行控件
 */
class MessageViewHolder {
	final Object owner;
	TextView productIdView;
	TextView smsCmdView;
	Button resendButton;

	MessageViewHolder(Object owner) {
		this.owner = owner;
	}
}
