package com.mivatix.android.mc10086.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * RoamHotSortAdapter的列表行控件
 */
class HotSortViewHolder {
	final RoamHotSortAdapter owner;
	TextView sortText;
	TextView chineseNameText;
	TextView englishNameText;
	ImageView flagImage;

	HotSortViewHolder(RoamHotSortAdapter owner) {
		this.owner = owner;
	}
}
