package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ProgressCancelCallBack;

/**
 * 取消重新加载时停止网页加载
 */
class PaymentWebReloadDismissListener implements ProgressCancelCallBack {
	final MainPaymentNewWebActivity activity;

	PaymentWebReloadDismissListener(MainPaymentNewWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.webView.stopLoading();
	}
}
