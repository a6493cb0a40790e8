package com.mivatix.android.mc10086.activity;

import android.os.Handler;
import android.os.Looper;

/**
 * 账单月份标签建好后，把标签栏滚到当前月份
 */
class PageChangeListener {
	final HistoryofbillActivity activity;

	PageChangeListener(HistoryofbillActivity activity) {
		this.activity = activity;
		new Handler(Looper.getMainLooper()).post(new TabChangeTask(activity));
	}
}
