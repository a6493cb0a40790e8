package com.lanviza.sdk.util;

import android.content.Context;

/**
 * 按名称查找应用包里的资源id，找不到时为0
 */
public class ResourceUtils {

	public static int getResourceId(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getIdentifier(Context context, String type, String name) {
		return getResourceId(context, type, name);
	}

	public static int getResId(Context context, String type, String name) {
		return getResourceId(context, type, name);
	}
}
