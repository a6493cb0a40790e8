package com.mivatix.android.mc10086.activity;

import android.content.Intent;
import android.os.Parcelable;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;

/**
 * 创建桌面快捷方式的提示框：确定后发送创建快捷方式的广播
 */
class ShortcutDialogCallback implements SDKDialogClickListener {
	final MainHomePageActivity activity;

	ShortcutDialogCallback(MainHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void rightButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getString(R.string.app_name));
		shortcut.putExtra("duplicate", false);
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, (Parcelable) launch);
		activity.sendBroadcast(shortcut);
	}

	@Override
	public void leftButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
	}
}
