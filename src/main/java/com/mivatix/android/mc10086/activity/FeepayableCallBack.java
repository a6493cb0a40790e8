package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 应缴费用(4701)返回：成功时显示，失败时显示"--"
 */
class FeepayableCallBack implements ICallBack {
	final MainPaymentActivity activity;

	FeepayableCallBack(MainPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		if (retDataBean != null && retDataBean.getRetCode() == BusinessManager.SUCCESS) {
			MainPaymentActivity.onFeepayableLoaded(activity, retDataBean);
		} else {
			activity.uiHandler.sendEmptyMessage(3);
		}
	}
}
