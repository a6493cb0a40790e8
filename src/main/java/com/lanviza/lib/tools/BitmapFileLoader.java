package com.lanviza.lib.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;

/**
 * 读取本地图片和资源图片
 */
public class BitmapFileLoader {

	public static Bitmap loadBitmap(String path) {
		return MyBitmapFactory.decodeFile(path);
	}

	/**
	 * 按屏幕宽度采样
	 */
	public static Bitmap loadBitmap(String path, Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return MyBitmapFactory.getBitMapwithWith(path, dm.widthPixels);
	}

	/**
	 * 按给定宽度采样
	 */
	public static Bitmap loadBitmap(String path, int width) {
		return MyBitmapFactory.getBitMapwithWith(path, width);
	}

	public static Bitmap decodeFile(String path, int width) {
		return MyBitmapFactory.getBitMapwithWith(path, width);
	}

	public static Bitmap loadBitmap(Resources res, int id) {
		return MyBitmapFactory.decodeResource(res, id);
	}

	/**
	 * 以RGB_565读取资源图片，省内存
	 */
	public static Bitmap readBitmap(Resources res, int id) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		InputStream is = res.openRawResource(id);
		try {
			return BitmapFactory.decodeStream(is, null, options);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
			}
		}
	}

	public static Bitmap decodeBitmap(Resources res, int id) {
		return MyBitmapFactory.decodeResource(res, id);
	}

	public static Bitmap decodeResource(Resources res, int id) {
		return MyBitmapFactory.decodeResource(res, id);
	}
}
