package com.mivatix.android.mc10086.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * 流量验证码倒计时：每秒在界面线程通知一次(消息0)
 */
class CountdownTask extends TimerTask {
	final TrafficVerifyActivity activity;

	CountdownTask(TrafficVerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.onCountdownMessage(Message.obtain(null, 0));
			}
		});
	}
}
