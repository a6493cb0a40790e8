package com.mivatix.android.mc10086.activity;

import android.view.View;

import com.mivatix.android.mc10086.R;

/**
 * 营业厅地图的刷新与分享按钮
 */
class MapButtonClickListener implements View.OnClickListener {
	final BusinesShallBaiduMapActivity activity;

	MapButtonClickListener(BusinesShallBaiduMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.refresh) {
			activity.requestHalls();
		} else {
			activity.showShareDialog();
		}
	}
}
