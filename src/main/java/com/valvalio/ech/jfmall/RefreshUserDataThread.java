package com.valvalio.ech.jfmall;

import com.valvalio.ech.jfmall.utils.AppManager;

/**
 * Loads the home's user again (his points may have changed).
 */
class RefreshUserDataThread extends LoadUserInfoThread {
	RefreshUserDataThread(HomeActivity activity) {
		super(activity, activity.uiHandler, AppManager.getInstance(activity).currentUser.getUserMobile());
	}
}
