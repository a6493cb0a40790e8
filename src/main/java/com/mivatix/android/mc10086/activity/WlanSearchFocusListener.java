package com.mivatix.android.mc10086.activity;

import android.view.View;

import com.mivatix.android.mc10086.tools.AppConstants;
import com.mivatix.android.mc10086.tools.BehaviorReporter;

import java.util.List;

/**
 * WLAN搜索框获得焦点时显示搜索记录(消息0)
 */
class WlanSearchFocusListener implements View.OnFocusChangeListener {
	final WlanInformationActivity activity;

	WlanSearchFocusListener(WlanInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			return;
		}
		List<String> history = BehaviorReporter.queryHistory(activity, null, AppConstants.RECORD_TYPE_WLAN);
		if (!history.isEmpty()) {
			activity.handler.obtainMessage(0, history).sendToTarget();
		}
	}
}
