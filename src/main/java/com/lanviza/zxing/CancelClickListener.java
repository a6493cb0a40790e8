package com.lanviza.zxing;

import android.view.View;

/**
 * 扫描结果框的“取消”
 */
class CancelClickListener implements View.OnClickListener {

	final CaptureActivity activity;

	CancelClickListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resultDialog.dismiss();
	}
}
