package com.mivatix.android.mc10086.adapter;

import android.widget.TextView;

/**
 * QueryAfterSalesPlaceAdapter的列表行控件
 */
class AfterSalesPlaceViewHolder {
	final Object owner;
	TextView nameText;
	TextView addressText;
	TextView hotlineText;

	AfterSalesPlaceViewHolder(Object owner) {
		this.owner = owner;
	}
}
