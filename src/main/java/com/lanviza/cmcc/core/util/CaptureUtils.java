package com.lanviza.cmcc.core.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 截屏分享：把当前页面保存为图片，返回其路径，失败时为null
 */
public class CaptureUtils {

	public static String captureSreen(Activity activity) {
		try {
			View view = activity.getWindow().getDecorView();
			if (view.getWidth() == 0 || view.getHeight() == 0) {
				return null;
			}
			Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			view.draw(new android.graphics.Canvas(bitmap));
			File file = new File(activity.getCacheDir(), "capture.png");
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
