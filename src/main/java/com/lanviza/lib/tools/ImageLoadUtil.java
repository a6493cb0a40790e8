package com.lanviza.lib.tools;

import android.widget.ImageView;

/**
 * 加载网络图片（同ImageUtil.Display）
 */
public class ImageLoadUtil {

	public static void displayImage(ImageView imageView, String url, int format) {
		ImageUtil.Display(imageView, url, format);
	}
}
