package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ProgressCancelCallBack;

/**
 * 取消重新加载时停止网页加载
 */
class PaymentWeb1ReloadDismissListener implements ProgressCancelCallBack {
	final MainPaymentNewWeb1Activity activity;

	PaymentWeb1ReloadDismissListener(MainPaymentNewWeb1Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.webView.stopLoading();
	}
}
