package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.detaillist.DetailListRetDataBean;

/**
 * 详单查询(63)的结果交给ListHandler
 */
class ListQueryCallback implements ICallBack {
	final DetailListActivity activity;

	ListQueryCallback(DetailListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		if (retDataBean instanceof DetailListRetDataBean && retDataBean.getRetCode() == BusinessManager.SUCCESS) {
			activity.handler.obtainMessage(0, retDataBean).sendToTarget();
		} else {
			activity.handler.obtainMessage(1, retDataBean == null ? null : retDataBean.getMessage()).sendToTarget();
		}
	}
}
