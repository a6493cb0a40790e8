package com.mivatix.android.mc10086.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * RoamHotSortAdapter的列表行控件
 */
class HotSortViewHolder {
	final Object owner;
	TextView sortText;
	TextView chineseNameText;
	TextView englishNameText;
	ImageView flagImage;

	HotSortViewHolder(Object owner) {
		this.owner = owner;
	}
}
