package com.mivatix.android.mc10086.activity;

/**
 * WLAN地图标题栏右按钮：回到列表标签
 */
class BackClickListener2 extends ListButtonClickListener {
	BackClickListener2(WlanBaiduMapActivity activity) {
		super(activity);
	}
}
