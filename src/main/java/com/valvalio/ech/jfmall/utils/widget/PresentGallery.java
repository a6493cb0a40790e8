/*
 * A Gallery that draws every child except the selected one at 70% scale around its own centre.
 * Each fling moves exactly one item, by simulating a D-pad key press. Touch interception keeps a
 * copy of the ACTION_DOWN event. It takes the gesture from the children once the finger has moved
 * more than 20 pixels sideways from that point.
 */
package com.valvalio.ech.jfmall.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

public class PresentGallery extends Gallery {

	/**
	 * Copy of the latest ACTION_DOWN, made in onInterceptTouchEvent; the ACTION_MOVE branch
	 * measures distance from it, so it relies on a DOWN having been seen first.
	 */
	private MotionEvent lastDownEvent;

	private boolean isMovingRight(MotionEvent e1, MotionEvent e2) {
		return e2.getX() > e1.getX();
	}

	public PresentGallery(Context context) {
		super(context);
	}

	public PresentGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PresentGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {

		// Clearing first matters because the Transformation may still hold the previous child's
		// matrix, and postScale would compound onto it.
		t.clear();
		if (child == getSelectedView()) {
			t.getMatrix().postScale(1.0f, 1.0f, child.getWidth() / 2, child.getHeight() / 2);
		} else {
			t.getMatrix().postScale(0.7f, 0.7f, child.getWidth() / 2, child.getHeight() / 2);
		}
		// Returning true tells Gallery to apply this matrix when drawing the child.
		return true;
	}

	/**
	 * A swipe to the right (e2.x > e1.x) becomes DPAD_LEFT, the previous item. True is returned
	 * without calling super.onFling, so no momentum scroll follows the single-item step.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// 每次滑动只切换一项
		onKeyDown(isMovingRight(e1, e2) ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean flag = super.onInterceptTouchEvent(ev);
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			this.lastDownEvent = MotionEvent.obtain(ev);
			// Feeds the DOWN to the gallery's own gesture handling, so that it has the gesture's
			// start point if it intercepts a later MOVE.
			super.onTouchEvent(ev);
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Example: DOWN at x=100 and MOVE at x=125 gives 25 > 20, so the gallery intercepts;
			// vertical movement alone never does.
			if (Math.abs(ev.getX() - this.lastDownEvent.getX()) > 20f) {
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
		// onDown is run again after the tap has been handled, and the result of
		// super.onSingleTapUp is still returned.
		onDown(e);
		return res;
	}
}
