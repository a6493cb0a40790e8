package com.mivatix.android.mc10086.activity;

/**
 * MainPaymentNewWeb1Activity的网页请求接收方
 */
class PaymentWeb1Callback implements PaymentBusinessCallback {
	final MainPaymentNewWeb1Activity activity;

	PaymentWeb1Callback(MainPaymentNewWeb1Activity activity) {
		this.activity = activity;
	}
}
