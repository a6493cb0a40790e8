/*
 * Stand-in for the SDK16 helper of the Android-PullToRefresh library (not served), which
 * com.handmark.pulltorefresh.library.compat.ViewCompat calls on API 16 and above.
 */
package com.handmark.pulltorefresh.library.compat;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewCompatSDK16 {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
