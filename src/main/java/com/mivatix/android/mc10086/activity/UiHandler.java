package com.mivatix.android.mc10086.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 营业厅列表的界面消息，交给handleMessage
 */
class UiHandler extends Handler {
	final BusinesShallInformationActivity activity;

	UiHandler(BusinesShallInformationActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.handleMessage(msg);
	}
}
