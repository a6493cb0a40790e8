package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * 垃圾短信举报：提交
 */
class ReportSubmitClickListener implements View.OnClickListener {
	final MessageReportActivity activity;

	ReportSubmitClickListener(MessageReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MessageReportActivity.submitReport(activity);
	}
}
