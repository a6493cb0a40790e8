package com.mivatix.android.mc10086.activity;

import android.content.Intent;
import android.view.View;

/**
 * 拍照页右按钮：预览时提交照片路径("PATH")，否则拍照
 */
class RightButtonClickListener implements View.OnClickListener {
	final RealNameOAuthTakePhotoActivity activity;

	RightButtonClickListener(RealNameOAuthTakePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.photoView.isPreviewPhoto) {
			activity.setResult(0, new Intent().putExtra("PATH", ((PictureCallbackImpl) activity.pictureCallback).path));
			activity.finish();
		} else {
			activity.takePhoto();
		}
	}
}
