package com.lanviza.lib.tools;

/**
 * 日志（同MyLog）
 */
public class LogUtil {

	public static void debug(String msg) {
		MyLog.log(msg);
	}

	public static void log(String msg) {
		MyLog.log(msg);
	}

	public static void print(String msg) {
		MyLog.log(msg);
	}
}
