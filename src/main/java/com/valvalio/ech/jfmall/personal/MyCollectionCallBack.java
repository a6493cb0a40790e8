package com.valvalio.ech.jfmall.personal;

import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.sdk.Interface.ICallBack;
import com.lanviza.sdk.module.ModuleInterface;

/**
 * A login through the SDK: the favourites are fetched for the user.
 */
class MyCollectionCallBack implements ICallBack {
	final MyCollectionActivity activity;

	MyCollectionCallBack(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(ResponseBean responseBean, int requestCode) {
		if (ModuleInterface.getInstance().isLogin(activity))
			activity.loadCollections();
	}
}
