package com.mivatix.android.mc10086.activity;

/**
 * MainPaymentNewWebActivity的网页请求接收方
 */
class PaymentWebCallback implements PaymentBusinessCallback {
	final MainPaymentNewWebActivity activity;

	PaymentWebCallback(MainPaymentNewWebActivity activity) {
		this.activity = activity;
	}
}
