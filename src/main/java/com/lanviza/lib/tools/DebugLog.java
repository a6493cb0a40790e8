package com.lanviza.lib.tools;

import android.util.Log;

/**
 * 调试日志：trace、logMethod打印调用位置
 */
public class DebugLog {

	private static final String TAG = "DebugLog";

	private static String caller() {
		StackTraceElement e = new Throwable().getStackTrace()[2];
		return e.getClassName() + "." + e.getMethodName() + "():" + e.getLineNumber();
	}

	public static void trace() {
		Log.v(TAG, caller());
	}

	public static void logMethod() {
		Log.d(TAG, caller());
	}

	public static void log() {
		Log.d(TAG, caller());
	}

	public static void log(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void info(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void debug(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void error(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	/**
	 * 日志只输出到logcat，没有要清除的内容
	 */
	public static void clear() {
	}
}
