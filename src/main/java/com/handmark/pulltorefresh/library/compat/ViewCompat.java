/*
 * Chooses background and animation-posting calls by Android API level: 16 and above go to
 * ViewCompatSDK16, older devices use older View methods.
 */
package com.handmark.pulltorefresh.library.compat;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class ViewCompat {
	/**
	 * The deprecated setBackgroundDrawable is kept for devices below API 16.
	 */
	@SuppressWarnings("deprecation")
	public static void setBackground(View view, Drawable drawable) {
		if (Build.VERSION.SDK_INT >= 16) {
			ViewCompatSDK16.setBackground(view, drawable);
		} else {
			view.setBackgroundDrawable(drawable);
		}
	}

	public static void postOnAnimation(View view, Runnable runnable) {
		if (Build.VERSION.SDK_INT >= 16) {
			ViewCompatSDK16.postOnAnimation(view, runnable);
		} else {
			// Below API 16, approximate the next animation frame with a short delay
			view.postDelayed(runnable, 16);
		}
	}
}
