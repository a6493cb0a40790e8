package com.mivatix.android.mc10086.activity;

import android.widget.AbsListView;

class BusinessTransactionActivity$1 implements AbsListView.OnScrollListener {
	final BusinessTransactionActivity activity;

	BusinessTransactionActivity$1(BusinessTransactionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		// Position of the last row on screen, counting the footer row.
		activity.lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int sta) {
		// Loads only when scrolling goes idle (state 0) with the footer row, at index
		// loadedItemCount, as the last visible row, and pages remain.
		if (activity.lastVisibleIndex == activity.loadedItemCount && sta == 0) {
			if (!activity.allLoaded && activity.totalPages >= activity.currentPage) {

				/*滚动到底部，显示加载页面*/
				BusinessTransactionActivity.showLoadingFooter(activity);
				activity.loadHandler.sendEmptyMessageDelayed(0, 500);

			}
		}
	}
}
