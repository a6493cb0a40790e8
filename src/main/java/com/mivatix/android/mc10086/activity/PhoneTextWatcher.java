package com.mivatix.android.mc10086.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 意见反馈的号码输入：只保留数字，最多11位
 */
class PhoneTextWatcher implements TextWatcher {
	final ContactusActivity activity;

	PhoneTextWatcher(ContactusActivity activity) {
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
		String digits = s.toString().replaceAll("\\D", "");
		if (digits.length() > 11) {
			digits = digits.substring(0, 11);
		}
		if (!digits.equals(s.toString())) {
			s.replace(0, s.length(), digits);
		}
	}
}
