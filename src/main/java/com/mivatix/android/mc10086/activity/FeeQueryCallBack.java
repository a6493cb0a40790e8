package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.feepayable.FeepayableRetDataBean;

/**
 * 充值卡页查询应缴费用(4701)的结果
 */
class FeeQueryCallBack implements ICallBack {
	final CardPaymentActivity activity;

	FeeQueryCallBack(CardPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		if (retDataBean instanceof FeepayableRetDataBean && retDataBean.getRetCode() == BusinessManager.SUCCESS) {
			CardPaymentActivity.setFeeInfo(activity, retDataBean);
		}
	}
}
