package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.luckdrawflag.LuckDrawStateRetDataBean;

/**
 * 抽奖状态(103)：显示状态和活动规则
 */
class LuckDrawStateCallback implements ICallBack {
	final LuckDrawActivity activity;

	LuckDrawStateCallback(LuckDrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		if (retDataBean instanceof LuckDrawStateRetDataBean && retDataBean.getRetCode() == BusinessManager.SUCCESS) {
			activity.stateData = (LuckDrawStateRetDataBean) retDataBean;
			activity.showDrawState(activity.stateData);
		} else {
			activity.canDraw = false;
			activity.stateText.setText(retDataBean == null ? null : retDataBean.getMessage());
		}
	}
}
