package com.mivatix.android.mc10086.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 登录后查询实名状态(省份开通实名登记时)
 */
class RealNameReceiver extends BroadcastReceiver {
	final MainHomePageActivity activity;

	RealNameReceiver(MainHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.getUserInfo();
		if (activity.islogin && activity.individuation.contains("81|")) {
			activity.requestRealName();
		}
	}
}
