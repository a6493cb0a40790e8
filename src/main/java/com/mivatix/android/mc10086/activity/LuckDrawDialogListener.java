package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;

/**
 * 中奖提示框：查看奖品详情(105)
 */
class LuckDrawDialogListener implements SDKDialogClickListener {
	final LuckDrawActivity activity;

	LuckDrawDialogListener(LuckDrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void rightButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
		activity.requestDrawDetail(activity, activity.drawData);
	}

	@Override
	public void leftButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
	}
}
