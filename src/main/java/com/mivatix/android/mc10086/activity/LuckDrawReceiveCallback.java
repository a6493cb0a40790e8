package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 领取或赠送奖品(106)的结果提示，关闭提示后刷新详情
 */
class LuckDrawReceiveCallback implements ICallBack {
	final LuckDrawDetailActivity activity;

	LuckDrawReceiveCallback(LuckDrawDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		boolean ok = retDataBean != null && retDataBean.getRetCode() == BusinessManager.SUCCESS;
		String message = retDataBean == null ? null : retDataBean.getMessage();
		ModuleInterface.getInstance().showDialog(activity, message == null || "".equals(message)
				? (ok ? "领取成功" : "领取失败") : message, null, activity.getString(R.string.confirm),
				activity.dialogListener, null);
	}
}
