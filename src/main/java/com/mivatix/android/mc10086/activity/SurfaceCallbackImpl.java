package com.mivatix.android.mc10086.activity;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.widget.Toast;

/**
 * 取景框创建时打开相机并预览，销毁时释放相机
 */
class SurfaceCallbackImpl implements SurfaceHolder.Callback {
	final RealNameOAuthTakePhotoActivity activity;

	SurfaceCallbackImpl(RealNameOAuthTakePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			activity.camera = Camera.open();
			activity.camera.setPreviewDisplay(holder);
			activity.restartPreview();
			activity.camera.autoFocus(activity.autoFocusListener);
		} catch (Exception e) {
			activity.releaseCamera();
			Toast.makeText(activity, "无法打开相机", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		activity.releaseCamera();
	}
}
