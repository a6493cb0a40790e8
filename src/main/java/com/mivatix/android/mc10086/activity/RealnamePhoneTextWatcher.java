package com.mivatix.android.mc10086.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 实名登记号码输入：有内容时显示清除按钮
 */
class RealnamePhoneTextWatcher implements TextWatcher {
	final RealnameRegisterEndActivity activity;

	RealnamePhoneTextWatcher(RealnameRegisterEndActivity activity) {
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
		activity.clearPhoneIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
