package com.mivatix.android.mc10086.activity;

/**
 * 在界面线程处理网页调用sdkInterface.enteryMobile传来的请求
 */
class PaymentWebEnterMobileRunnable implements Runnable {
	final MainPaymentNewWebActivity.JSInterface jsInterface;
	final String mobile;

	PaymentWebEnterMobileRunnable(MainPaymentNewWebActivity.JSInterface jsInterface, String mobile) {
		this.jsInterface = jsInterface;
		this.mobile = mobile;
	}

	@Override
	public void run() {
		jsInterface.activity.requestPayment(mobile);
	}
}
