package com.mivatix.android.mc10086.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * PrivilegeInformationActivity.MyAdapter的列表行控件
 */
class PrivilegeItemHolder {
	final Object owner;
	ImageView imageView;
	TextView textView;

	PrivilegeItemHolder(Object owner) {
		this.owner = owner;
	}
}
