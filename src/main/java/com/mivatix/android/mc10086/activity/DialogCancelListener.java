package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;

/**
 * 实名登记结果提示框：关闭后退出该页
 */
class DialogCancelListener implements SDKDialogClickListener {
	final RealnameRegisterEndActivity activity;

	DialogCancelListener(RealnameRegisterEndActivity activity) {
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
