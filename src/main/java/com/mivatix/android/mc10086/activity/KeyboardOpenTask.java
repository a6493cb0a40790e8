package com.mivatix.android.mc10086.activity;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * 延时打开系统键盘
 */
class KeyboardOpenTask extends TimerTask {
	final CommonActivity activity;
	final Activity target;

	KeyboardOpenTask(CommonActivity activity, Activity target) {
		this.activity = activity;
		this.target = target;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) target.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}
}
