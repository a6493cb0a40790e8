package com.mivatix.android.mc10086.activity;

import android.hardware.Camera;

/**
 * 打开相机后的自动对焦
 */
class AutoFocusCallbackImpl implements Camera.AutoFocusCallback {
	final RealNameOAuthTakePhotoActivity activity;

	AutoFocusCallbackImpl(RealNameOAuthTakePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
	}
}
