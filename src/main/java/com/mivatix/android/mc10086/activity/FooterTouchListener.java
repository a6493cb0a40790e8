package com.mivatix.android.mc10086.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 首次进入的操作提示：点击后关闭
 */
class FooterTouchListener implements View.OnTouchListener {
	final MessageCodeActivity activity;
	final View layout;

	FooterTouchListener(MessageCodeActivity activity, View layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		layout.setVisibility(View.GONE);
		return true;
	}
}
