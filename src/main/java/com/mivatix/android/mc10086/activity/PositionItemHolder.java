package com.mivatix.android.mc10086.activity;

import android.widget.TextView;

/**
 * BusinesShallInformationActivity的列表行控件
 */
class PositionItemHolder {
	final BusinesShallInformationActivity owner;
	TextView nameText;
	TextView addressText;
	TextView distanceText;

	PositionItemHolder(BusinesShallInformationActivity owner) {
		this.owner = owner;
	}
}
