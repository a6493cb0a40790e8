package com.mivatix.android.mc10086.activity;

import android.widget.TextView;

/**
 * WlanlCollectionActivity的列表行控件
 */
class CollectionItemHolder {
	final Object owner;
	TextView titleView;
	TextView addressView;

	CollectionItemHolder(Object owner) {
		this.owner = owner;
	}
}
