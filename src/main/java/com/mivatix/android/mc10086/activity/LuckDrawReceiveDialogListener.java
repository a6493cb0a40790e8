package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;

/**
 * 领取结果提示框：关闭后刷新奖品详情
 */
class LuckDrawReceiveDialogListener implements SDKDialogClickListener {
	final LuckDrawDetailActivity activity;

	LuckDrawReceiveDialogListener(LuckDrawDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void rightButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
		activity.refreshDetail(activity);
	}

	@Override
	public void leftButtonClick(String messageType) {
		rightButtonClick(messageType);
	}
}
