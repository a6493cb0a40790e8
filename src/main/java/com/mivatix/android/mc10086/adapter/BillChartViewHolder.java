package com.mivatix.android.mc10086.adapter;

import android.widget.TextView;

/**
 * BillChartAdapter的列表行控件
 */
class BillChartViewHolder {
	final Object owner;
	TextView colorView;
	TextView mealView;

	BillChartViewHolder(Object owner) {
		this.owner = owner;
	}
}
