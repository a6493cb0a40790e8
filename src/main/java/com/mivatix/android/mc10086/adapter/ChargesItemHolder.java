package com.mivatix.android.mc10086.adapter;

import android.widget.TextView;

/**
 * DetailListOfChargesAdapter的列表行控件
 */
class ChargesItemHolder {
	final Object owner;
	TextView useWayView;
	TextView startTimeView;
	TextView businessNameView;
	TextView servicePortView;
	TextView serviceSupplyView;
	TextView enterpriseCodeView;
	TextView feeTypeView;
	TextView feeView;

	ChargesItemHolder(Object owner) {
		this.owner = owner;
	}
}
