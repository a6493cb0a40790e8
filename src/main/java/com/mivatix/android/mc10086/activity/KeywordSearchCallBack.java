package com.mivatix.android.mc10086.activity;

/**
 * WLAN关键字检索(90)的结果(同第一页)
 */
class KeywordSearchCallBack extends HotspotListCallBack {
	KeywordSearchCallBack(WlanInformationActivity activity) {
		super(activity);
	}
}
