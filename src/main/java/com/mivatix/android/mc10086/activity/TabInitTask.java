package com.mivatix.android.mc10086.activity;

import android.os.Handler;
import android.os.Looper;

/**
 * 账单月份标签建好后，把标签栏滚到当前月份
 */
class TabInitTask {
	final DetailTypeTabActivity activity;

	TabInitTask(DetailTypeTabActivity activity) {
		this.activity = activity;
		new Handler(Looper.getMainLooper()).post(new TabScrollTask(activity));
	}
}
