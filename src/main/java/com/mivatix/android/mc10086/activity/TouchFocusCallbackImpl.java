package com.mivatix.android.mc10086.activity;

/**
 * 点击取景框时的对焦
 */
class TouchFocusCallbackImpl extends AutoFocusCallbackImpl {
	TouchFocusCallbackImpl(RealNameOAuthTakePhotoActivity activity) {
		super(activity);
	}
}
