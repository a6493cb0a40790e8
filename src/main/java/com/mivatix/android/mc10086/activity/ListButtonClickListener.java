package com.mivatix.android.mc10086.activity;

import android.app.Activity;
import android.app.TabActivity;
import android.view.View;

/**
 * 地图页的"列表"按钮：切换到所在标签页的列表标签
 */
class ListButtonClickListener implements View.OnClickListener {
	final Activity activity;

	ListButtonClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.getParent() instanceof TabActivity) {
			((TabActivity) activity.getParent()).getTabHost().setCurrentTab(0);
		}
	}
}
