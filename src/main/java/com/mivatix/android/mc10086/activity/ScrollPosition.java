package com.mivatix.android.mc10086.activity;

/**
 * 售后网点某个标签页列表的滚动位置
 */
class ScrollPosition {
	final QueryAfterSalesPlaceActivity activity;
	int index;
	int top;

	ScrollPosition(QueryAfterSalesPlaceActivity activity) {
		this.activity = activity;
	}
}
