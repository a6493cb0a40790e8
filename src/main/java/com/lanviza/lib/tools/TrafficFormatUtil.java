package com.lanviza.lib.tools;

/**
 * 流量日均的显示文本（同TrafficCalculator）
 */
public class TrafficFormatUtil {

	public static String formatUsage(String usage, String queryDate) {
		return TrafficCalculator.calcUsage(usage, queryDate);
	}

	public static String formatSurplus(String surplus, String queryDate) {
		return TrafficCalculator.calcSurplus(surplus, queryDate);
	}
}
