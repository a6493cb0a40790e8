package com.lanviza.zxing;

import com.lanviza.sdk.lisiteners.OnDialogDismissListener;

/**
 * 提示框关闭后重新开始扫描
 */
class DialogDismissListener implements OnDialogDismissListener {

	final CaptureActivity activity;

	DialogDismissListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogDimess(String redirectUrl) {
		if (activity.captureHandler != null) {
			activity.captureHandler.restartPreviewAndDecode();
		}
	}
}
