/*
 * A Gallery that steps one item per fling with a D-pad key press. It then lets the normal fling
 * run at one eighth of its velocity. When a fling leaves the selection at position 0, the gallery
 * jumps to the position stored by setPicSize. Touch interception copies the ACTION_DOWN event and
 * takes the gesture once the finger moves more than 20 pixels on either axis.
 */
package com.valvalio.ech.jfmall.utils.widget.promotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class PromotionGallery extends Gallery {

	private MotionEvent lastDownEvent;
	/**
	 * Position selected when a fling lands on item 0; it stays 0 until setPicSize is called, so no
	 * jump happens before then.
	 */
	private int picSize;

	private boolean isMovingRight(MotionEvent e1, MotionEvent e2) {
		return e2.getX() > e1.getX();
	}

	public PromotionGallery(Context context) {
		super(context);
	}

	public PromotionGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PromotionGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		onKeyDown(isMovingRight(e1, e2) ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
		// Example: with picSize 5, a right swipe from item 1 selects 0, and this then moves the
		// selection to 5.
		if (getSelectedItemPosition() == 0) {
			setSelection(picSize);
		}
		// 降低滑动速度
		return super.onFling(e1, e2, velocityX / 8.0f, velocityY / 8.0f);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean flag = super.onInterceptTouchEvent(ev);
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			this.lastDownEvent = MotionEvent.obtain(ev);
			// Gives the gallery's own gesture handling the start of the gesture, in case a later
			// MOVE is intercepted.
			super.onTouchEvent(ev);
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Unlike a horizontal-only check, a 21-pixel vertical drag also makes the gallery take
			// the gesture away from its children.
			if ((Math.abs(ev.getX() - this.lastDownEvent.getX()) > 20f)
					|| (Math.abs(ev.getY() - this.lastDownEvent.getY()) > 20f)) {
				flag = true;
			}
		}
		return flag;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		boolean res = super.onSingleTapUp(e);
		onDown(e);
		return res;
	}

	public void setPicSize(int picSize) {
		this.picSize = picSize;
	}
}
