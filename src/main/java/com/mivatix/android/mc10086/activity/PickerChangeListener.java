package com.mivatix.android.mc10086.activity;

import com.mivatix.android.mc10086.view.pickerview.OnConfirmedListener;

/**
 * WLAN列表选择省市后按该城市检索
 */
class PickerChangeListener implements OnConfirmedListener {
	final WlanInformationActivity activity;

	PickerChangeListener(WlanInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirmed(String[] names, String[] codes) {
		activity.provinceCode = codes[0];
		activity.cityCode = codes[1];
		activity.pickerView.setLocationByCode(codes[0], codes[1]);
		activity.searchHotspots(null);
	}
}
