package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;

/**
 * 缴费失败提示框：关闭后退出缴费页
 */
class PaymentWapDialogListener implements SDKDialogClickListener {
	final PaymentWapActivity activity;

	PaymentWapDialogListener(PaymentWapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void rightButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
		activity.finish();
	}

	@Override
	public void leftButtonClick(String messageType) {
		rightButtonClick(messageType);
	}
}
