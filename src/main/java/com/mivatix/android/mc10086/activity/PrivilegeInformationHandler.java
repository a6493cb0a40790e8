package com.mivatix.android.mc10086.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 优惠信息页的界面消息：刷新列表
 */
class PrivilegeInformationHandler extends Handler {
	final PrivilegeInformationActivity activity;

	PrivilegeInformationHandler(PrivilegeInformationActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
	}
}
