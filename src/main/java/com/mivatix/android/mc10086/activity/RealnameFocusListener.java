package com.mivatix.android.mc10086.activity;

import android.view.View;
import android.widget.EditText;

/**
 * 实名登记输入框：获得焦点且有内容时显示其清除按钮
 */
class RealnameFocusListener implements View.OnFocusChangeListener {
	final RealnameRegisterEndActivity activity;

	RealnameFocusListener(RealnameRegisterEndActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		View clear = v == activity.phoneInput ? activity.clearPhoneIcon
				: v == activity.nameInput ? activity.clearNameIcon : activity.clearIdIcon;
		clear.setVisibility(hasFocus && ((EditText) v).length() > 0 ? View.VISIBLE : View.GONE);
	}
}
