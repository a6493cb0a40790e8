package com.lanviza.cmcc.core.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 拍照（实名认证）工具类
 */
public class CameraUtil {
	/** 最近一次保存的照片路径 */
	public static String path = "";

	/** 标题栏高度：48dp */
	public static int getTitleHeight() {
		return (int) (48 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	/** 预览画面需旋转的角度，使其与屏幕方向一致 */
	public static int getPreviewDegree(android.app.Activity activity) {
		switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
		case android.view.Surface.ROTATION_90:
			return 0;
		case android.view.Surface.ROTATION_180:
			return 270;
		case android.view.Surface.ROTATION_270:
			return 180;
		default:
			return 90;
		}
	}

	/** 与目标宽高比最接近、高度最接近的尺寸 */
	public static Size getOptimalPictureSize(List<Size> sizes, int w, int h) {
		if (sizes == null) {
			return null;
		}
		double targetRatio = (double) w / h;
		Size optimal = null;
		double minDiff = Double.MAX_VALUE;
		for (Size size : sizes) {
			double diff = Math.abs((double) size.width / size.height - targetRatio) * 1000 + Math.abs(size.height - h);
			if (diff < minDiff) {
				optimal = size;
				minDiff = diff;
			}
		}
		return optimal;
	}

	/** 与给定点尺寸相同的尺寸，没有时为null */
	public static Size getSizeByCompare(Point point, List<Size> sizes) {
		if (sizes != null) {
			for (Size size : sizes) {
				if (size.width == point.x && size.height == point.y) {
					return size;
				}
			}
		}
		return null;
	}

	public static void turnLightOn(Camera camera) {
		Camera.Parameters parameters = camera.getParameters();
		parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		camera.setParameters(parameters);
	}

	public static void turnLightOff(Camera camera) {
		Camera.Parameters parameters = camera.getParameters();
		parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		camera.setParameters(parameters);
	}

	/** 按屏幕宽度缩放图片 */
	public static Bitmap zoomPic(Context context, Bitmap bm) {
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = bm.getHeight() * width / bm.getWidth();
		return Bitmap.createScaledBitmap(bm, width, height, true);
	}

	/** 保存图片到存储卡，路径记入path */
	public static void saveMyBitmap(String bitName, Bitmap bm) {
		try {
			File file = new File(Environment.getExternalStorageDirectory(), bitName + ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			path = file.getAbsolutePath();
		} catch (Exception e) {
			path = "";
			e.printStackTrace();
		}
	}
}
