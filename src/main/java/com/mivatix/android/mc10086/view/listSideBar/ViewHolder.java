package com.mivatix.android.mc10086.view.listSideBar;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * SectionAdapter的列表行控件
 */
class ViewHolder {
	final Object owner;
	TextView headerTitle;
	TextView chineseName;
	TextView englishName;
	ImageView groupLine;
	ImageView flag;
	LinearLayout flagLayout;

	ViewHolder(Object owner) {
		this.owner = owner;
	}
}
