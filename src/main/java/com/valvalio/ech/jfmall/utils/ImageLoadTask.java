/*
 * Downloads one image on a pool thread for AsyncImageLoader, caches a non-null result, and posts
 * an ImageDeliveryTask so the listener runs on the loader's handler.
 */
package com.valvalio.ech.jfmall.utils;

import android.graphics.drawable.Drawable;
import android.util.Log;

import java.lang.ref.SoftReference;

/**
 * 图片加载任务
 * 
 * 
 */
class ImageLoadTask implements Runnable {
	final AsyncImageLoader loader;
	private final String imageUrl;
	private final ImageLoadListener listener;

	ImageLoadTask(AsyncImageLoader loader, String imageUrl,
			ImageLoadListener listener) {
		this.loader = loader;
		this.imageUrl = imageUrl;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {

			// 执行图像加载功能
			// 下载完后交由Handler通知回调接口
			final Drawable drawable = loader.downloadDrawable(imageUrl);
			if (drawable == null) {
				Log.e("single imageview", "single imageview of drawable is null");
			} else {
				// The drawable is cached before posting, so a loadDrawable call for this URL from
				// inside the listener finds it.
				loader.imageCache.put(imageUrl, new SoftReference<Drawable>(
						drawable));// 刚刚加载的图片 要先放进去
				// 将需要执行的方法添加到Handler的消息队列
				loader.mainHandler.post(new ImageDeliveryTask(this,
						listener, drawable));
			}
		} catch (Exception e) {
			// Because the task runs through submit, this exception ends up in a discarded Future;
			// the listener is not called on failure, nor when the drawable is null.
			throw new RuntimeException(e);
		}
	}
}
