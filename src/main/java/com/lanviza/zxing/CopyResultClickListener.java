package com.lanviza.zxing;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * 扫描结果框的“复制”：结果放入剪贴板，记为最近一次扫描结果，并关闭结果框
 */
class CopyResultClickListener implements View.OnClickListener {

	final CaptureActivity activity;
	final String result;

	CopyResultClickListener(CaptureActivity activity, String result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void onClick(View v) {
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("scan", result));
		CaptureActivity.lastScanResult = result;
		Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
		activity.resultDialog.dismiss();
	}
}
