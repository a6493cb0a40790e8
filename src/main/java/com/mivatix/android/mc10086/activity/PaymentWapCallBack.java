package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 应缴费用查询结果交给缴费页(消息0)
 */
class PaymentWapCallBack implements ICallBack {
	final PaymentWapActivity activity;

	PaymentWapCallBack(PaymentWapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		activity.paymentHandler.obtainMessage(0, retDataBean).sendToTarget();
	}
}
