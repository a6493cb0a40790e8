package com.lanviza.lib.tools;

import java.util.Locale;

/**
 * 流量日均：本月已过天数的日均用量，剩余天数的日均可用量
 */
public class TrafficCalculator {

	/**
	 * @param usage     本月已用
	 * @param queryDate 查询日期 yyyy-MM-dd...
	 */
	public static String calcUsage(String usage, String queryDate) {
		int day = Integer.parseInt(queryDate.substring(8, 10));
		return format(Float.parseFloat(usage) / Math.max(1, day));
	}

	/**
	 * @param surplus   本月剩余
	 * @param queryDate 查询日期 yyyy-MM-dd...
	 */
	public static String calcSurplus(String surplus, String queryDate) {
		int days = DateUtils.getSurplusDayForMonth(queryDate.substring(0, 10));
		return format(Float.parseFloat(surplus) / Math.max(1, days));
	}

	static String format(float value) {
		return String.format(Locale.US, "%.2f", value);
	}
}
