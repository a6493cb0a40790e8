package com.lanviza.cmcc.core.zxing.camera;

import android.content.Context;

/**
 * 扫码用的相机 (the library scanner's camera manager does the work)
 */
public final class CameraManager {

	private CameraManager() {
	}

	public static void init(Context context) {
		com.lanviza.zxing.camera.CameraManager.init(context.getApplicationContext());
	}

	public static com.lanviza.zxing.camera.CameraManager get() {
		return com.lanviza.zxing.camera.CameraManager.getInstance();
	}
}
