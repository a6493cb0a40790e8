package com.mivatix.android.mc10086.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 业务列表的加载消息(0加载下一页)
 */
class LoadHandler extends Handler {
	final BusinessTransactionActivity activity;

	LoadHandler(BusinessTransactionActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		BusinessTransactionActivity.handleLoadMessage(activity, msg);
	}
}
