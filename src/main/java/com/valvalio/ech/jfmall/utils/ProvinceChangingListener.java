package com.valvalio.ech.jfmall.utils;

import com.valvalio.ech.jfmall.view.widget.wheel.OnWheelChangedListener;
import com.valvalio.ech.jfmall.view.widget.wheel.WheelView;

/**
 * Another province fills the city wheel with its cities.
 */
class ProvinceChangingListener implements OnWheelChangedListener {
	final AddressSelectedActivity activity;

	ProvinceChangingListener(AddressSelectedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		activity.provinceChanged = true;
		activity.onProvinceChanged(newValue);
	}
}
