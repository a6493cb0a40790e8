package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * 拍照页左按钮：预览时重拍，否则返回
 */
class LeftButtonClickListener implements View.OnClickListener {
	final RealNameOAuthTakePhotoActivity activity;

	LeftButtonClickListener(RealNameOAuthTakePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.photoView.isPreviewPhoto) {
			activity.restartPreview();
		} else {
			activity.finish();
		}
	}
}
