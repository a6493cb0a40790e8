package com.mivatix.android.mc10086.activity;

import android.view.View;

import com.mivatix.android.mc10086.tools.AppConstants;
import com.mivatix.android.mc10086.tools.BehaviorReporter;

import java.util.List;

/**
 * 营业厅搜索框获得焦点时显示搜索记录(消息0)
 */
class SearchFocusListener implements View.OnFocusChangeListener {
	final BusinesShallInformationActivity activity;

	SearchFocusListener(BusinesShallInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			return;
		}
		List<String> history = BehaviorReporter.queryHistory(activity, null, AppConstants.BUSINESS_HALL_RECORD);
		if (!history.isEmpty()) {
			activity.uiHandler.obtainMessage(0, history).sendToTarget();
		}
	}
}
