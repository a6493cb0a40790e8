package com.mivatix.android.mc10086.activity;

/**
 * 营业厅收藏页标题栏的分享文字
 */
class HallCollectionShareClickListener extends ShareClickListener {
	HallCollectionShareClickListener(BusinesShallCollectionActivity activity) {
		super(activity);
	}
}
