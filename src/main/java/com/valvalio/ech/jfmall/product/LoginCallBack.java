package com.valvalio.ech.jfmall.product;

import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.sdk.Interface.ICallBack;
import com.lanviza.sdk.module.ModuleInterface;

/**
 * A login through the SDK: the mall's user is fetched for the new phone number.
 */
class LoginCallBack implements ICallBack {
	final ProductDetailActivity activity;

	LoginCallBack(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(ResponseBean responseBean, int requestCode) {
		if (ModuleInterface.getInstance().isLogin(activity))
			activity.confirmUser(ModuleInterface.getInstance().getPhoneNumber(activity));
	}
}
