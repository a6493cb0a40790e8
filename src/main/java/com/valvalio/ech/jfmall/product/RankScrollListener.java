package com.valvalio.ech.jfmall.product;

import android.widget.AbsListView;

/**
 * Scrolled to the end and idle: the next page loads while every page so far came full (10).
 */
class RankScrollListener implements AbsListView.OnScrollListener {
	final WareRankDispatchActivity activity;
	private boolean atEnd;

	RankScrollListener(WareRankDispatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState != SCROLL_STATE_IDLE)
			return;
		activity.productAdapter.loadImage();
		if (atEnd && activity.productList.size() >= activity.pageIndex * 10
				&& activity.productListView.getFooterViewsCount() == 0) {
			activity.pageIndex++;
			activity.loadRankData();
		}
	}
}
