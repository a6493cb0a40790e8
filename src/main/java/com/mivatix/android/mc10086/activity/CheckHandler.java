package com.mivatix.android.mc10086.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 流量页显示后启用"再查一次"按钮
 */
class CheckHandler extends Handler {
	final TrafficCheckActivity activity;

	CheckHandler(TrafficCheckActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.queryButton.setEnabled(true);
	}
}
