package com.mivatix.android.mc10086.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * MindAdapter的列表行控件
 */
class MindViewHolder {
	final MindAdapter owner;
	TextView feedbackContentText;
	TextView feedbackTimeText;
	TextView replyContentText;
	TextView replyTimeText;
	TextView emptyText;
	RelativeLayout replyLayout;
	ImageView feedbackImage;

	MindViewHolder(MindAdapter owner) {
		this.owner = owner;
	}
}
