package com.lanviza.lib.tools;

import android.content.Context;

import com.lanviza.sdk.utils.AndroidUtils;

/**
 * 客户端版本与系统类型
 */
public class AppInfo {

	public static String getClientVersion(Context context) {
		return AndroidUtils.getAppVersionName(context);
	}

	public static String getSysType(Context context) {
		return AndroidUtils.getSystemType(context);
	}
}
