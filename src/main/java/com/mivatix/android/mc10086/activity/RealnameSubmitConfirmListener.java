package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;

/**
 * 实名验证提交确认：提交证件信息和照片
 */
class RealnameSubmitConfirmListener implements SDKDialogClickListener {
	final RealnamePictureChoiceActivity activity;

	RealnameSubmitConfirmListener(RealnamePictureChoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void rightButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
		activity.submitRealName();
	}

	@Override
	public void leftButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
	}
}
