package com.mivatix.android.mc10086.activity;

import android.view.animation.Animation;

/**
 * 流量表指针转动时禁用"再查一次"，转完后启用
 */
class DialAnimationListener implements Animation.AnimationListener {
	final TrafficCheckActivity activity;

	DialAnimationListener(TrafficCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.queryButton.setEnabled(false);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.queryButton.setEnabled(true);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
