package com.mivatix.android.mc10086.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * MainPaymentNewWeb1Activity的界面消息：2加载msg.obj中的网址
 */
class PaymentWeb1Handler extends Handler {
	final MainPaymentNewWeb1Activity activity;

	PaymentWeb1Handler(MainPaymentNewWeb1Activity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 2) {
			activity.webView.loadUrl((String) msg.obj);
		}
	}
}
