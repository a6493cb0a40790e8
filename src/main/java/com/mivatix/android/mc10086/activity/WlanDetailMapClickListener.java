package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * WLAN热点详情：在地图上显示该热点
 */
class WlanDetailMapClickListener implements View.OnClickListener {
	final WlanInformationDetailActivity activity;

	WlanDetailMapClickListener(WlanInformationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openMap(activity.hotspotItem.getLatitude(), activity.hotspotItem.getLongitude());
	}
}
