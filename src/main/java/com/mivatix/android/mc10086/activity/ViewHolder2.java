package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * HistoryListActivity$MyAdapter的列表行控件
 */
class ViewHolder2 {
	final Object owner;
	View childTitle;
	View childMoney;
	View groupTitle;
	View groupMoney;
	View arrow;

	ViewHolder2(Object owner) {
		this.owner = owner;
	}
}
