package com.mivatix.android.mc10086.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;

/**
 * 定位提示框：确定时打开系统定位设置
 */
class LocationDialogListener implements SDKDialogClickListener {
	final Activity activity;

	LocationDialogListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void rightButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
		if ("location".equals(messageType)) {
			activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		}
	}

	@Override
	public void leftButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
	}
}
