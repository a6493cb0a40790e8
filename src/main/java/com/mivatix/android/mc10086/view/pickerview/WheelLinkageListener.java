package com.mivatix.android.mc10086.view.pickerview;

import android.widget.NumberPicker;

/**
 * 左轮改变时按所选省份刷新右轮
 */
class WheelLinkageListener implements NumberPicker.OnValueChangeListener {
	final PickerDataFactory dataFactory;
	final WheelView rightWheelView;

	WheelLinkageListener(PickerDataFactory dataFactory, WheelView rightWheelView) {
		this.dataFactory = dataFactory;
		this.rightWheelView = rightWheelView;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		String[] right = dataFactory.getRightArray(newVal);
		if (right.length > 0) {
			rightWheelView.setAdapter(new ArrayWheelAdapter<String>(right, (byte) 0));
		}
	}
}
