package com.lanviza.lib.tools;

/**
 * 已用占总量的百分比（整数文本）
 */
public class PercentUtils {

	public static String getPercent(String used, String total) {
		return Utils.thePercentage(used, total);
	}
}
