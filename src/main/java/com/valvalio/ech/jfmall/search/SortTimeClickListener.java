package com.valvalio.ech.jfmall.search;

import android.view.View;
import android.widget.Button;

/**
 * Sort by time, newest first.
 */
class SortTimeClickListener implements View.OnClickListener {
	final SearchResultActivity activity;

	SortTimeClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SortPriceClickListener.sort(activity, (Button) v, "CREATE_TIME", "DESC");
	}
}
