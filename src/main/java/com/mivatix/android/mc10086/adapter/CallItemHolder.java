package com.mivatix.android.mc10086.adapter;

import android.widget.TextView;

/**
 * DetailListOfCallAdapter的列表行控件
 */
class CallItemHolder {
	final Object owner;
	TextView callInfoView;
	TextView startTimeView;
	TextView placeView;
	TextView mealPreferentialView;
	TextView callTimeView;
	TextView costView;

	CallItemHolder(Object owner) {
		this.owner = owner;
	}
}
