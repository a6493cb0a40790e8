package com.mivatix.android.mc10086.activity;

/**
 * WLAN热点详情返回
 */
class WlanDetailBackClickListener extends BackClickListener {
	WlanDetailBackClickListener(WlanInformationDetailActivity activity) {
		super(activity);
	}
}
