package com.mivatix.android.mc10086.activity;

/**
 * 网上充值页未登录时弹出登录框
 */
class PaymentWebLoginRunnable implements Runnable {
	final MainPaymentNewWebActivity activity;

	PaymentWebLoginRunnable(MainPaymentNewWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showLoginPopup();
	}
}
