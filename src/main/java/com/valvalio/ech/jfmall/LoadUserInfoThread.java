package com.valvalio.ech.jfmall;

import android.os.Handler;

import com.android.common.sdk.Module.ModuleInterface;
import com.valvalio.ech.jfmall.dao.UserDao;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.Global;
import com.valvalio.ech.jfmall.utils.GlobalUtil;

/**
 * Loads the mall's user of the number (hqyhxx); the handler gets him as what 1, or what 7 with
 * the server's message, or what 8 when the number is no longer the one logged in.
 */
class LoadUserInfoThread extends Thread {
	final HomeActivity activity;
	final Handler handler;
	final String phoneNumber;

	LoadUserInfoThread(HomeActivity activity, Handler handler, String phoneNumber) {
		this.activity = activity;
		this.handler = handler;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void run() {
		UserModel user = new UserDao().confirmUser(phoneNumber);
		if (!ModuleInterface.getInstance().isLogin(activity) || !phoneNumber.equals(ModuleInterface.getInstance().getPhoneNumber(activity))) {
			// a logout or another login came while the answer was on its way: he is no longer the user, of the home nor of the mall
			if (GlobalUtil.getInstance(activity).user == user)
				GlobalUtil.getInstance(activity).logOut();
			handler.sendEmptyMessage(8);
		} else if ("0".equals(GlobalUtil.ERROR_TYPE))
			handler.obtainMessage(1, user).sendToTarget();
		else
			handler.obtainMessage(Global.INTEL_ERROR, "error".equals(GlobalUtil.ERROR_TYPE) ? GlobalUtil.ERROR_MESSAGE : null).sendToTarget();
	}
}
