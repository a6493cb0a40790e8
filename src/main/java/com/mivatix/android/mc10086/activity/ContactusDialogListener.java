package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;

/**
 * 意见提交结果提示框：成功("17")后关闭意见反馈页
 */
class ContactusDialogListener implements SDKDialogClickListener {
	final ContactusActivity activity;

	ContactusDialogListener(ContactusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void rightButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
		if ("17".equals(messageType)) {
			activity.finish();
		}
	}

	@Override
	public void leftButtonClick(String messageType) {
		rightButtonClick(messageType);
	}
}
