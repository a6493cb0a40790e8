package com.valvalio.ech.jfmall.personal;

import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.sdk.Interface.ICallBack;
import com.lanviza.sdk.module.ModuleInterface;

/**
 * A login through the SDK: the order is fetched again.
 */
class OrderDetailCallBack implements ICallBack {
	final OrderDetailActivity activity;

	OrderDetailCallBack(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(ResponseBean responseBean, int requestCode) {
		if (ModuleInterface.getInstance().isLogin(activity))
			activity.loadDataThread();
	}
}
