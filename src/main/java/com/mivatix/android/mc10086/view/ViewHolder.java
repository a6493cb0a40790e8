package com.mivatix.android.mc10086.view;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * TrafficCheckPopupWindow的列表行控件
 */
class ViewHolder {
	final Object owner;
	TextView mealName;
	TextView progressValue;
	ProgressBar pogressBar;
	TextView usedText;
	ImageView thumb;
	RelativeLayout progress_lay;

	ViewHolder(Object owner) {
		this.owner = owner;
	}
}
