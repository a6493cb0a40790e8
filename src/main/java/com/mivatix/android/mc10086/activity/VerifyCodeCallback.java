package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 短信验证码(61)的结果交给ResultHandler：0成功，1失败
 */
class VerifyCodeCallback implements ICallBack {
	final DetailQueryActivity activity;

	VerifyCodeCallback(DetailQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		boolean ok = retDataBean != null && retDataBean.getRetCode() == BusinessManager.SUCCESS;
		activity.resultHandler.obtainMessage(ok ? 0 : 1,
				ok ? "验证码已发送" : retDataBean == null ? null : retDataBean.getMessage()).sendToTarget();
	}
}
