package com.mivatix.android.mc10086.activity;

import android.app.Activity;
import android.view.View;

/**
 * 标题栏返回：关闭页面
 */
class BackClickListener implements View.OnClickListener {
	final Activity activity;

	BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
