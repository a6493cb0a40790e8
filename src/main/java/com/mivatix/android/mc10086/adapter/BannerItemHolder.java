package com.mivatix.android.mc10086.adapter;

import android.widget.ImageView;

/**
 * BannerAdapter的列表行控件
 */
class BannerItemHolder {
	final BannerAdapter owner;
	ImageView imageView;

	BannerItemHolder(BannerAdapter owner) {
		this.owner = owner;
	}
}
