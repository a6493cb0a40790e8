package com.mivatix.android.mc10086.activity;

import com.nineoldandroids.animation.Animator;

/**
 * 图表动画结束时停止百分比动画，显示最终百分比
 */
class TrafficCheckAnimatorListener implements Animator.AnimatorListener {
	final TrafficCheckNewActivity activity;

	TrafficCheckAnimatorListener(TrafficCheckNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
