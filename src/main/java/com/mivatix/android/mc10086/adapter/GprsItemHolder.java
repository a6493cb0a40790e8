package com.mivatix.android.mc10086.adapter;

import android.widget.TextView;

/**
 * DetailListOfGprsAdapter的列表行控件
 */
class GprsItemHolder {
	final Object owner;
	TextView onlineWayView;
	TextView communicationPlaceView;
	TextView startTimeView;
	TextView onlineTimeView;
	TextView mealView;
	TextView totalTrafficView;
	TextView feeView;

	GprsItemHolder(Object owner) {
		this.owner = owner;
	}
}
