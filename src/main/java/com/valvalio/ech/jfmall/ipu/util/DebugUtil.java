/*
 * Wraps Android logging and short toasts. Debug messages are written only when the compile-time
 * DEBUG flag is true, while error messages are always logged; the one-argument forms use the fixed
 * DebugUtil tag.
 */
package com.valvalio.ech.jfmall.ipu.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class DebugUtil {
    public static final String TAG = "DebugUtil";
    /**
     * With this set to false, every debug call does nothing, while error and toast calls are
     * unaffected.
     */
    public static final boolean DEBUG = false;

    public static void debug(String text) {
        if (DEBUG) {
            Log.d(TAG, text);
        }
    }

    public static void error(String text) {
        Log.e(TAG, text);
    }

    public static void debug(String tag, String text) {
        if (DEBUG) {
            Log.d(tag, text);
        }
    }

    public static void error(String tag, String text) {
        Log.e(tag, text);
    }
    public static void toast(Context context, String toast) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

}
