package com.mivatix.android.mc10086.activity;

/**
 * WLAN地图标题栏右按钮：回到列表标签
 */
class WlanMapBackClickListener extends ListButtonClickListener {
	WlanMapBackClickListener(WlanBaiduMapActivity activity) {
		super(activity);
	}
}
