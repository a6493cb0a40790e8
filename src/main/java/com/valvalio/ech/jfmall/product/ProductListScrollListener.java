package com.valvalio.ech.jfmall.product;

import android.widget.AbsListView;

/**
 * Reaching the list's end loads the next page while there is one; a pause in the scrolling loads
 * the pictures in sight.
 */
class ProductListScrollListener implements AbsListView.OnScrollListener {
	final ProductListActivity activity;
	private boolean atEnd;

	ProductListScrollListener(ProductListActivity activity) {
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
		if (atEnd && activity.hasMore && activity.productListView.getFooterViewsCount() == 0) {
			activity.pageIndex++;
			activity.loadBrandData();
		}
	}
}
