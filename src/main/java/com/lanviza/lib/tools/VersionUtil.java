package com.lanviza.lib.tools;

import android.content.Context;

/**
 * 应用版本名
 */
public class VersionUtil {

	public static String getVersionName(Context context) {
		return AppUtils.getAppVersionName(context);
	}
}
