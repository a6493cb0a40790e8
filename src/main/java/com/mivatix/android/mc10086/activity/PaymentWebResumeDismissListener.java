package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ProgressCancelCallBack;

/**
 * 取消刷新时停止网页加载
 */
class PaymentWebResumeDismissListener implements ProgressCancelCallBack {
	final MainPaymentNewWebActivity activity;

	PaymentWebResumeDismissListener(MainPaymentNewWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.webView.stopLoading();
	}
}
