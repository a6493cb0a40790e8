package com.brinofen.ipos2.util;

import android.content.Context;

public class StringUtil {

	public static int dip2px(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
