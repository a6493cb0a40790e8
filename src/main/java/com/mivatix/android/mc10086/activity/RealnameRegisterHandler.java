package com.mivatix.android.mc10086.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.common.sdk.Module.ModuleInterface;

/**
 * 证件照片读取完成：显示两张照片
 */
class RealnameRegisterHandler extends Handler {
	final RealnameRegisterEndActivity activity;

	RealnameRegisterHandler(RealnameRegisterEndActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		ModuleInterface.getInstance().dismissProgressDialog();
		activity.frontImage.setImageBitmap(activity.bitmaps[0]);
		activity.backImage.setImageBitmap(activity.bitmaps[1]);
	}
}
