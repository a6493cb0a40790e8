package com.mivatix.android.mc10086.activity;

/**
 * 网页调用sdkInterface.movableMobile：打开该活动的抽奖
 */
class MovableMobileTask implements Runnable {
	final MyWebViewActivity.JSInterface jsInterface;
	final String json;

	MovableMobileTask(MyWebViewActivity.JSInterface jsInterface, String json) {
		this.jsInterface = jsInterface;
		this.json = json;
	}

	@Override
	public void run() {
		MyWebViewActivity.startLuckDraw(jsInterface.activity, json);
	}
}
