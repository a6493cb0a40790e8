package com.mivatix.android.mc10086.activity;

/**
 * 消息中心上拉加载：多显示一页
 */
class NewsCentreLoadMoreTask implements Runnable {
	final NewsCentreActivity activity;

	NewsCentreLoadMoreTask(NewsCentreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pageSize += 20;
		activity.refreshList();
	}
}
