package com.mivatix.android.mc10086.activity;

import java.util.TimerTask;

/**
 * 每秒通知倒计时处理
 */
class CountdownTimerTask extends TimerTask {
	final DetailQueryActivity activity;

	CountdownTimerTask(DetailQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.countdownHandler.sendEmptyMessage(0);
	}
}
