package com.valvalio.ech.jfmall.thread;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.valvalio.ech.jfmall.ipu.util.AppConfig;
import com.valvalio.ech.jfmall.utils.GlobalUtil;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;

/**
 * Fetches list pictures one thread each, into the process-wide soft cache of GlobalUtil. While a
 * load range is set, only rows inside it are fetched.
 */
public class SyncImageLoader {
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int start = 0;
	private int end = Integer.MAX_VALUE;
	private boolean locked;

	public SyncImageLoader(Context context) {
		this.context = context;
	}

	public void setLoadLimit(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public void lock() {
		locked = true;
	}

	public void unlock() {
		locked = false;
	}

	public void loadImage(final int position, final String url, final ImageLoadCallback callback) {
		if (url == null || locked || position < start || position > end)
			return;
		new Thread() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(AppConfig.followServer(url)).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					if (bitmap == null)
						return;
					GlobalUtil.getInstance(context).drawableImagesCache.put(url, new SoftReference<Bitmap>(bitmap));
					handler.post(new Runnable() {
						public void run() {
							callback.imageLoaded(bitmap, position, url);
						}
					});
				} catch (Exception e) {
					// No picture: the row keeps its placeholder.
				}
			}
		}.start();
	}
}
