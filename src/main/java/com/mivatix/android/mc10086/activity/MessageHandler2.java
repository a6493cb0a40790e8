package com.mivatix.android.mc10086.activity;

import android.os.Handler;
import android.os.Looper;

/**
 * 首页的界面消息处理
 */
class MessageHandler2 extends Handler {
	final MainHomePageActivity activity;

	MessageHandler2(MainHomePageActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}
}
