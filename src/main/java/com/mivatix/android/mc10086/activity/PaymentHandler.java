package com.mivatix.android.mc10086.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 充值缴费页的界面消息，交给dispatchUiMessage
 */
class PaymentHandler extends Handler {
	final MainPaymentActivity activity;

	PaymentHandler(MainPaymentActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dispatchUiMessage(msg);
	}
}
