package com.mivatix.android.mc10086.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * PrivilegeInformationActivity$MyAdapter的列表行控件
 */
class PrivilegeItemHolder {
	final PrivilegeInformationActivity$MyAdapter owner;
	ImageView imageView;
	TextView textView;

	PrivilegeItemHolder(PrivilegeInformationActivity$MyAdapter owner) {
		this.owner = owner;
	}
}
