package com.mivatix.android.mc10086.activity;

/**
 * 把活动规则交给detail.html显示
 */
class LuckDrawJsInitTask implements Runnable {
	final LuckDrawActivity.JSInterface jsInterface;

	LuckDrawJsInitTask(LuckDrawActivity.JSInterface jsInterface) {
		this.jsInterface = jsInterface;
	}

	@Override
	public void run() {
		jsInterface.activity.webView.loadUrl("javascript:initJson("
				+ LuckDrawActivity.JSInterface.toJsonArray(jsInterface.activeDescribe, "15") + ")");
	}
}
