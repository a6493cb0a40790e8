package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.luckdrawlist.LuckDrawListRetDataBean;

/**
 * 中奖记录刷新(107)
 */
class LuckDrawListRefreshCallback implements ICallBack {
	final LuckDrawListActivity activity;

	LuckDrawListRefreshCallback(LuckDrawListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		if (retDataBean instanceof LuckDrawListRetDataBean && retDataBean.getRetCode() == BusinessManager.SUCCESS) {
			activity.listData = (LuckDrawListRetDataBean) retDataBean;
			activity.refreshList();
		}
	}
}
