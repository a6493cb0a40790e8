package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 缴费页的消息：0为应缴费用查询结果
 */
class PaymentWapHandler extends Handler {
	final PaymentWapActivity activity;
	final Context context;

	PaymentWapHandler(PaymentWapActivity activity, Context context) {
		super(Looper.getMainLooper());
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dispatchMessage(msg);
	}
}
