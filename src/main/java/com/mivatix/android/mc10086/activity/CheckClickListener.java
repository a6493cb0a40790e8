package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * 流量页：再查一次(68)；套餐详情切换到下一个流量套餐；超出或更多套餐时打开流量套餐列表(29)
 */
class CheckClickListener implements View.OnClickListener {
	final TrafficCheckActivity activity;

	CheckClickListener(TrafficCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.check_again) {
			activity.requestGridItem(68, null, null, null, null);
			activity.finish();
		} else if (id == R.id.details || id == R.id.details_link) {
			activity.currentIndex = (activity.currentIndex + 1) % activity.retData.getGprsInfolist().size();
			activity.showGprsInfo(activity.currentIndex);
		} else {
			activity.responseWLANData(activity, "2", activity.getString(R.string.business_traffic));
		}
	}
}
