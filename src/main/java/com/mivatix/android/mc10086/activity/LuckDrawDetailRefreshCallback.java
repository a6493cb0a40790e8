package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.luckdrawdetail.LuckDrawDetailRetDataBean;

/**
 * 奖品详情刷新(105)
 */
class LuckDrawDetailRefreshCallback implements ICallBack {
	final LuckDrawDetailActivity activity;

	LuckDrawDetailRefreshCallback(LuckDrawDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		if (retDataBean instanceof LuckDrawDetailRetDataBean && retDataBean.getRetCode() == BusinessManager.SUCCESS) {
			activity.detailData = (LuckDrawDetailRetDataBean) retDataBean;
		}
		activity.refreshView();
	}
}
