package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * 详单验证：提交服务密码和验证码
 */
class SubmitClickListener implements View.OnClickListener {
	final DetailQueryActivity activity;

	SubmitClickListener(DetailQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DetailQueryActivity.submit(activity);
	}
}
