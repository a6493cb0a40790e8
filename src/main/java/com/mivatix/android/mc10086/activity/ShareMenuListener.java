package com.mivatix.android.mc10086.activity;

/**
 * WLAN收藏页标题栏的更多/分享按钮
 */
class ShareMenuListener extends ShareClickListener {
	ShareMenuListener(WlanlCollectionActivity activity) {
		super(activity);
	}
}
