package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;

/**
 * 放弃修改：关闭照片选择页
 */
class PictureCancelListener implements SDKDialogClickListener {
	final PictureChoiceActivity activity;

	PictureCancelListener(PictureChoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void rightButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
		activity.finish();
	}

	@Override
	public void leftButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
	}
}
