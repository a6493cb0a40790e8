package com.valvalio.ech.jfmall.personal;

import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.sdk.Interface.ICallBack;
import com.lanviza.sdk.module.ModuleInterface;

/**
 * A login through the SDK: the addresses are fetched for the user.
 */
class AddressListCallBack implements ICallBack {
	final AddressListActivity activity;

	AddressListCallBack(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(ResponseBean responseBean, int requestCode) {
		if (ModuleInterface.getInstance().isLogin(activity))
			activity.loadAddresses();
	}
}
