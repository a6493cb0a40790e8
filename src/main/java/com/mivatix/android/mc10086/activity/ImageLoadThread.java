package com.mivatix.android.mc10086.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 后台读取两张证件照片(IMGS中的文件路径)，完成后通知界面
 */
class ImageLoadThread extends Thread {
	final RealnameRegisterEndActivity activity;

	ImageLoadThread(RealnameRegisterEndActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		for (int i = 0; i < 2 && i < activity.imageUrls.length; i++) {
			Bitmap bitmap = BitmapFactory.decodeFile(activity.imageUrls[i]);
			activity.bitmaps[i] = bitmap;
			if (bitmap != null) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
				if (i == 0) {
					activity.picture1Stream = new ByteArrayInputStream(out.toByteArray());
				} else {
					activity.picture2Stream = new ByteArrayInputStream(out.toByteArray());
				}
			}
		}
		activity.handler.sendEmptyMessage(0);
	}
}
