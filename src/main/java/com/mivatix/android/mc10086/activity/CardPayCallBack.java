package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 充值卡充值(62)的结果提示，成功后清空卡密码
 */
class CardPayCallBack implements ICallBack {
	final CardPaymentActivity activity;

	CardPayCallBack(CardPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		boolean ok = retDataBean != null && retDataBean.getRetCode() == BusinessManager.SUCCESS;
		if (ok) {
			activity.cardPwdInput.setText("");
		}
		String message = retDataBean == null ? null : retDataBean.getMessage();
		if (message == null || "".equals(message)) {
			message = ok ? "充值成功" : "充值失败";
		}
		ModuleInterface.getInstance().showDialog(activity, message, null, activity.getString(R.string.confirm), null, "7");
	}
}
