package com.mivatix.android.mc10086.tools;

/**
 * 网页加载完成后把内容(标题、正文、字号、图片)交给页面的initJson显示
 */
class InitRunnable implements Runnable {
	final MyObject myObject;

	InitRunnable(MyObject myObject) {
		this.myObject = myObject;
	}

	@Override
	public void run() {
		myObject.webView.loadUrl("javascript:initJson("
				+ MyObject.buildImageJson(myObject.title, myObject.key, myObject.size) + ")");
	}
}
