package com.mivatix.android.mc10086.activity;

import com.mivatix.android.mc10086.business.PresentNumberListener;

/**
 * 选定赠送号码后领取奖品并赠送给该号码(106)
 */
class PresentNumberSelectListener implements PresentNumberListener {
	final LuckDrawDetailActivity activity;

	PresentNumberSelectListener(LuckDrawDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPresentNumber(String phoneNum) {
		activity.requestReceive(phoneNum);
	}
}
