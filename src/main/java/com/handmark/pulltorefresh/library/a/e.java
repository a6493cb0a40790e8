package com.handmark.pulltorefresh.library.a;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class e {
	@SuppressWarnings("deprecation")
	public static void a(View view, Drawable drawable) {
		// Below API 16, the deprecated setBackgroundDrawable is used instead.
		if (Build.VERSION.SDK_INT >= 16) {
			f.a(view, drawable);
		} else {
			view.setBackgroundDrawable(drawable);
		}
	}

	public static void a(View view, Runnable runnable) {
		// The 16 ms fallback is about one frame at 60 frames per second.
		if (Build.VERSION.SDK_INT >= 16) {
			f.a(view, runnable);
		} else {
			// Below API 16, approximate the next animation frame with a short delay
			view.postDelayed(runnable, 16);
		}
	}
}
