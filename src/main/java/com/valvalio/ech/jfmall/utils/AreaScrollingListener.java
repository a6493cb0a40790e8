package com.valvalio.ech.jfmall.utils;

import com.valvalio.ech.jfmall.view.widget.wheel.OnWheelScrollListener;
import com.valvalio.ech.jfmall.view.widget.wheel.WheelView;

/**
 * Records that the user moved the district wheel.
 */
class AreaScrollingListener implements OnWheelScrollListener {
	final AddressSelectedActivity activity;

	AreaScrollingListener(AddressSelectedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		activity.areaScrolled = true;
		activity.areaChanged = true;
	}
}
