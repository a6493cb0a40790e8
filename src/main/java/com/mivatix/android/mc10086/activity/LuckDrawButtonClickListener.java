package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * 抽奖页按钮：查看中奖记录(107)
 */
class LuckDrawButtonClickListener implements View.OnClickListener {
	final LuckDrawActivity activity;

	LuckDrawButtonClickListener(LuckDrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.requestDrawList(activity);
	}
}
