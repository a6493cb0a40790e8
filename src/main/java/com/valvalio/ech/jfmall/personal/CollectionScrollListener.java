package com.valvalio.ech.jfmall.personal;

import android.widget.AbsListView;

/**
 * Reaching the list's end loads the next page while there is one.
 */
class CollectionScrollListener implements AbsListView.OnScrollListener {
	final MyCollectionActivity activity;

	CollectionScrollListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && activity.hasMore
				&& !activity.loading) {
			activity.loading = true;
			// Known again when the page comes; a failed page stops the paging till the list is fetched afresh.
			activity.hasMore = false;
			activity.pageNo++;
			activity.refreshCollections();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
