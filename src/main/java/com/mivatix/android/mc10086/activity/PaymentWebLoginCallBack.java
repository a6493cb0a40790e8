package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 网上充值页登录成功后加载充值网页
 */
class PaymentWebLoginCallBack implements ICallBack {
	final MainPaymentNewWebActivity activity;

	PaymentWebLoginCallBack(MainPaymentNewWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		activity.getUserInfo();
		if (activity.islogin) {
			activity.sendLoadMessage(activity.url);
		}
	}
}
