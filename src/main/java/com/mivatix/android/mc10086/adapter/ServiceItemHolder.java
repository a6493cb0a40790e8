package com.mivatix.android.mc10086.adapter;

import android.widget.TextView;

/**
 * DetailListOfAddServiceAdapter的列表行控件
 */
class ServiceItemHolder {
	final Object owner;
	TextView useWayView;
	TextView startTimeView;
	TextView businessNameView;
	TextView servicePortView;
	TextView feeView;

	ServiceItemHolder(Object owner) {
		this.owner = owner;
	}
}
