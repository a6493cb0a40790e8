package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.OnLoginWindowDismissListener;

/**
 * 服务密码修改页的登录框关闭：仍未登录则退出该页
 */
class PasswdLoginDismissListener implements OnLoginWindowDismissListener {
	final PasswdModifyActivity activity;

	PasswdLoginDismissListener(PasswdModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.getUserInfo();
		if (!activity.islogin) {
			activity.finish();
		}
	}
}
