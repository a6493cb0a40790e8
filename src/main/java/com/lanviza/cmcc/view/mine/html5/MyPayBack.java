/*
 * Holds the single MyCallBack that Html5Back forwards payment results to; the shared instance is
 * created on the first getInstance call.
 */
package com.lanviza.cmcc.view.mine.html5;

public class MyPayBack {

	static MyPayBack myPayBack = null;
	MyCallBack myCallBack = null;

	// 单例
	public static MyPayBack getInstance() {
		if (myPayBack == null) {
			myPayBack = new MyPayBack();
		}
		return myPayBack;
	}

	// getters and setters methods
	public MyCallBack getMyCallBack() {
		return myCallBack;
	}

	/**
	 * Each call replaces the previous receiver, and passing null removes it.
	 */
	public void setMyCallBack(MyCallBack myCallBack) {
		this.myCallBack = myCallBack;
	}

}
