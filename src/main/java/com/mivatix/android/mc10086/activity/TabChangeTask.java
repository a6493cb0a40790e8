package com.mivatix.android.mc10086.activity;

/**
 * 让当前月份的账单标签获得焦点并可见
 */
class TabChangeTask implements Runnable {
	final HistoryofbillActivity activity;

	TabChangeTask(HistoryofbillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.getTabWidget().focusCurrentTab(activity.getTabHost().getCurrentTab());
	}
}
