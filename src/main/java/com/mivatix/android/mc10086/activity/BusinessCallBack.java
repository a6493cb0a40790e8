package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 登录成功后继续执行因未登录而挂起的业务请求；在已订购业务页为退订结果：提示，成功时刷新列表(2701)
 */
class BusinessCallBack implements ICallBack {
	final BaseActivity activity;

	BusinessCallBack(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		activity.getUserInfo();
		if (activity instanceof QueryBusinessActivity) {
			boolean ok = retDataBean != null && retDataBean.getRetCode() == BusinessManager.SUCCESS;
			String message = retDataBean == null ? null : retDataBean.getMessage();
			com.android.common.sdk.Module.ModuleInterface.getInstance().showToast(activity,
					message == null || "".equals(message) ? (ok ? "退订成功" : "退订失败，请稍后再试") : message, null, 1);
			if (ok) {
				activity.requestGridItem(2701, null, null, null, null);
			}
		} else if (activity.islogin) {
			activity.requestGridItem(activity.toBusinessCode, activity.toNormalBean, activity.toBundle, activity.toCls,
					activity.toClallback);
		}
	}
}
