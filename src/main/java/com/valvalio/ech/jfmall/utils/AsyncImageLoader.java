/*
 * Loads remote images off the main thread and caches them by URL under soft references.
 * loadDrawable returns a cached drawable at once; otherwise it queues an ImageLoadTask on a
 * five-thread pool and returns null. That task calls downloadDrawable, stores the result and posts
 * it to mainHandler, which runs the listener.
 */
package com.valvalio.ech.jfmall.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步加载向UI注册图片获取
 * 
 * 
 * 图片以软引用缓存，内存不足的时候是会被回收的，如果需要永久存在，需要保证不被丢弃
 * 
 * 
 */
public class AsyncImageLoader {
	public Map<String, SoftReference<Drawable>> imageCache = new HashMap<String, SoftReference<Drawable>>();// 软引用

	private ExecutorService executor = Executors.newFixedThreadPool(5);
	/**
	 * Bound to the Looper of the thread that constructs the loader, so listeners run on that
	 * thread.
	 */
	final Handler mainHandler = new Handler();

	// 读取图片,若url已经被加载则使用内存中的图片,否则开启异步线程获取图片
	public Drawable loadDrawable(final String imageUrl,
			final ImageLoadListener listener) {
		// 内存中是否存有图片,(为确定该图片是否已被加载且没被内存回收)
		if (imageCache.containsKey(imageUrl)) {
			SoftReference<Drawable> softReference = imageCache.get(imageUrl);
			if (softReference.get() != null) {
				// 图片已被加载且未被内存回收，直接返回存在内存中的图片
				return softReference.get();
			}
		}

		// 若在内存中找不到加载的图片则开启异步线程加载图片
		executor.submit(new ImageLoadTask(this,imageUrl,listener)); 
		//不见得马上加入 可能呈现线程等待状态

		return null;
	}

	/**
	 * 异步获取网络图片
	 * 
	 * @param imageUrl
	 *            图片的url地址
	 * @return Drawable
	 */
	protected Drawable downloadDrawable(String imageUrl) {
		InputStream is = null;
		try {
			is = new URL(imageUrl).openStream();
			return Drawable.createFromStream(is,
					"image.png");// 这里第二个参数随便写
		} catch (Exception e) {
			// Any failure, including a malformed URL, becomes an unchecked exception; the stream
			// is still closed in the finally block.
			throw new RuntimeException(e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException ignored) {
				}
			}
		}
	}
}
