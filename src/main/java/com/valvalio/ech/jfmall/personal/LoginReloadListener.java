package com.valvalio.ech.jfmall.personal;

import android.app.Activity;

import com.lanviza.sdk.Interface.ICallBack;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.valvalio.ech.jfmall.dao.UserDao;

/**
 * The login window of a screen that needs the user: once he has logged in, his mall user is
 * fetched (hqyhxx) and the screen's callBack loads its data again.
 */
class LoginReloadListener implements OnLoginWindowDismissListener {
	final Activity activity;
	final ICallBack callBack;

	LoginReloadListener(Activity activity, ICallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	static void show(Activity activity, ICallBack callBack) {
		ModuleInterface.getInstance().showLoginWindow(activity, activity.getWindow().getDecorView(),
				new LoginReloadListener(activity, callBack));
	}

	@Override
	public void onDismiss() {
		if (!ModuleInterface.getInstance().isLogin(activity))
			return;
		new Thread() {
			@Override
			public void run() {
				new UserDao().confirmUser(ModuleInterface.getInstance().getPhoneNumber(activity));
				activity.runOnUiThread(new Runnable() {
					public void run() {
						callBack.onCallback(null, 0);
					}
				});
			}
		}.start();
	}
}
