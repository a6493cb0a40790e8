package com.lanviza.cmcc.view.tabs;

import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;

/**
 * 我的页面登录框关闭后：已登录时显示用户信息（数据由登录后的刷新广播重新加载）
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
		}
	}
}
