package com.android.common.sdk.tools;

import android.util.Log;

/**
 * The SDK's log: the calling method, a message, or a tag and a message.
 */
public class MyLog {

    private static final String TAG = "SDK";

    public static void log() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        if (trace.length > 3) {
            Log.d(TAG, trace[3].getClassName() + "." + trace[3].getMethodName());
        }
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void writeSystemLog(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
