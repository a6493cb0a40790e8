package com.mivatix.android.mc10086.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 充值卡充值页的界面消息，交给handleMessage
 */
class MessageHandler extends Handler {
	final CardPaymentActivity activity;

	MessageHandler(CardPaymentActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.handleMessage(msg);
	}
}
