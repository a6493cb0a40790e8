package com.mivatix.android.mc10086.activity;

/**
 * WLAN热点详情返回
 */
class BackClickListener3 extends BackClickListener {
	BackClickListener3(WlanInformationDetailActivity activity) {
		super(activity);
	}
}
