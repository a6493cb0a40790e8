/*
 * Shows remote images in ImageViews through the Universal Image Loader singleton, picking a
 * DisplayImageOptions preset by an int format constant. It also clears the loader's memory cache,
 * shrinks image files in place and loads watermarked bitmaps through MyBitmapFactory. Every preset
 * caches on disk but not in memory and decodes as RGB_565; the presets differ in placeholder
 * drawable and scale type.
 */
package com.lanviza.lib.tools;

import java.io.FileOutputStream;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanviza.view.lib.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageUtil {

	/**
	 * A format with no case here, STARTPAGE or any unknown int, makes no displayImage call.
	 */
	public static void Display(ImageView imageView, String url, int format) {

		switch (format) {
		case NODEFAULT:
			ImageLoader.getInstance().displayImage(url, imageView, noDataOptions());
			break;
		case BANNER:
			ImageLoader.getInstance().displayImage(url, imageView, bannerOptions());
			break;
		case TESE:
			ImageLoader.getInstance().displayImage(url, imageView, teseOptions());
			break;
		case ICON:
			ImageLoader.getInstance().displayImage(url, imageView, iconOptions());
			break;
		case TEMPLATE_LEFT:
			ImageLoader.getInstance().displayImage(url, imageView, iconOptionsleft());
			break;
		case TEMPLATE_RIGHT:
			ImageLoader.getInstance().displayImage(url, imageView, iconOptionsRight());
			break;
		case CURTAINAD:
			ImageLoader.getInstance().displayImage(url, imageView, curtainAdOptions());
			break;

		}

	}

	public static void Display(ImageView imageView, String url, int format,
			ImageLoadingListener imageLoadingListener) {

		// Only STARTPAGE is handled here, with the no-placeholder preset and the listener; any
		// other format makes no call.
		switch (format) {
		case STARTPAGE:
			ImageLoader.getInstance().displayImage(url, imageView, noDataOptions(),
					imageLoadingListener);
			break;
		}
	}

	/**
	 * The left template drawable serves for loading, an empty URI and failure, and decoding
	 * downsamples by an integer factor.
	 */
	private static DisplayImageOptions iconOptionsleft() {

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_4g_left)
				.showImageForEmptyUri(R.drawable.default_4g_left)
				.showImageOnFail(R.drawable.default_4g_left)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565)
				.cacheOnDisk(true).cacheInMemory(false).displayer(new SimpleBitmapDisplayer())
				.build();

		return options;
	}

	/**
	 * Same as the left preset but with the right template drawable.
	 */
	private static DisplayImageOptions iconOptionsRight() {

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_4g_right)
				.showImageForEmptyUri(R.drawable.default_4g_right)
				.showImageOnFail(R.drawable.default_4g_right)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565)
				.cacheOnDisk(true).cacheInMemory(false).displayer(new SimpleBitmapDisplayer())
				.build();

		return options;
	}

	/**
	 * The curtain ad drawable fills all three placeholder slots, with integer-factor downsampling.
	 */
	private static DisplayImageOptions curtainAdOptions() {

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.curtainad).showImageForEmptyUri(R.drawable.curtainad)
				.showImageOnFail(R.drawable.curtainad)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565)
				.cacheOnDisk(true).cacheInMemory(false).displayer(new SimpleBitmapDisplayer())
				.build();

		return options;
	}

	/**
	 * Sets no placeholder images; the later imageScaleType call replaces the earlier one, so the
	 * scale type ends up EXACTLY.
	 */
	private static DisplayImageOptions noDataOptions() {

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565)
				.cacheOnDisk(true).cacheInMemory(false).imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new SimpleBitmapDisplayer()).build();

		return options;
	}

	/**
	 * The viewflow default drawable fills all three placeholder slots, and EXACTLY replaces the
	 * earlier IN_SAMPLE_INT.
	 */
	private static DisplayImageOptions bannerOptions() {

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_viewflow_default)
				.showImageOnFail(R.drawable.common_viewflow_default)
				.showImageForEmptyUri(R.drawable.common_viewflow_default)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(true).cacheInMemory(false)
				.displayer(new SimpleBitmapDisplayer()).build();

		return options;
	}

	/**
	 * Like the banner preset but with the feature default drawable; EXACTLY again replaces
	 * IN_SAMPLE_INT.
	 */
	private static DisplayImageOptions teseOptions() {

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_feature_default)
				.showImageOnFail(R.drawable.common_feature_default)
				.showImageForEmptyUri(R.drawable.common_feature_default)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(true).cacheInMemory(false)
				.displayer(new SimpleBitmapDisplayer()).build();

		return options;
	}

	/**
	 * The icon default drawable fills all three placeholder slots, keeping IN_SAMPLE_INT scaling.
	 */
	private static DisplayImageOptions iconOptions() {

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_icon_default)
				.showImageForEmptyUri(R.drawable.common_icon_default)
				.showImageOnFail(R.drawable.common_icon_default)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565)
				.cacheOnDisk(true).cacheInMemory(false).displayer(new SimpleBitmapDisplayer())
				.build();
		return options;
	}


	/**
	 * Format codes for Display: each value except STARTPAGE selects a preset in the three-argument
	 * overload, and STARTPAGE works only with the listener overload.
	 */
	public static final int NODEFAULT = 0;
	public static final int BANNER = 1;
	public static final int TESE = 2;
	public static final int ICON = 3;
	public static final int TEMPLATE_LEFT = 4;
	public static final int TEMPLATE_RIGHT = 5;
	public static final int STARTPAGE = 6;
	public static final int CURTAINAD = 7;

	public static void clearImageCache() {

		// Clears only the loader's memory cache and leaves the disk cache; System.gc only requests
		// a collection.
		ImageLoader.getInstance().clearMemoryCache();

		System.gc();
	}

	/**
	 * 按宽度缩小图片并覆盖原文件
	 */
	public static void compressImageFile(String path, int width) {
		// Decodes path scaled by width and rewrites the same file as JPEG at quality 90; a null
		// bitmap leaves the file untouched.
		Bitmap bitmap = MyBitmapFactory.getBitMapwithWith(path, width);
		if (bitmap == null) {
			return;
		}
		try {
			// The original file can be overwritten here because the bitmap is already decoded in
			// memory.
			FileOutputStream out = new FileOutputStream(path);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				// The stream closes even when compress throws; exceptions are logged and not
				// rethrown.
				out.close();
			}
		} catch (Exception e) {
			MyLog.log("compressImageFile", e.toString());
		}
	}

	/**
	 * 读取图片并加上水印
	 */
	public static Bitmap loadBitmap(String path, Context context, int alpha) {
		return MyBitmapFactory.addWaterMark(path, context, alpha);
	}
}
