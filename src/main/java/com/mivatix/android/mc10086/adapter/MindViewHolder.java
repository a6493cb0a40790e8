package com.mivatix.android.mc10086.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * MindAdapter的列表行控件
 */
class MindViewHolder {
	final Object owner;
	TextView feedbackContentText;
	TextView feedbackTimeText;
	TextView replyContentText;
	TextView replyTimeText;
	TextView emptyText;
	RelativeLayout replyLayout;
	ImageView feedbackImage;

	MindViewHolder(Object owner) {
		this.owner = owner;
	}
}
