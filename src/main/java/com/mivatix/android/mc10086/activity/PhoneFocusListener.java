package com.mivatix.android.mc10086.activity;

import android.view.View;

import com.android.common.sdk.Module.ModuleInterface;

/**
 * 意见反馈未登录时的号码输入框：离开时检查是否为11位号码
 */
class PhoneFocusListener implements View.OnFocusChangeListener {
	final ContactusActivity activity;

	PhoneFocusListener(ContactusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String phone = activity.phoneEdit.getText().toString().trim();
		if (!hasFocus && phone.length() > 0 && !phone.matches("1\\d{10}")) {
			ModuleInterface.getInstance().showToast(activity, activity.getString(R.string.login_phone_hint),
					null, 1);
		}
	}
}
