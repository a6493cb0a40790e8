package com.mivatix.android.mc10086.activity;

import android.view.View;

import com.mivatix.android.mc10086.beans.CollectInsertBean;
import com.mivatix.android.mc10086.tools.BehaviorReporter;

/**
 * WLAN热点详情的收藏按钮：已收藏则取消，否则加入收藏(类型2)
 */
class WlanDetailClickListener implements View.OnClickListener {
	final WlanInformationDetailActivity activity;

	WlanDetailClickListener(WlanInformationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.favoriteState == 1) {
			BehaviorReporter.deleteCollection(activity, activity.hotspotItem.getName(), "2");
		} else {
			CollectInsertBean bean = new CollectInsertBean();
			bean.setType("2");
			bean.setValue_one(activity.hotspotItem.getType());
			bean.setValue_two(activity.hotspotItem.getAreaName());
			bean.setValue_three(activity.hotspotItem.getAddress());
			bean.setValue_five(activity.hotspotItem.getName());
			bean.setValue_latitude(activity.hotspotItem.getLatitude());
			bean.setValue_longitude(activity.hotspotItem.getLongitude());
			BehaviorReporter.saveCollection(activity, bean);
		}
		activity.refreshFavoriteState();
	}
}
