package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * 清空号码归属地的输入和结果
 */
class ClearClickListener implements View.OnClickListener {
	final NumberOfBelongingActivity activity;

	ClearClickListener(NumberOfBelongingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.phoneInput.setText("");
		activity.layoutTwo.setVisibility(View.GONE);
	}
}
