package com.lanviza.lib.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 图片解码：按采样率缩小，避免内存溢出
 */
public class MyBitmapFactory {

	/** 压缩后的长边上限 */
	private static final int MAX_SIDE = 800;

	public static Bitmap decodeFile(String path) {
		return decodeFile(path, 1);
	}

	/**
	 * @param inSampleSize 采样率，小于1时按1处理
	 */
	public static Bitmap decodeFile(String path, int inSampleSize) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = Math.max(1, inSampleSize);
			return BitmapFactory.decodeFile(path, options);
		} catch (OutOfMemoryError e) {
			MyLog.log("decodeFile", e.toString());
			return null;
		}
	}

	public static Bitmap decodeResource(Resources res, int id) {
		try {
			return BitmapFactory.decodeResource(res, id);
		} catch (OutOfMemoryError e) {
			MyLog.log("decodeResource", e.toString());
			return null;
		}
	}

	/**
	 * 按宽度采样解码：宽度不小于width的最大采样率
	 */
	public static Bitmap getBitMapwithWith(String path, int width) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (width > 0 && options.outWidth / (sample * 2) >= width) {
			sample *= 2;
		}
		return decodeFile(path, sample);
	}

	/**
	 * 解码并把长边压到MAX_SIDE以内
	 */
	public static Bitmap compressImage(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
			sample *= 2;
		}
		return decodeFile(path, sample);
	}

	/**
	 * 在图片中央加上应用名称的半透明水印
	 *
	 * @param alpha 水印透明度(0-255)
	 */
	public static Bitmap addWaterMark(String path, Context context, int alpha) {
		Bitmap src = compressImage(path);
		if (src == null) {
			return null;
		}
		Bitmap bitmap = src.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.RED);
		paint.setAlpha(alpha);
		paint.setTextSize(bitmap.getWidth() / 12f);
		paint.setTextAlign(Paint.Align.CENTER);
		String mark = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
		canvas.drawText(mark, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, paint);
		return bitmap;
	}
}
