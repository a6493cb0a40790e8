package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 登录回调：先刷新页面的用户信息，再交给原回调
 */
class LoginCallBackWrapper implements ICallBack {
	final BaseActivity activity;
	final ICallBack callBack;

	LoginCallBackWrapper(BaseActivity activity, ICallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		activity.getUserInfo();
		if (callBack != null) {
			callBack.updateUI(retDataBean, type);
		}
	}
}
