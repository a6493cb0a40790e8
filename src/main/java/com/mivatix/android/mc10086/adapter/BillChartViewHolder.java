package com.mivatix.android.mc10086.adapter;

import android.widget.TextView;

/**
 * BillChartAdapter的列表行控件
 */
class BillChartViewHolder {
	final BillChartAdapter owner;
	TextView colorView;
	TextView mealView;

	BillChartViewHolder(BillChartAdapter owner) {
		this.owner = owner;
	}
}
