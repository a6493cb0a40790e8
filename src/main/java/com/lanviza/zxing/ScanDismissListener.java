package com.lanviza.zxing;

import android.content.DialogInterface;

/**
 * 扫描结果框关闭后重新开始扫描
 */
class ScanDismissListener implements DialogInterface.OnDismissListener {

	final CaptureActivity activity;

	ScanDismissListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (activity.captureHandler != null) {
			activity.captureHandler.restartPreviewAndDecode();
		}
	}
}
