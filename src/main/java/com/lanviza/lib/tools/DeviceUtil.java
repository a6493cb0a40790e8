package com.lanviza.lib.tools;

import android.content.Context;

/**
 * 屏幕密度
 */
public class DeviceUtil {

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}
}
