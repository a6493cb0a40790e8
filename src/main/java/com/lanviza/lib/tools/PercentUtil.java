package com.lanviza.lib.tools;

/**
 * 已用占总量（已用+剩余）的百分比，四舍五入
 */
public class PercentUtil {

	public static int getPercent(float used, float remain) {
		return Integer.parseInt(Utils.thePercentage(String.valueOf(used), String.valueOf(used + remain)));
	}
}
