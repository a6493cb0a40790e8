package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.realname.RealNameRetDataBean;

/**
 * 实名登记状态(81)：显示登记状态和原因
 */
class RegisterCallBack implements ICallBack {
	final RealnameRegisterActivity activity;

	RegisterCallBack(RealnameRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		if (retDataBean instanceof RealNameRetDataBean && retDataBean.getRetCode() == BusinessManager.SUCCESS) {
			RealNameRetDataBean data = (RealNameRetDataBean) retDataBean;
			activity.idTypeText.setText("1".equals(data.getStatus()) ? "已登记" : "未登记");
			activity.idNumberText.setText(data.getCause());
		} else {
			activity.idNumberText.setText(retDataBean == null ? null : retDataBean.getMessage());
		}
	}
}
