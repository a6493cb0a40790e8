package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 充值卡充值(62)的结果提示；登录框登录成功后重新查询(消息2)
 */
class PaymentCallBack implements ICallBack {
	final MainPaymentActivity activity;

	PaymentCallBack(MainPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		if (type != 62) {
			activity.uiHandler.sendEmptyMessage(2);
			return;
		}
		boolean ok = retDataBean != null && retDataBean.getRetCode() == BusinessManager.SUCCESS;
		if (ok) {
			activity.cardPwdEdit.setText("");
			MainPaymentActivity.cardPwdCache = null;
			activity.queryFeepayableInfo();
		}
		String message = retDataBean == null ? null : retDataBean.getMessage();
		if (message == null || message.length() == 0) {
			message = ok ? "充值成功" : "充值失败";
		}
		ModuleInterface.getInstance().showDialog(activity, message, null,
				activity.getString(R.string.confirm), null, "7");
	}
}
