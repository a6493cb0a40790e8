package com.mivatix.android.mc10086.activity;

import android.view.View;

import com.mivatix.android.mc10086.R;

/**
 * WLAN地图：定位按钮刷新附近热点，"列表"切换到列表标签，"WLAN套餐"打开套餐列表，其余分享
 */
class MapClickListener implements View.OnClickListener {
	final WlanBaiduMapActivity activity;

	MapClickListener(WlanBaiduMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.my_location_button) {
			activity.requestHotspots();
		} else if (id == R.id.txt_list) {
			new ListButtonClickListener(activity).onClick(v);
		} else if (id == R.id.txt_switch) {
			WlanBaiduMapActivity.openWlanPackages(activity);
		} else {
			WlanBaiduMapActivity.shareToWeibo(activity);
		}
	}
}
