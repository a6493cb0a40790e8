package com.mivatix.android.mc10086.activity;

/**
 * 在界面线程处理网页调用sdkInterface.enteryMobile传来的请求
 */
class PaymentWeb1EnterMobileRunnable implements Runnable {
	final MainPaymentNewWeb1Activity.JSInterface jsInterface;
	final String mobile;

	PaymentWeb1EnterMobileRunnable(MainPaymentNewWeb1Activity.JSInterface jsInterface, String mobile) {
		this.jsInterface = jsInterface;
		this.mobile = mobile;
	}

	@Override
	public void run() {
		jsInterface.activity.requestPayment(mobile);
	}
}
