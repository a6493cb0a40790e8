package com.valvalio.ech.jfmall;

import android.os.Handler;

import com.valvalio.ech.jfmall.dao.UserDao;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.GlobalUtil;

/**
 * Loads the mall's user of the number (hqyhxx); the handler gets him as what 1, or what 7 with
 * the server's message.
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
		if ("0".equals(GlobalUtil.ERROR_TYPE))
			handler.obtainMessage(1, user).sendToTarget();
		else
			handler.obtainMessage(7, "error".equals(GlobalUtil.ERROR_TYPE) ? GlobalUtil.ERROR_MESSAGE : null).sendToTarget();
	}
}
