package com.valvalio.ech.jfmall.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valvalio.ech.jfmall.thread.ImageLoadCallback;
import com.valvalio.ech.jfmall.thread.SyncImageLoader;

/**
 * With picture downloads off, a long press on a row's picture fetches that one picture.
 */
public class ImageLongClickListener implements View.OnLongClickListener {
	private final int position;
	private final String url;
	private final SyncImageLoader loader;
	private final ImageLoadCallback callback;

	public ImageLongClickListener(int position, String url, SyncImageLoader loader, ImageLoadCallback callback,
			Context context, ImageView imageView) {
		this.position = position;
		this.url = url;
		this.loader = loader;
		this.callback = callback;
	}

	@Override
	public boolean onLongClick(View v) {
		loader.setLoadLimit(position, position);
		loader.unlock();
		loader.loadImage(position, url, callback);
		return true;
	}
}
