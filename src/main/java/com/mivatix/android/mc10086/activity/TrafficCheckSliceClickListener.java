package com.mivatix.android.mc10086.activity;

import android.view.Gravity;

import com.echo.holographlibrary.OnSliceClickListener;
import com.mivatix.android.mc10086.view.TrafficCheckPopupWindow;

/**
 * 点击图表：弹出流量明细
 */
class TrafficCheckSliceClickListener implements OnSliceClickListener {
	final TrafficCheckNewActivity activity;

	TrafficCheckSliceClickListener(TrafficCheckNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(int index) {
		activity.popupWindow = new TrafficCheckPopupWindow(activity, activity.gprsData);
		activity.popupWindow.showAtLocation(activity.percentText, Gravity.CENTER, 0, 0);
	}
}
