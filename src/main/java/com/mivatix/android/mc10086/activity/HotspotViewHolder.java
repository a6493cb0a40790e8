package com.mivatix.android.mc10086.activity;

import android.widget.TextView;

/**
 * WlanInformationActivity$MyAdapter的列表行控件
 */
class HotspotViewHolder {
	final WlanInformationActivity$MyAdapter owner;
	TextView nameView;
	TextView addressView;
	TextView distanceView;

	HotspotViewHolder(WlanInformationActivity$MyAdapter owner) {
		this.owner = owner;
	}
}
