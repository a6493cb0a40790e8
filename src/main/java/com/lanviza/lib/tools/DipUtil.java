package com.lanviza.lib.tools;

import android.content.Context;

/**
 * dp与px转换
 */
public class DipUtil {

	public static int Dp2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int Px2dp(Context context, int px) {
		return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
