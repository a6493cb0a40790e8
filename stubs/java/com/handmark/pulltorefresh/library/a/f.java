/*
 * Stand-in for the obfuscated SDK16 helper of the Android-PullToRefresh library (not served), which
 * com.handmark.pulltorefresh.library.a.e calls on API 16 and above.
 */
package com.handmark.pulltorefresh.library.a;

import android.graphics.drawable.Drawable;
import android.view.View;

public class f {

    /** setBackground. */
    public static void a(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** postOnAnimation. */
    public static void a(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
