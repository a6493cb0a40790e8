package com.mivatix.android.mc10086.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * InformationsAdapter的列表行控件
 */
class InformationsViewHolder {
	final Object owner;
	ImageView unreadIcon;
	TextView productName;
	ImageView markIcon;
	TextView onlineDate;
	RelativeLayout itemLayout;

	InformationsViewHolder(Object owner) {
		this.owner = owner;
	}
}
