/*
 * Reacts to a login broadcast by first raising GlobalUtil's broadcast flag. While the fragment is
 * visible to the user and the module reports a logged-in user, it copies the token and phone
 * number into the GlobalUtil singleton and fetches user info; while hidden, it reloads data
 * instead.
 */
package com.valvalio.ech.jfmall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.lanviza.sdk.module.ModuleInterface;

/**
 * 登录广播监听
 */
class HomeLoginReceiver extends BroadcastReceiver {

	final JFMalllHomeFragment fragment;

	HomeLoginReceiver(JFMalllHomeFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		GlobalUtil.setReceiveBroadcast(true);
		// A visible fragment with no logged-in user does nothing further.
		if (fragment.getUserVisibleHint()) {
			if (ModuleInterface.getInstance().isLogin(fragment.activity)) {
				GlobalUtil.getInstance(fragment.activity).token = ModuleInterface
						.getInstance().getToken(fragment.activity);
				fragment.userModel.setUserMobile(ModuleInterface.getInstance()
						.getPhoneNumber(fragment.activity));
				GlobalUtil.getInstance(fragment.activity).user = fragment.userModel;
				fragment.getUserInfo(ModuleInterface.getInstance().getPhoneNumber(fragment.activity), true);
			}
		}else {	
			fragment.loadData();			
		}		
	}
}
