package com.lanviza.lib.tools;

import java.io.InputStream;

import android.graphics.Bitmap;

/**
 * 把图片压到maxSize(KB)以内的JPEG流
 */
public class BitmapStreamUtil {

	public static InputStream compressToStream(Bitmap bitmap, int maxSize) {
		return AppUtils.compressImage(bitmap, maxSize);
	}
}
