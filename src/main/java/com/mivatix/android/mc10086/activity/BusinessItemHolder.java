package com.mivatix.android.mc10086.activity;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * QueryBusinessActivity的列表行控件
 */
class BusinessItemHolder {
	final Object owner;
	TextView nameText;
	TextView line1;
	TextView line2;
	TextView line3;
	TextView line4;
	Button actionButton;
	RelativeLayout actionLayout;

	BusinessItemHolder(Object owner) {
		this.owner = owner;
	}
}
