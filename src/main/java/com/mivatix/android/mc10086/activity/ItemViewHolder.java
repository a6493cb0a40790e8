package com.mivatix.android.mc10086.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * BusinessTransactionActivity.MyAdapter的列表行控件
 */
class ItemViewHolder {
	final Object owner;
	TextView title;
	ImageView icon;
	TextView subtitle;
	RelativeLayout layout;

	ItemViewHolder(Object owner) {
		this.owner = owner;
	}
}
