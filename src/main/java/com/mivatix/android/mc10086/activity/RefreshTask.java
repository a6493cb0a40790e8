package com.mivatix.android.mc10086.activity;

/**
 * 消息中心下拉刷新：重新读取本地消息
 */
class RefreshTask implements Runnable {
	final NewsCentreActivity activity;

	RefreshTask(NewsCentreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pageSize = 20;
		activity.pushInfos = activity.loadPushInfos();
		activity.refreshList();
	}
}
