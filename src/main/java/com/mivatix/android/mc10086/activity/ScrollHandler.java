package com.mivatix.android.mc10086.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 短信指令列表的加载消息(0加载下一页)
 */
class ScrollHandler extends Handler {
	final MessageCodeActivity activity;

	ScrollHandler(MessageCodeActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		MessageCodeActivity.handleLoadMessage(activity, msg);
	}
}
