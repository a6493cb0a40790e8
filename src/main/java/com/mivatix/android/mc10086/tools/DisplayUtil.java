package com.mivatix.android.mc10086.tools;

import android.content.res.Resources;

/**
 * 屏幕尺寸
 */
public class DisplayUtil {

	/** 状态栏高度(像素) **/
	public static int getStatusBarHeight() {
		Resources res = Resources.getSystem();
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}
}
