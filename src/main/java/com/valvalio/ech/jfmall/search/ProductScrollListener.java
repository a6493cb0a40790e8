package com.valvalio.ech.jfmall.search;

import android.widget.AbsListView;

/**
 * Reaching the list's end loads the next page while there is one; a pause in the scrolling loads
 * the pictures in sight.
 */
class ProductScrollListener implements AbsListView.OnScrollListener {
	final SearchResultActivity activity;

	ProductScrollListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		activity.scrollOffset = firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState != SCROLL_STATE_IDLE)
			return;
		activity.productAdapter.loadImage();
		if (activity.scrollOffset >= activity.listView.getCount() && activity.hasMore
				&& activity.listView.getFooterViewsCount() == 0) {
			activity.pageNo++;
			activity.startPagingLoad();
		}
	}
}
