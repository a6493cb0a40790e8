package com.mivatix.android.mc10086.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * QueryAfterSalesPlaceDetialNumAdapter的列表行控件
 */
class DetialNumViewHolder {
	final Object owner;
	TextView numberText;
	ImageView dialImage;

	DetialNumViewHolder(Object owner) {
		this.owner = owner;
	}
}
