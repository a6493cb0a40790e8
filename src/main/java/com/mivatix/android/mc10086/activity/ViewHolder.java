package com.mivatix.android.mc10086.activity;

import android.widget.TextView;

/**
 * BusinesShallCollectionActivity$MyAdapter的列表行控件
 */
class ViewHolder {
	final BusinesShallCollectionActivity$MyAdapter owner;
	TextView nameText;
	TextView addressText;

	ViewHolder(BusinesShallCollectionActivity$MyAdapter owner) {
		this.owner = owner;
	}
}
