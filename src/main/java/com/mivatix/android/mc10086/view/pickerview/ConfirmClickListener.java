package com.mivatix.android.mc10086.view.pickerview;

import android.view.View;

/**
 * 确定：把各轮的选择交给监听者并关闭选择器
 */
class ConfirmClickListener implements View.OnClickListener {
	final PickerView pickerView;

	ConfirmClickListener(PickerView pickerView) {
		this.pickerView = pickerView;
	}

	@Override
	public void onClick(View v) {
		pickerView.dismiss();
		if (pickerView.mOnConfirmedListener != null) {
			pickerView.mOnConfirmedListener.onConfirmed(
					pickerView.dataFactory.getNames(pickerView.leftWheelView, pickerView.rightWheelView,
							pickerView.endWheelView),
					pickerView.dataFactory.getCodes(pickerView.leftWheelView, pickerView.rightWheelView,
							pickerView.endWheelView));
		}
	}
}
