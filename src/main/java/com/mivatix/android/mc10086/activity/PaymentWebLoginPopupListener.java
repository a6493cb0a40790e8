package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.OnLoginWindowDismissListener;

/**
 * 网上充值页的登录框关闭：已登录且网页未加载时加载
 */
class PaymentWebLoginPopupListener implements OnLoginWindowDismissListener {
	final MainPaymentNewWebActivity activity;

	PaymentWebLoginPopupListener(MainPaymentNewWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.getUserInfo();
		if (activity.islogin && !activity.paymentLoaded) {
			activity.sendLoadMessage(activity.url);
		}
	}
}
