/*
 * A ScrollView that intercepts touch events only when the gesture moves more vertically than
 * horizontally, so sideways swipes reach its children.
 */
package com.lanviza.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	private final GestureDetector mGestureDetector;

	public MyScrollView(Context context) {
		super(context);
		mGestureDetector = new GestureDetector(context, new YScrollDetector());
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(context, new YScrollDetector());
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mGestureDetector = new GestureDetector(context, new YScrollDetector());
	}

	public class YScrollDetector extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			// A step of dx 10 and dy 3 gives false.
			return Math.abs(distanceY) > Math.abs(distanceX);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		// The non-short-circuit & passes every event to the detector, including the ACTION_DOWN it
		// needs to track a gesture, even when the superclass declines.
		return super.onInterceptTouchEvent(ev)
				& mGestureDetector.onTouchEvent(ev);
	}

}
