package com.valvalio.ech.jfmall.personal;

import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

/**
 * A timed-out login ("noLogin") opens the login window; other dialogs just close.
 */
class CurValueDialogHandler implements SDKDialogClickListener {
	final PersonalCurValueActivity activity;

	CurValueDialogHandler(PersonalCurValueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void leftButtonClick(String flag) {
	}

	@Override
	public void rightButtonClick(String flag) {
		if ("noLogin".equals(flag))
			ModuleInterface.getInstance().showLoginWindow(activity, activity.getWindow().getDecorView(), null);
	}
}
