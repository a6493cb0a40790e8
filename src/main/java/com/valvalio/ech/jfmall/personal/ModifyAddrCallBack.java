package com.valvalio.ech.jfmall.personal;

import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.sdk.Interface.ICallBack;
import com.lanviza.sdk.module.ModuleInterface;

/**
 * A login through the SDK: the form is for the new user.
 */
class ModifyAddrCallBack implements ICallBack {
	final ModifyAddrActivity activity;

	ModifyAddrCallBack(ModifyAddrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(ResponseBean responseBean, int requestCode) {
		if (ModuleInterface.getInstance().isLogin(activity))
			activity.currentUser = com.valvalio.ech.jfmall.utils.GlobalUtil.getInstance(activity).user;
	}
}
