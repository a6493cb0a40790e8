package com.mivatix.android.mc10086.activity;

import com.c.a.a;
import com.c.a.b;

/**
 * 图表动画结束时停止百分比动画，显示最终百分比
 */
class TrafficCheckAnimatorListener implements b {
	final TrafficCheckNewActivity activity;

	TrafficCheckAnimatorListener(TrafficCheckNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(a animation) {
	}

	@Override
	public void onAnimationEnd(a animation) {
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	public void onAnimationCancel(a animation) {
	}

	@Override
	public void onAnimationRepeat(a animation) {
	}
}
