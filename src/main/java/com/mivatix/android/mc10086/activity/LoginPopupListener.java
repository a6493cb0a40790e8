package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.OnLoginWindowDismissListener;

/**
 * 充值缴费页的登录框关闭：已登录则查询应缴费用(消息2)，否则显示"--"(消息3)
 */
class LoginPopupListener implements OnLoginWindowDismissListener {
	final MainPaymentActivity activity;

	LoginPopupListener(MainPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.getUserInfo();
		activity.uiHandler.sendEmptyMessage(activity.islogin ? 2 : 3);
	}
}
