package com.valvalio.ech.jfmall.view.widget.wheel;

/**
 * Told when the user starts and ends moving a wheel.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
