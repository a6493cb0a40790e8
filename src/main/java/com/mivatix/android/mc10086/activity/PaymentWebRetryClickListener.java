package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * 加载失败后的重试按钮
 */
class PaymentWebRetryClickListener implements View.OnClickListener {
	final MainPaymentNewWebActivity activity;

	PaymentWebRetryClickListener(MainPaymentNewWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.reloadPage();
	}
}
