package com.mivatix.android.mc10086.view.pickerview;

import android.view.View;

/**
 * 取消：关闭选择器
 */
class CancelClickListener implements View.OnClickListener {
	final PickerView pickerView;

	CancelClickListener(PickerView pickerView) {
		this.pickerView = pickerView;
	}

	@Override
	public void onClick(View v) {
		pickerView.dismiss();
	}
}
