package com.mivatix.android.mc10086.activity;

/**
 * 充值缴费页未登录时弹出登录框(消息1)
 */
class LoginCheckRunnable implements Runnable {
	final MainPaymentActivity activity;

	LoginCheckRunnable(MainPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.preferences.getBoolean("is_login", false)) {
			activity.uiHandler.sendEmptyMessage(1);
		}
	}
}
