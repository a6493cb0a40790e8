package com.mivatix.android.mc10086.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.OverlayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * WLAN地图上的热点标记，点击显示提示框
 */
class HotspotOverlay extends ItemizedOverlay<OverlayItem> {
	final WlanBaiduMapActivity activity;
	final List<OverlayItem> items = new ArrayList<OverlayItem>();

	HotspotOverlay(WlanBaiduMapActivity activity, Drawable marker) {
		super(marker);
		this.activity = activity;
	}

	void addItem(OverlayItem item) {
		items.add(item);
		populate();
	}

	/** 选中坐标相同的热点 **/
	void setFocusPoint(GeoPoint point) {
		for (int i = 0; i < items.size(); i++) {
			GeoPoint p = items.get(i).getPoint();
			if (p.getLatitudeE6() == point.getLatitudeE6() && p.getLongitudeE6() == point.getLongitudeE6()) {
				onTap(i);
			}
		}
	}

	@Override
	protected OverlayItem createItem(int i) {
		return items.get(i);
	}

	@Override
	public int size() {
		return items.size();
	}

	@Override
	protected boolean onTap(int i) {
		if (activity.popupView != null) {
			activity.popupView.setTag(items.get(i));
			activity.popupView.setVisibility(View.VISIBLE);
		}
		return true;
	}
}
