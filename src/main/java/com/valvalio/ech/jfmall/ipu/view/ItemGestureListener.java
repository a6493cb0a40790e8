/*
 * Turns gestures on a HorizontalListView into its scrolling and item callbacks. Down and fling go
 * back to the list view. A scroll adds the horizontal distance to its currentX under the view's
 * lock and requests layout. Long press and confirmed single tap find the child under the touch by
 * screen bounds and report it.
 */
package com.valvalio.ech.jfmall.ipu.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {

	final HorizontalListView listView;

	ItemGestureListener(final HorizontalListView pListView) {
		this.listView = pListView;
	}

	/**
	 * Compares the event's raw screen coordinates with the child's on-screen rectangle, so the
	 * list's own position and scroll do not affect the test.
	 */
	private boolean isTouchInView(MotionEvent motionEvent, View child) {
		Rect rect = new Rect();
		int[] childPosition = new int[2];
		child.getLocationOnScreen(childPosition);
		int left = childPosition[0];
		int right = left + child.getWidth();
		int top = childPosition[1];
		int bottom = top + child.getHeight();
		rect.set(left, top, right, bottom);

		return rect.contains((int) motionEvent.getRawX(),
				(int) motionEvent.getRawY());
	}

	@Override
	public boolean onDown(MotionEvent e) {

		return this.listView.onDown(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		return this.listView.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		int childCount = this.listView.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = this.listView.getChildAt(i);
			if (this.isTouchInView(e, child)) {
				if (this.listView.onItemLongClickListener != null) {
					// The adapter position is leftViewIndex + 1 + child index: with leftViewIndex
					// 4, the third child (i = 2) reports position 7.
					this.listView.onItemLongClickListener.onItemLongClick(
							this.listView, child,
							this.listView.leftViewIndex + 1 + i,
							this.listView.adapter
									.getItemId(i + (this.listView.leftViewIndex + 1)));
				}
				// Only the first child containing the touch is reported.
				break;
			}
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		synchronized (this.listView) {
			this.listView.currentX += (int) distanceX;
		}
		this.listView.requestLayout();

		// The scroll is always consumed.
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		for (int i = 0; i < this.listView.getChildCount(); i++) {
			View child = this.listView.getChildAt(i);
			if (this.isTouchInView(e, child)) {
				if (this.listView.onItemClickListener != null) {
					this.listView.onItemClickListener.onItemClick(
							this.listView, child, this.listView.leftViewIndex
									+ 1 + i,
							this.listView.adapter
									.getItemId(this.listView.leftViewIndex + 1
											+ i));

				}
				if (this.listView.onItemSelectedListener != null) {
					this.listView.onItemSelectedListener.onItemSelected(
							this.listView, child, this.listView.leftViewIndex
									+ 1 + i,
							this.listView.adapter
									.getItemId(this.listView.leftViewIndex + 1
											+ i));
				}

				break;
			}
		}

		// The tap is consumed even when no child is hit or no listener is set.
		return true;
	}

}
