/*
 * A GridView that ignores drag moves and measures to its full content height, for use inside
 * another scrolling view.
 */
package com.valvalio.ech.jfmall.ipu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class NoTouchGridView extends GridView
{
    public NoTouchGridView(Context context)
    {
        super(context);
    }

    public NoTouchGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NoTouchGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Move events are consumed without dispatch, so the grid never scrolls itself, while down
        // and up still reach it.
        if (ev.getAction() == MotionEvent.ACTION_MOVE)
            return true;

        return super.dispatchTouchEvent(ev);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
    	// MeasureSpec keeps the mode in the top two bits, so shifting Integer.MAX_VALUE right by
    	// two gives the largest size it can hold.
    	int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
