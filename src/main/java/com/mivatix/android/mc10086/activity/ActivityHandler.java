package com.mivatix.android.mc10086.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 业务办理首页的界面消息，交给handleMessage2
 */
class ActivityHandler extends Handler {
	final MainTransactPageActivity activity;

	ActivityHandler(MainTransactPageActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.handleMessage2(msg);
	}
}
