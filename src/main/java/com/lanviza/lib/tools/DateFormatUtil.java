package com.lanviza.lib.tools;

/**
 * 把yyyy-MM-dd HH:mm:ss的时间转成给定格式
 */
public class DateFormatUtil {

	public static String formatDate(String time, String format) {
		return DateUtils.formatDate(time, format);
	}
}
