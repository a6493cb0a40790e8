package com.mivatix.android.mc10086.activity;

import com.mivatix.android.mc10086.view.ProvinceChooseWindow;

/**
 * 选择省份后刷新标题和该省的个性化业务
 */
class ProvinceChooseCallback implements ProvinceChooseWindow.ProvinceChooseinterface {
	final MainHomePageActivity activity;

	ProvinceChooseCallback(MainHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChoose(String name, String code) {
		activity.preferences.edit().putString("IndivIduationPRO", code).commit();
		activity.getUserInfo();
		activity.showtitlebtnRightProv(name, activity);
		activity.onProvinceChanged(code);
	}
}
