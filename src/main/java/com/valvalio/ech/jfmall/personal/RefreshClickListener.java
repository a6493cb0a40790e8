package com.valvalio.ech.jfmall.personal;

import android.view.View;

/**
 * Fetches the favourites again.
 */
class RefreshClickListener implements View.OnClickListener {
	final MyCollectionActivity activity;

	RefreshClickListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshLayout.setVisibility(View.GONE);
		activity.loadCollections();
	}
}
