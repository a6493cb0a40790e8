package com.mivatix.android.mc10086.activity;

import android.app.Activity;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 业务办理(2001)结果提示
 */
class OrderCallback implements ICallBack {
	final Activity activity;

	OrderCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		boolean ok = retDataBean != null && retDataBean.getRetCode() == BusinessManager.SUCCESS;
		String message = retDataBean == null ? null : retDataBean.getMessage();
		if (message == null || "".equals(message)) {
			message = ok ? "业务办理成功" : "业务办理失败，请稍后再试";
		}
		ModuleInterface.getInstance().showDialog(activity, message, null, activity.getString(R.string.confirm), null,
				null);
	}
}
