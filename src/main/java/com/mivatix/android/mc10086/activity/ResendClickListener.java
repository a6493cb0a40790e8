package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * 短信指令行的"发送"：打开短信编辑
 */
class ResendClickListener implements View.OnClickListener {
	final MessageCodeActivity.MyAdapter adapter;
	final int position;

	ResendClickListener(MessageCodeActivity.MyAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		MessageCodeActivity.MyAdapter.resendSms(adapter, position);
	}
}
