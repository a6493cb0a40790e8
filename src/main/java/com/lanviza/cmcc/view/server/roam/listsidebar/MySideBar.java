package com.lanviza.cmcc.view.server.roam.listsidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引栏：触摸字母时通知监听者，滚动列表时由 setChoosed 标出当前字母。
 */
public class MySideBar extends View {

	public static String[] letterStr = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"W", "X", "Y", "Z"};
	private OnTouchingLetterChangedListener listener;
	private int choose = -1;
	private final Paint paint = new Paint();

	public MySideBar(Context context) {
		super(context);
	}

	public MySideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int c = (int) (event.getY() / getHeight() * letterStr.length);
		if (event.getAction() == MotionEvent.ACTION_UP) {
			choose = -1;
		} else if (c != choose && c >= 0 && c < letterStr.length && listener != null) {
			choose = c;
			listener.onTouchingLetterChanged(letterStr[c]);
		}
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int singleHeight = getHeight() / letterStr.length;
		paint.setAntiAlias(true);
		paint.setTextSize(singleHeight * 0.8f);
		for (int i = 0; i < letterStr.length; i++) {
			paint.setColor(i == choose ? Color.BLUE : Color.GRAY);
			float xPos = getWidth() / 2 - paint.measureText(letterStr[i]) / 2;
			canvas.drawText(letterStr[i], xPos, singleHeight * (i + 1), paint);
		}
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * 标出选中的字母，未知字母不改变当前选择。
	 */
	public void setChoosed(String letter) {
		for (int i = 0; i < letterStr.length; i++) {
			if (letterStr[i].equals(letter)) {
				choose = i;
				invalidate();
				return;
			}
		}
	}

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}
}
