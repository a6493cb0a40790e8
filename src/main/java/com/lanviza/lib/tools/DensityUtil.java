package com.lanviza.lib.tools;

import android.content.Context;

/**
 * dp转px（同DipUtil）
 */
public class DensityUtil {

	public static int dip2px(Context context, int dp) {
		return DipUtil.Dp2px(context, dp);
	}
}
