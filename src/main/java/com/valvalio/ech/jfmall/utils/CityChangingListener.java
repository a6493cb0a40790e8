package com.valvalio.ech.jfmall.utils;

import com.valvalio.ech.jfmall.view.widget.wheel.OnWheelChangedListener;
import com.valvalio.ech.jfmall.view.widget.wheel.WheelView;

/**
 * Another city fills the district wheel with its districts.
 */
class CityChangingListener implements OnWheelChangedListener {
	final AddressSelectedActivity activity;

	CityChangingListener(AddressSelectedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		activity.cityChanged = true;
		activity.onCityChanged(newValue);
	}
}
