package com.mivatix.android.mc10086.activity;

import com.lanviza.lib.view.SlipButton;

/**
 * 账单推送开关：保存设置
 */
class PushBillChangedListener implements SlipButton.OnChangedListener {
	final QueryBalanceActivity activity;

	PushBillChangedListener(QueryBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnChanged(String tag, boolean checkState) {
		activity.preferences.edit().putBoolean("push_bill", checkState).commit();
	}
}
