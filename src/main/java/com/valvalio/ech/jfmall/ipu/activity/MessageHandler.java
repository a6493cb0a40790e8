/*
 * Maps messages to UI changes: 1 shows progress, 40 updates it from arg2 and arg1, and 0 hides it
 * and shows a non-null obj as a message dialog unless finishing. Nothing runs once
 * BaseActivity.isAlive is false.
 */
package com.valvalio.ech.jfmall.ipu.activity;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {

	final BaseActivity activity;

	MessageHandler(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!BaseActivity.isAlive) {
			return;
		}
		if (msg.what == 1) {
			activity.showProgress(true);
		} else if (msg.what == 0) {
			activity.showProgress(false);
			if (msg.obj == null) {
				return;
			}
			if (activity.isFinishing()) {
				return;
			}
			activity.showMessageDialog(activity, String.valueOf(msg.obj), "确定");
		} else if (msg.what == 40) {
			activity.updateProgress(msg.arg2, msg.arg1);
		}
	}
}
