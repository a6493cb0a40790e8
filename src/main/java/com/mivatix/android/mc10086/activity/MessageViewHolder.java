package com.mivatix.android.mc10086.activity;

import android.widget.Button;
import android.widget.TextView;

/**
 * MessageCodeActivity$MyAdapter的列表行控件
 */
class MessageViewHolder {
	final MessageCodeActivity$MyAdapter owner;
	TextView productIdView;
	TextView smsCmdView;
	Button resendButton;

	MessageViewHolder(MessageCodeActivity$MyAdapter owner) {
		this.owner = owner;
	}
}
