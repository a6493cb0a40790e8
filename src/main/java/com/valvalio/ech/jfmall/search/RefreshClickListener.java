package com.valvalio.ech.jfmall.search;

import android.view.View;

/**
 * Searches again from the first page.
 */
class RefreshClickListener implements View.OnClickListener {
	final SearchResultActivity activity;

	RefreshClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SortPriceClickListener.reload(activity);
	}
}
