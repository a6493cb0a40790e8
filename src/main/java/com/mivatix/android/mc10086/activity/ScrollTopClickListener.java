package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * 详单列表回到顶部
 */
class ScrollTopClickListener implements View.OnClickListener {
	final DetailListActivity activity;

	ScrollTopClickListener(DetailListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.listView.setSelection(0);
	}
}
