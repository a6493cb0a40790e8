package com.mivatix.android.mc10086.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 号码归属地输入框：有内容时显示清除按钮
 */
class BelongingPhoneTextWatcher implements TextWatcher {
	final NumberOfBelongingActivity activity;

	BelongingPhoneTextWatcher(NumberOfBelongingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
