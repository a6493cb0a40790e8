package com.mivatix.android.mc10086.activity;

import android.view.View;
import android.widget.TextView;

/**
 * 流量设置：点击一项复制其短信指令
 */
class CopyClickListener implements View.OnClickListener {
	final GPRSOptionsSettingActivity activity;

	CopyClickListener(GPRSOptionsSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.copyText((TextView) v);
	}
}
