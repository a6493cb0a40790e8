package com.mivatix.android.mc10086.activity;

import android.widget.TextView;

/**
 * BusinesShallInformationActivity的列表行控件
 */
class PositionItemHolder {
	final Object owner;
	TextView nameText;
	TextView addressText;
	TextView distanceText;

	PositionItemHolder(Object owner) {
		this.owner = owner;
	}
}
