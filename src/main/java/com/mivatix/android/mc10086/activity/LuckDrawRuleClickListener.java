package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * 活动规则：显示或隐藏规则
 */
class LuckDrawRuleClickListener implements View.OnClickListener {
	final LuckDrawActivity activity;

	LuckDrawRuleClickListener(LuckDrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.webView.setVisibility(activity.webView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
