package com.mivatix.android.mc10086.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * WLAN列表的界面消息，交给onMessage
 */
class ActivityHandler2 extends Handler {
	final WlanInformationActivity activity;

	ActivityHandler2(WlanInformationActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.onMessage(msg);
	}
}
