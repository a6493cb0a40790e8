/*
 * Makes a fling on this Gallery step one item. onFling fakes a D-pad key press in the swipe's
 * direction, then hands the base class a fling slowed eightfold. onInterceptTouchEvent keeps a
 * copy of each down event and takes over the gesture once a move strays more than 20 pixels from
 * it. setPicSize gives the position that selection jumps to when a fling lands on item 0.
 */
package com.valvalio.ech.jfmall.ipu.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class LeftRightGallery extends Gallery {

	private MotionEvent lastDownEvent;
	private int picSize;

	public LeftRightGallery(Context context) {
		super(context);
	}

	public LeftRightGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LeftRightGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// 判断用户是往左翻还是往右翻
	private boolean isRightward(MotionEvent e1, MotionEvent e2) {
		if (e2.getX() > e1.getX()) {
			return true;
		}

		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {// 重写该方法
		/**
		 * 通过系统发送一个按键信息，KEYCODE_DPAD_RIGHT表示向右键是按下
		 * KEYCODE_DPAD_LEFT向左键是按下
		 */
		this.onKeyDown(isRightward(e1, e2) ? KeyEvent.KEYCODE_DPAD_LEFT
				: KeyEvent.KEYCODE_DPAD_RIGHT, null);
		// A right swipe sends DPAD_LEFT (previous item) and a left swipe sends DPAD_RIGHT; if that
		// lands on 0, selection jumps to picSize, so with picSize 5 it goes to item 5.
		if (this.getSelectedItemPosition() == 0) {
			setSelection(picSize);
		}
		return super.onFling(e1, e2, velocityX / 8, velocityY / 8);// 这里根据实际情况确定速度
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercept = super.onInterceptTouchEvent(ev);
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// The copy is the reference point for the 20-pixel test, and the event is also fed to
			// onTouchEvent so the base class starts tracking the gesture.
			lastDownEvent = MotionEvent.obtain(ev);
			super.onTouchEvent(ev);
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// 移动超过20像素时拦截事件
			if (Math.abs(ev.getX() - lastDownEvent.getX()) > 20
					|| Math.abs(ev.getY() - lastDownEvent.getY()) > 20) {

				intercept = true;
			}
		}
		return intercept;
	
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		
		return super.onScroll(e1, e2, distanceX, distanceY);
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		boolean result = super.onSingleTapUp(e);
		onDown(e);
		return result;
		
		
	}

	public void setPicSize(int picSize) {

		this.picSize = picSize;
	}
}
