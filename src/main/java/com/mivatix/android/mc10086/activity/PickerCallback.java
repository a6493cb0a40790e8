package com.mivatix.android.mc10086.activity;

import com.mivatix.android.mc10086.view.pickerview.OnConfirmedListener;

/**
 * 营业厅列表选择省份城市后按该城市重新检索
 */
class PickerCallback implements OnConfirmedListener {
	final BusinesShallInformationActivity activity;

	PickerCallback(BusinesShallInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirmed(String[] names, String[] codes) {
		activity.provinceId = codes[0];
		activity.cityId = codes[1];
		activity.pickerView.setLocationByCode(codes[0], codes[1]);
		BusinesShallInformationActivity.searchWithoutKeyword(activity);
	}
}
