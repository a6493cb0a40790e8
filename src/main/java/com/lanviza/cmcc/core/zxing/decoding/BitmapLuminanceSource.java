package com.lanviza.cmcc.core.zxing.decoding;

import android.graphics.Bitmap;

/**
 * 本地图片的亮度数据，用于从图片中识别二维码 (the library scanner's source does the work)
 */
public class BitmapLuminanceSource extends com.lanviza.zxing.decoding.BitmapLuminanceSource {

	public BitmapLuminanceSource(Bitmap bitmap) {
		super(bitmap);
	}
}
