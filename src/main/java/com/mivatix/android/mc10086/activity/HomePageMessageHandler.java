package com.mivatix.android.mc10086.activity;

import android.os.Handler;
import android.os.Looper;

/**
 * 首页的界面消息处理
 */
class HomePageMessageHandler extends Handler {
	final MainHomePageActivity activity;

	HomePageMessageHandler(MainHomePageActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}
}
