package com.valvalio.ech.jfmall.utils;

import com.valvalio.ech.jfmall.view.widget.wheel.OnWheelScrollListener;
import com.valvalio.ech.jfmall.view.widget.wheel.WheelView;

/**
 * Records that the user moved the province wheel.
 */
class ProvinceScrollingListener implements OnWheelScrollListener {
	final AddressSelectedActivity activity;

	ProvinceScrollingListener(AddressSelectedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		activity.provinceChanged = true;
	}
}
