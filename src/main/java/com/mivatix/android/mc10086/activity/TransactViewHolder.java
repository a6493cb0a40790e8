package com.mivatix.android.mc10086.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 业务办理列表行
 */
class TransactViewHolder {
	final MainTransactPageActivity.MyAdapter adapter;
	TextView titleView;
	ImageView iconView;
	TextView subtitleView;
	RelativeLayout rowLayout;

	TransactViewHolder(MainTransactPageActivity.MyAdapter adapter) {
		this.adapter = adapter;
	}
}
