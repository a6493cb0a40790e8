package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * 获取短信验证码
 */
class GetCodeClickListener implements View.OnClickListener {
	final DetailQueryActivity activity;

	GetCodeClickListener(DetailQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DetailQueryActivity.requestVerifyCode(activity);
	}
}
