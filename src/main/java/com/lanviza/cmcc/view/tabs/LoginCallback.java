package com.lanviza.cmcc.view.tabs;

import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;

/**
 * 我的页面登录框关闭后：已登录时显示用户信息并重新加载我的页面
 */
class LoginCallback implements OnLoginWindowDismissListener {
	private final MineFragment fragment;

	LoginCallback(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		if (fragment.getActivity() == null) {
			return;
		}
		AppConfig.getUserInfo(fragment.getActivity());
		if (AppConfig.islogin) {
			fragment.setLoginUserInfo();
			fragment.onRefresh(null);
		}
	}
}
