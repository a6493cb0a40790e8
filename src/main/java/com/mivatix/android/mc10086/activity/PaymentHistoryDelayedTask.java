package com.mivatix.android.mc10086.activity;

/**
 * 缴费历史显示后滚动到顶部
 */
class PaymentHistoryDelayedTask implements Runnable {
	final PaymentHistoryActivity activity;

	PaymentHistoryDelayedTask(PaymentHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollView.scrollTo(0, 0);
	}
}
