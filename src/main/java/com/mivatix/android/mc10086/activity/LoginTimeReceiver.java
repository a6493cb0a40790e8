package com.mivatix.android.mc10086.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 登录后刷新标题的号码和登录时间
 */
class LoginTimeReceiver extends BroadcastReceiver {
	final MainHomePageActivity activity;

	LoginTimeReceiver(MainHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.showUserLoginView();
		activity.showLoginTime();
	}
}
