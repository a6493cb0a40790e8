package com.mivatix.android.mc10086.activity;

import android.content.Intent;
import android.net.Uri;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;

/**
 * 拨打常用号码：确定后打开拨号界面
 * 确定在左键(此屏传入的第一个按钮文字)。
 */
class CallDialogListener implements SDKDialogClickListener {
	final CommonNumberActivity activity;

	CallDialogListener(CommonNumberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void leftButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.telNo)));
	}

	@Override
	public void rightButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
	}
}
