package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;

/**
 * 通用提示框：任一按钮关闭提示框
 */
class CommonDialogListener implements SDKDialogClickListener {
	final CommonActivity activity;

	CommonDialogListener(CommonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void rightButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
	}

	@Override
	public void leftButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
	}
}
