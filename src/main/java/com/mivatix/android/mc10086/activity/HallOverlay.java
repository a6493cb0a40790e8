package com.mivatix.android.mc10086.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.OverlayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业厅地图上的营业厅标记，点击显示提示框
 */
class HallOverlay extends ItemizedOverlay<OverlayItem> {
	final BusinesShallBaiduMapActivity activity;
	final List<OverlayItem> items = new ArrayList<OverlayItem>();

	HallOverlay(BusinesShallBaiduMapActivity activity, Drawable marker) {
		super(marker);
		this.activity = activity;
	}

	void addItem(OverlayItem item) {
		items.add(item);
		populate();
	}

	/** 选中坐标相同的营业厅 **/
	void focusPoint(GeoPoint point) {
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
