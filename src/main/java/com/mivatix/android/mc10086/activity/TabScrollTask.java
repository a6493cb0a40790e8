package com.mivatix.android.mc10086.activity;

/**
 * 让当前月份的标签获得焦点并可见
 */
class TabScrollTask implements Runnable {
	final DetailTypeTabActivity activity;

	TabScrollTask(DetailTypeTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.getTabWidget().focusCurrentTab(activity.getTabHost().getCurrentTab());
	}
}
