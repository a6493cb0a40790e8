package com.lanviza.lib.tools;

import android.util.Log;

/**
 * 日志工具
 */
public class MyLog {

	private static final String TAG = "MyLog";

	/**
	 * 打印调用者的类名、方法名和行号
	 */
	public static void log() {
		StackTraceElement caller = new Throwable().getStackTrace()[1];
		Log.d(TAG, caller.getClassName() + "." + caller.getMethodName() + "():" + caller.getLineNumber());
	}

	public static void log(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void log(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	/**
	 * 系统级日志（请求、响应等）
	 */
	public static void writeSystemLog(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}
}
