package com.valvalio.ech.jfmall.ipu.util;

/**
 * Tells a second tap within half a second of the last one.
 */
public class ClickGuard {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long interval = System.currentTimeMillis() - lastClickTime;
        return interval >= 0 && interval < 500;
    }

    public static void setLastClickTime(long time) {
        lastClickTime = time;
    }
}
