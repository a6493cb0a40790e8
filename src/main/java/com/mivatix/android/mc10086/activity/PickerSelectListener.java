package com.mivatix.android.mc10086.activity;

import com.mivatix.android.mc10086.view.pickerview.OnConfirmedListener;

/**
 * 实名登记选择地区：填入选择的省市
 */
class PickerSelectListener implements OnConfirmedListener {
	final RealnameRegisterEndActivity activity;

	PickerSelectListener(RealnameRegisterEndActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirmed(String[] names, String[] codes) {
		activity.pickerField.setText(names[0] + " " + names[1]);
		activity.pickerField.setTag(codes[1]);
	}
}
