package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * 加载失败后的重试按钮
 */
class PaymentWeb1RetryClickListener implements View.OnClickListener {
	final MainPaymentNewWeb1Activity activity;

	PaymentWeb1RetryClickListener(MainPaymentNewWeb1Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.reloadPage();
	}
}
