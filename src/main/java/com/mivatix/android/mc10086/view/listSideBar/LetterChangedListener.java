package com.mivatix.android.mc10086.view.listSideBar;

/**
 * 侧边字母栏：触摸到的字母
 */
public interface LetterChangedListener {
	void onTouchingLetterChanged(String letter);
}
