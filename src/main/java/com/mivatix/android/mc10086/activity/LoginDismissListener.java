package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.OnLoginWindowDismissListener;

/**
 * 登录框关闭后刷新页面的用户信息
 */
class LoginDismissListener implements OnLoginWindowDismissListener {
	final BaseActivity activity;

	LoginDismissListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.getUserInfo();
	}
}
