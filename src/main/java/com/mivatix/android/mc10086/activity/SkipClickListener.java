package com.mivatix.android.mc10086.activity;

/**
 * 引导页"跳过"：同"开始体验"
 */
class SkipClickListener extends StartButtonClickListener {
	SkipClickListener(MyGuideViewActivity activity) {
		super(activity);
	}
}
