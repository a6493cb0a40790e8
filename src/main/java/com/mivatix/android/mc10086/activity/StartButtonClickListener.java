package com.mivatix.android.mc10086.activity;

import android.content.Intent;
import android.view.View;

/**
 * 引导页"开始体验"：进入主界面
 */
class StartButtonClickListener implements View.OnClickListener {
	final MyGuideViewActivity activity;

	StartButtonClickListener(MyGuideViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MainTabActivity.class));
		activity.finish();
	}
}
