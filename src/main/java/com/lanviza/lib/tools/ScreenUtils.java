package com.lanviza.lib.tools;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.lanviza.sdk.utils.AndroidUtils;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

	public static DisplayMetrics getDisplayMetrics(Activity activity) {
		return AndroidUtils.getDisplayMetricsMethod(activity);
	}
}
