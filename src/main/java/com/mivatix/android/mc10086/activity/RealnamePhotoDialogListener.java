package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;

/**
 * 实名验证结果提示框：关闭后退出该页(结果码1)
 */
class RealnamePhotoDialogListener implements SDKDialogClickListener {
	final RealnamePictureChoiceActivity activity;

	RealnamePhotoDialogListener(RealnamePictureChoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void rightButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
		activity.setResult(1);
		activity.finish();
	}

	@Override
	public void leftButtonClick(String messageType) {
		rightButtonClick(messageType);
	}
}
