package com.mivatix.android.mc10086.activity;

import android.hardware.Camera;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 拍照完成：保存为JPEG文件并进入预览
 */
class PictureCallbackImpl implements Camera.PictureCallback {
	final RealNameOAuthTakePhotoActivity activity;
	/** 最近一张照片的路径 **/
	String path;

	PictureCallbackImpl(RealNameOAuthTakePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		path = new File(activity.getCacheDir(), "realname_" + System.currentTimeMillis() + ".jpg")
				.getPath();
		try {
			FileOutputStream out = new FileOutputStream(path);
			out.write(data);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			new File(path).delete();
			path = null;
			activity.restartPreview();
			return;
		}
		activity.refreshButtons();
	}
}
