package com.valvalio.ech.jfmall.product;

import android.widget.AbsListView;

/**
 * Scrolled to the end: the next page loads while every page so far came full.
 */
class TopicScrollListener implements AbsListView.OnScrollListener {
	final SpecialTopicActivity activity;

	TopicScrollListener(SpecialTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && !activity.loadingFlag
				&& activity.topicProductList.size() >= activity.pageIndex * activity.pageSize) {
			activity.loadingFlag = true;
			activity.pageIndex++;
			activity.topicDao.loadDataThread(activity, activity.pageIndex, activity.pageSize, activity.topicId,
					activity.topicAdapter, activity.handler);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
