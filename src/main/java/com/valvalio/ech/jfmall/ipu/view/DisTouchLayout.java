/*
 * A RelativeLayout that intercepts every touch event, including the first down, so no touch
 * reaches its children and its own onTouchEvent receives the whole gesture.
 */
package com.valvalio.ech.jfmall.ipu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class DisTouchLayout extends RelativeLayout {
	public DisTouchLayout(Context context) {
		super(context);
	}
	
	public DisTouchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public DisTouchLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return true;
	}
}
