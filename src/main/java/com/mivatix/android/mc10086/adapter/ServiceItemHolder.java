package com.mivatix.android.mc10086.adapter;

import android.widget.TextView;

/**
 * DetailListOfAddServiceAdapter的列表行控件
 */
class ServiceItemHolder {
	final DetailListOfAddServiceAdapter owner;
	TextView useWayView;
	TextView startTimeView;
	TextView businessNameView;
	TextView servicePortView;
	TextView feeView;

	ServiceItemHolder(DetailListOfAddServiceAdapter owner) {
		this.owner = owner;
	}
}
