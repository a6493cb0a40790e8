package com.valvalio.ech.jfmall;

import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

/**
 * An entry of the home that needs a user, tapped with none: "确定" on the question opens the login
 * window; once logged in, the home loads the user (as the user centre does).
 */
class LoginFirstListener implements SDKDialogClickListener, OnLoginWindowDismissListener {
	final HomeActivity activity;

	LoginFirstListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void rightButtonClick(String type) {
		if ("noLogin".equals(type))
			ModuleInterface.getInstance().showLoginWindow(activity, activity.getWindow().getDecorView(), this);
	}

	@Override
	public void leftButtonClick(String type) {
	}

	@Override
	public void onDismiss() {
		if (ModuleInterface.getInstance().isLogin(activity))
			activity.loadUserInfo(activity.uiHandler, ModuleInterface.getInstance().getPhoneNumber(activity));
	}
}
