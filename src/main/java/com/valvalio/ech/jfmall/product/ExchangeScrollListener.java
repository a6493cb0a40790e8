package com.valvalio.ech.jfmall.product;

import android.widget.AbsListView;

/**
 * Scrolled to the end and idle: the next page loads, if the last one was full.
 */
class ExchangeScrollListener implements AbsListView.OnScrollListener {
	final ICanExchangeWareActivity activity;
	private boolean atEnd;

	ExchangeScrollListener(ICanExchangeWareActivity activity) {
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
		activity.productItemAdapter.loadImage();
		if (atEnd && activity.hasMore && activity.productList.getFooterViewsCount() == 0) {
			activity.pageNo++;
			activity.refreshProducts();
		}
	}
}
