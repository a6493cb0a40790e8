package com.mivatix.android.mc10086.adapter;

import android.widget.ImageView;

/**
 * BannerAdapter的列表行控件
 */
class BannerItemHolder {
	final Object owner;
	ImageView imageView;

	BannerItemHolder(Object owner) {
		this.owner = owner;
	}
}
