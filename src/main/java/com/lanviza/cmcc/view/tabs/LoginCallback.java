package com.lanviza.cmcc.view.tabs;

import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;

/**
 * 我的页面登录框关闭后：已登录时显示用户信息，更新菜单并重新加载页面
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
			// as the menu's login does: the menu shows the user, the push id is mapped to the
			// number (30028) and the reload broadcast refreshes the pages, this one included
			AppConfig.changeUserState = true;
			AppConfig.isSendCid = true;
			MenuFragment.updateMenu();
		}
	}
}
