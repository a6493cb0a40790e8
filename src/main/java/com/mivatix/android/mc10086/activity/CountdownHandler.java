package com.mivatix.android.mc10086.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 验证码倒计时：每秒更新按钮文字，到0时恢复按钮
 */
class CountdownHandler extends Handler {
	final DetailQueryActivity activity;

	CountdownHandler(DetailQueryActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!activity.isCounting) {
			return;
		}
		if (activity.countdown <= 0) {
			DetailQueryActivity.resetCountdown(activity);
		} else {
			activity.getCodeButton.setText(activity.countdown + "秒后重新获取");
			activity.countdown--;
		}
	}
}
