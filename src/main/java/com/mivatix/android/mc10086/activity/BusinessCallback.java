package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.realname.RealNameRetDataBean;

/**
 * 实名状态(81)：未登记时提示用户登记
 */
class BusinessCallback implements ICallBack {
	final MainHomePageActivity activity;

	BusinessCallback(MainHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		if (retDataBean instanceof RealNameRetDataBean && retDataBean.getRetCode() == BusinessManager.SUCCESS
				&& "0".equals(((RealNameRetDataBean) retDataBean).getStatus()) && !activity.hintShown) {
			activity.hintShown = true;
			ModuleInterface.getInstance().showToast(activity, activity.getString(R.string.realname_submit_warn_tip),
					null, 1);
		}
	}
}
