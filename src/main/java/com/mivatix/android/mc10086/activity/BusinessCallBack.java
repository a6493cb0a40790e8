package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 登录成功后继续执行因未登录而挂起的业务请求
 */
class BusinessCallBack implements ICallBack {
	final BaseActivity activity;

	BusinessCallBack(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		activity.getUserInfo();
		if (activity.islogin) {
			activity.requestGridItem(activity.toBusinessCode, activity.toNormalBean, activity.toBundle, activity.toCls,
					activity.toClallback);
		}
	}
}
