package com.mivatix.android.mc10086.activity;

import android.widget.TextView;

/**
 * BusinesShallCollectionActivity.MyAdapter的列表行控件
 */
class ViewHolder {
	final Object owner;
	TextView nameText;
	TextView addressText;

	ViewHolder(Object owner) {
		this.owner = owner;
	}
}
