/*
 * List that keeps a section header drawn at its top. The header view is not a child: onMeasure
 * measures it, onLayout places it and calls updateHeader, and dispatchDraw paints it over the
 * rows. updateHeader asks the adapter, which must implement PinnedHeaderAdapter, whether the
 * header for the first visible row is hidden, shown, or pushed up by the next section.
 */
package com.mivatix.android.mc10086.view.listSideBar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * PinnedHeaderListView描述：列表固定头部 
 */
public class PinnedHeaderListView extends ListView {
	private boolean headerVisible; //标题头是否显示
    private View headerView; //标题头
    private PinnedHeaderAdapter adapter; //适配器

    public PinnedHeaderListView(Context context) {
        super(context);
    }
    
    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs,
    int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * Once a header exists an adapter must be set, because its state is read without a null check.
     * State values other than 0, 1 and 2 leave visibility as it was.
     */
    public final void updateHeader(int firstVisibleItem) {
        if (null == headerView) {
            return;
        }
        //根据适配器返回的头部状态做相关UI处理
        switch (adapter.getPinnedHeaderState(firstVisibleItem)) {
        case 0: // 隐藏
            headerVisible = false;
            break;

        case 1: // 显示
            	adapter.configurePinnedHeader(headerView, firstVisibleItem);
	            if (headerView.getTop() != 0) {
	            	// Re-anchors the header to the top only when it has moved.
	            	headerView.layout(0, 0, headerWidth, headerHeight);
	            }
	            headerVisible = true;
            break;

        case 2: // 被上推
            	// Uses the first visible row's bottom edge, so at least one child must exist.
            	int bottom = getChildAt(0).getBottom();
	            // This local shadows the measured headerHeight field, which the layout call below
	            // reads through this.
	            int headerHeight = headerView.getHeight();
	            int y;
	            if (bottom < headerHeight) {
	                // Example: a header 40 px tall and a row bottom at 25 give y = -15, so the
	                // header spans -15 to 25 and slides up with the row.
	                y = (bottom - headerHeight);
	            } else {
	                y = 0;
	            }
	            adapter.configurePinnedHeader(headerView, firstVisibleItem);
	            if (headerView.getTop() != y) {
	            	headerView.layout(0, y, headerWidth, this.headerHeight + y);
	            }
	            headerVisible = true;
            break;
        }
    }
    
    private int headerWidth;
    private int headerHeight;
    
    /*
     * 设置固定在列表顶部的头视图，头视图只用于显示。
     */
    public final void setHeaderView(View view) {
    	headerView = view;
        if (headerView != null) {
            setFadingEdgeLength(0);
        }
        // Triggers measure and layout so the new header gets a size and position.
        requestLayout();
    }
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after the rows, so it covers them.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            // Resets the header to the top before updateHeader may move it.
            headerView.layout(0, 0, headerWidth, headerHeight);
            updateHeader(getFirstVisiblePosition());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // Measured with the list's own specs; the resulting size feeds both layout calls.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }
    
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        
        // An adapter that does not implement PinnedHeaderAdapter throws ClassCastException here,
        // after the list has already taken it.
        this.adapter = (PinnedHeaderAdapter) adapter;
    }
}
