package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;

/**
 * 实名登记提交确认：上传两张证件照片(请求参数为登录号码)
 * 确定在左键(此屏传入的第一个按钮文字)。
 */
class PictureSubmitListener implements SDKDialogClickListener {
	final PictureChoiceActivity activity;

	PictureSubmitListener(PictureChoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void leftButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
		if (!activity.uploading) {
			activity.uploading = true;
			activity.uploadPictures(activity.user_phoneNum);
		}
	}

	@Override
	public void rightButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
	}
}
