package com.mivatix.android.mc10086.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 充值金额输入：输入的金额与某个快捷金额相同时选中该按钮
 */
class AmountTextWatcher implements TextWatcher {
	final MainPaymentActivity activity;

	AmountTextWatcher(MainPaymentActivity activity) {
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
		String text = s.toString().trim();
		activity.highlightAmount(text.matches("\\d{1,3}") ? Integer.parseInt(text) : 0);
	}
}
