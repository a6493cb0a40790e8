package com.mivatix.android.mc10086.activity;

/**
 * 登录后直接办理(2001)的结果提示
 */
class BuyCallback extends OrderCallback {
	BuyCallback(BusinessDetilActivity activity) {
		super(activity);
	}
}
