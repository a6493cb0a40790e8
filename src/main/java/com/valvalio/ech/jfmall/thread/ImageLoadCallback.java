package com.valvalio.ech.jfmall.thread;

import android.graphics.Bitmap;

/**
 * Told on the main thread when a list row's picture has been fetched.
 */
public interface ImageLoadCallback {
	public void imageLoaded(Bitmap bitmap, int position, String key);
}
