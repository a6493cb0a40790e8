package com.valvalio.ech.jfmall;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * An entry of the home that needs a user, tapped with none: "确定" on the question opens the login
 * window of the home's own generation (whose login the home reads); once logged in, the home loads
 * the user.
 */
class LoginFirstListener implements SDKDialogClickListener, ICallBack {
	final HomeActivity activity;

	LoginFirstListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void rightButtonClick(String type) {
		if ("noLogin".equals(type))
			ModuleInterface.getInstance().showLoginPopupWindow(activity, null, activity.getWindow().getDecorView(), false, this,
					null, true, null);
	}

	@Override
	public void leftButtonClick(String type) {
	}

	@Override
	public void updateUI(NormalRetDataBean answer, int type) {
		if (ModuleInterface.getInstance().isLogin(activity))
			activity.loadUserInfo(activity.uiHandler, ModuleInterface.getInstance().getPhoneNumber(activity));
	}
}
