/*
 * Vertical letter index bar: onDraw spreads the 27 entries of letterStr evenly over the view's
 * height, and dispatchTouchEvent maps a touch's y to one entry, highlights it and reports it to
 * the LetterChangedListener. A translucent background shows while a finger is down, and lifting
 * the finger clears both the background and the selection. setChoosed lets callers mark a letter
 * from outside.
 */
package com.mivatix.android.mc10086.view.listSideBar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mivatix.android.mc10086.R;

/**
 * MySideBar描述：导航索引 
 */
public class MySideBar extends View {
	private final Context mContext;
	
	public static String[] letterStr = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", 
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", 
			"W", "X", "Y", "Z"};  //构建索引栏的字母
	LetterChangedListener onTouchingLetterChangedListener;
	/**
	 * Index of the highlighted letter, or -1 for none.
	 */
	int choose = -1;
	Paint paint = new Paint();
	private boolean showBkg = false;  //是否显示背景色 

	public MySideBar(Context context) {
		super(context);
		this.mContext = context;
	}

	public MySideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
	}

	public MySideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final LetterChangedListener listener = onTouchingLetterChangedListener;
        // Maps y to a slot. Example: a height of 540 and y of 100 give (100 / 540) * 27 = 5, the
        // letter E; a y at or past the bottom gives 27 or more and is dropped below.
        final int c = (int) (y/getHeight() * letterStr.length);
        switch (action) {
			case MotionEvent.ACTION_DOWN:
				showBkg = true;
				// The listener fires only when the touched letter changes. Out-of-range values
				// are never reported.
				if (oldChoose != c && listener != null) {
					if (c >= 0 && c < letterStr.length) {
						listener.onTouchingLetterChanged(letterStr[c]);
						choose = c;
						invalidate();
					}
				}
	            break;
				
			case MotionEvent.ACTION_MOVE:
				// Dragging reports each new letter once, as the finger crosses slot boundaries.
				if (oldChoose != c && listener != null) {
					if (c >= 0 && c < letterStr.length) {
		                listener.onTouchingLetterChanged(letterStr[c]);
		                choose = c;
		                invalidate();
		            }
				}
	            break;
				
	        case MotionEvent.ACTION_UP:
	        	// The selection is cleared on lift without notifying the listener.
	        	showBkg = false;
	            choose = -1;
	            invalidate();
	            break;
        }
        // Consumes every event without calling super, so onTouchEvent is never reached.
        return true;
    }

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (showBkg) {
			canvas.drawColor(Color.parseColor("#40000000"));
		}

		int height = getHeight();
		int width = getWidth();
		// Integer division, so leftover pixels stay empty at the bottom.
		int singleHeight = height / letterStr.length;
		
		SharedPreferences preferencesDisplay = mContext.getSharedPreferences("phone_display", Context.MODE_PRIVATE);
        // Text size is 12 times the stored density, which is 18 at the 1.5 default.
        float sacle = preferencesDisplay.getFloat("screen_density", 1.5f);
        
		for (int i = 0; i < letterStr.length; i++) {
			paint.setColor(getResources().getColor(R.color.idd_white));
			paint.setTypeface(Typeface.DEFAULT);
			paint.setAntiAlias(true);
			paint.setTextSize(sacle * 12);
			
			// 获取所有字母中被选中的字母
			if (i == choose) {
				// The chosen letter gets the highlight color and fake bold.
				paint.setColor(getResources().getColor(R.color.bg_top_down));
				paint.setFakeBoldText(true);
			}
			
			// Centres each letter horizontally; the baseline sits at the bottom of its slot.
			float xPos = width / 2 - paint.measureText(letterStr[i]) / 2;
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(letterStr[i], xPos, yPos, paint);
			// Resets color, size and bold so the highlight does not carry over to the next letter;
			// everything is set again at the top of the loop.
			paint.reset();
		}
	}
	
	// 触屏监听
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	
	/**
	 * 向外公开的方法
	 * @param onTouchingLetterChangedListener
	 */
	public void setOnTouchingLetterChangedListener(LetterChangedListener onTouchingLetterChangedListener) {
		this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
	}
	
	/**
	 * 设置选中的字符
	 * @param letter
	 */
	public void setChoosed(String letter) {
		// 获取所有的字符
		String[] letterArr = MySideBar.letterStr;
		// Linear search. An unknown letter leaves choose unchanged, and no redraw is requested, so
		// the highlight appears on the next draw.
		int index = 0;
		for (String helper : letterArr) {
			if (helper.equals(letter)) {
				choose = index;
				return;
			}
			index++;
		}
	}
}
