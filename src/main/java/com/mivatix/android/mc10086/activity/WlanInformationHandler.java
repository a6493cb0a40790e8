package com.mivatix.android.mc10086.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * WLAN列表的界面消息，交给onMessage
 */
class WlanInformationHandler extends Handler {
	final WlanInformationActivity activity;

	WlanInformationHandler(WlanInformationActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.onMessage(msg);
	}
}
