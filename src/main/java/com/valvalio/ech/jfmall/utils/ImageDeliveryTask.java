/*
 * Carries one downloaded drawable to its listener: ImageLoadTask posts it to the loader's handler,
 * and run hands the drawable to imageLoaded on that thread.
 */
package com.valvalio.ech.jfmall.utils;

import android.graphics.drawable.Drawable;

/**
 * 图片加载进内存后通知回调接口更新View
 * 
 */
class ImageDeliveryTask implements Runnable {
	final ImageLoadTask task;// ImageLoadTask 的一个对象
	private final ImageLoadListener listener;
	private final Drawable drawable;

	ImageDeliveryTask(ImageLoadTask task, ImageLoadListener listener,
			Drawable drawable) {
		this.task = task;
		this.listener = listener;
		this.drawable = drawable;
	}

	@Override
	public void run() {
		// 更新view
		listener.imageLoaded(drawable);
	}
}
