package com.lanviza.lib.tools;

/**
 * 日期格式
 */
public class DateFormats {
	/** 服务端时间格式 */
	public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
	public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
	public static final String DATE_FORMAT = "yyyy-MM-dd";
	public static final String DATE_PATTERN = "yyyy-MM-dd";
	public static final String YEAR_MONTH_PATTERN = "yyyy-MM";
	/** 界面显示的日期 */
	public static final String DATE = "yyyy年MM月dd日";
	public static final String DISPLAY_FORMAT = "yyyy年MM月dd日";
	public static final String DISPLAY_PATTERN = "yyyy年MM月dd日";
}
