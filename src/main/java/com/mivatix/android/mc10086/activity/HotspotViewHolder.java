package com.mivatix.android.mc10086.activity;

import android.widget.TextView;

/**
 * WlanInformationActivity.MyAdapter的列表行控件
 */
class HotspotViewHolder {
	final Object owner;
	TextView nameView;
	TextView addressView;
	TextView distanceView;

	HotspotViewHolder(Object owner) {
		this.owner = owner;
	}
}
