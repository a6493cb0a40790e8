package com.mivatix.android.mc10086.business;

/**
 * 赠送号码选定后的回调
 */
public interface PresentNumberListener {
	void onPresentNumber(String phoneNum);
}
