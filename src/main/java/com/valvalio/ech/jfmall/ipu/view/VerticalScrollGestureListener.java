/*
 * Treats a scroll as handled only when its vertical distance exceeds the horizontal one. For
 * example, distanceY -12 with distanceX 5 returns true, while equal distances return false.
 */
package com.valvalio.ech.jfmall.ipu.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VerticalScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

	final ListViewForScrollView listView;

	VerticalScrollGestureListener(final ListViewForScrollView pListViewForScrollView) {
		this.listView = pListViewForScrollView;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		return Math.abs(distanceY) > Math.abs(distanceX);
	}

}
