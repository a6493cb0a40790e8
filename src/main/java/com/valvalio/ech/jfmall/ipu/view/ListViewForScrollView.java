/*
 * A ListView for nesting inside a vertical scrolling parent. It measures tall enough to show every
 * row and declines to intercept drags that are mostly horizontal.
 */
package com.valvalio.ech.jfmall.ipu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class ListViewForScrollView extends ListView {
	private GestureDetector gestureDetector = new GestureDetector(
			new VerticalScrollGestureListener(this));
	View.OnTouchListener touchListener;
	private float lastX;
	private float lastY;

	private float horizontalDistance;

	private float verticalDistance;

	public ListViewForScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		setFadingEdgeLength(0);
	}

	

	public ListViewForScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFadingEdgeLength(0);
	}
	public ListViewForScrollView(Context context) {
		super(context);
		setFadingEdgeLength(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		Log.d(ListViewForScrollView.class.getName(), "onInterceptTouchEvent");
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			// Both distances add up over the whole gesture, starting from this down event.
			horizontalDistance = verticalDistance = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float newX = event.getX();
			float newY = event.getY();
			// Example: moves of (10, 3) then (2, 6) give 12 horizontal against 9 vertical, so the
			// drag is not intercepted.
			horizontalDistance += Math.abs(newX - lastX);
			verticalDistance += Math.abs(newY - lastY);
			lastX = newX;
			lastY = newY;

			// a mostly horizontal drag is left to the parent
			if (horizontalDistance > verticalDistance)
				return false;
			break;
		}
		return super.onInterceptTouchEvent(event);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a very large size lets ListView measure every row. Its height then equals
		// the total content height, and the outer container does the scrolling.
		int expandSpec = MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
