package com.mivatix.android.mc10086.activity;

/**
 * 详单上拉加载：显示下一页
 */
class LoadMoreTask implements Runnable {
	final DetailListActivity activity;

	LoadMoreTask(DetailListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		DetailListActivity.pageNum++;
		activity.updateList();
		activity.listView.stopLoadMore();
	}
}
