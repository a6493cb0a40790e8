package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * 收藏页的分享按钮：分享该收藏页
 */
class ShareClickListener implements View.OnClickListener {
	final CommonActivity activity;

	ShareClickListener(CommonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity instanceof BusinesShallCollectionActivity) {
			((BusinesShallCollectionActivity) activity).shareApp();
		} else {
			((WlanlCollectionActivity) activity).shareCollection();
		}
	}
}
