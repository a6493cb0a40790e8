package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.OnLoginWindowDismissListener;

/**
 * 优惠活动页登录框关闭后刷新登录状态
 */
class MyWebViewLoginDismissListener implements OnLoginWindowDismissListener {
	final MyWebViewActivity activity;

	MyWebViewLoginDismissListener(MyWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.getUserInfo();
	}
}
