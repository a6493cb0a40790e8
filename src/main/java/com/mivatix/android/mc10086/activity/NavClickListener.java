package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * 营业厅详情：在地图上显示该营业厅
 */
class NavClickListener implements View.OnClickListener {
	final BusinesShallInformationDetailActivity activity;

	NavClickListener(BusinesShallInformationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BusinesShallInformationDetailActivity.startHallNavigation(activity, activity.detailBean.getLatitude(),
				activity.detailBean.getLongitude(), activity.detailBean.getId());
	}
}
