package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ProgressCancelCallBack;

/**
 * 取消加载时停止网页加载
 */
class PaymentWebLoadDismissListener implements ProgressCancelCallBack {
	final MainPaymentNewWebActivity activity;

	PaymentWebLoadDismissListener(MainPaymentNewWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.webView.stopLoading();
	}
}
