package com.mivatix.android.mc10086.activity;

/**
 * 消息中心上拉加载：多显示一页
 */
class LoadMoreTask2 implements Runnable {
	final NewsCentreActivity activity;

	LoadMoreTask2(NewsCentreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pageSize += 20;
		activity.refreshList();
	}
}
