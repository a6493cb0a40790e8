package com.mivatix.android.mc10086.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * HistoryListActivity.MyAdapter的列表行控件
 */
class HistoryListViewHolder {
	final Object owner;
	TextView childTitle;
	TextView childMoney;
	TextView groupTitle;
	TextView groupMoney;
	ImageView arrow;

	HistoryListViewHolder(Object owner) {
		this.owner = owner;
	}
}
