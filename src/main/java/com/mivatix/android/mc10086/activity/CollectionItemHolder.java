package com.mivatix.android.mc10086.activity;

import android.widget.TextView;

/**
 * WlanlCollectionActivity的列表行控件
 */
class CollectionItemHolder {
	final WlanlCollectionActivity owner;
	TextView titleView;
	TextView addressView;

	CollectionItemHolder(WlanlCollectionActivity owner) {
		this.owner = owner;
	}
}
