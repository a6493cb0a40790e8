package com.mivatix.android.mc10086.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * AppListAdapter的列表行控件
 */
class AppItemHolder {
	final Object owner;
	ImageView iconView;
	TextView nameView;
	TextView sizeView;
	ProgressBar progressBar;

	AppItemHolder(Object owner) {
		this.owner = owner;
	}
}
