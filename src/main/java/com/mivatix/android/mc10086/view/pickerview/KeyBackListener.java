package com.mivatix.android.mc10086.view.pickerview;

import android.view.KeyEvent;
import android.view.View;

/**
 * 返回键关闭选择器
 */
class KeyBackListener implements View.OnKeyListener {
	final PickerView pickerView;

	KeyBackListener(PickerView pickerView) {
		this.pickerView = pickerView;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && pickerView.isShowing()) {
			pickerView.dismiss();
			return true;
		}
		return false;
	}
}
