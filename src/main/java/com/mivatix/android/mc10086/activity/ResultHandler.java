package com.mivatix.android.mc10086.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.common.sdk.Module.ModuleInterface;

/**
 * 验证码请求结果：失败时恢复按钮并提示(msg.obj为提示文字)
 */
class ResultHandler extends Handler {
	final DetailQueryActivity activity;

	ResultHandler(DetailQueryActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 0) {
			DetailQueryActivity.resetCountdown(activity);
		}
		if (msg.obj != null) {
			ModuleInterface.getInstance().showToast(activity, (String) msg.obj, null, 1);
		}
	}
}
