/*
 * A horizontally scrolling adapter view that keeps only the children that overlap its width.
 * Children that scroll off are recycled, and the adapter supplies new ones at either edge. onDown
 * and onFling drive a Scroller. Each layout pass reads the scroller position into currentX, clamps
 * it to 0..maxX, and shifts the children by dx, the difference from displayOffset, the previously
 * laid-out position. While the scroller runs, each pass posts a LayoutRequester. leftViewIndex and
 * rightViewIndex hold the adapter positions just outside the first and last child, so -1 on the
 * left means item 0 is shown.
 */
package com.valvalio.ech.jfmall.ipu.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

public class HorizontalListView extends AdapterView<ListAdapter> {
	protected ListAdapter adapter;
	int leftViewIndex = -1;
	private int rightViewIndex = 0;
	protected int currentX;
	protected int displayOffset;
	protected Scroller scroller;
	private GestureDetector gestureDetector;
	private Queue<View> recycledViews = new LinkedList<View>();
	OnItemSelectedListener onItemSelectedListener;
	OnItemClickListener onItemClickListener;
	OnItemLongClickListener onItemLongClickListener;
	public boolean mAlwaysOverrideTouch = true;
	boolean dataChanged = false;
	/**
	 * maxX stays Integer.MAX_VALUE, which leaves the right side unclamped, until the last item is
	 * added. firstChildX is the left coordinate of the first child.
	 */
	private int adapterSize, maxX = Integer.MAX_VALUE, firstChildX = 0;
	private DataSetObserver dataObserver = new AdapterDataObserver(this);
	private android.view.GestureDetector.OnGestureListener gestureListener = new ItemGestureListener(this);
	
	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		resetState();
	}
	
	private synchronized void resetState() {
		leftViewIndex = -1;
		rightViewIndex = 0;
		firstChildX = 0;
		displayOffset = 0;
		currentX = 0;
		maxX = Integer.MAX_VALUE;
		
		scroller = new Scroller(getContext());
		
		gestureDetector = new GestureDetector(getContext(), gestureListener);
	}
	
	private void fillList(final int dx) {
		View edge = getChildAt(getChildCount() - 1);
		addViewsRight(edge != null ? edge.getRight() : 0, dx);
		edge = getChildAt(0);
		addViewsLeft(edge != null ? edge.getLeft() : 0, dx);
	}
	
	private void addViewsRight(int edgeX, final int dx) {
		// Worked case: width 250, dx 0, and three items each 100 wide. Items 0, 1 and 2 are added
		// as edgeX goes 100, 200, 300, and adding item 2 sets maxX to 0 + 300 - 250 = 50.
		while (edgeX + dx < getWidth() && rightViewIndex < adapter.getCount()) {
			View newRightChild = adapter.getView(rightViewIndex, recycledViews.poll(), this);
			addAndMeasureChild(newRightChild, -1);
			edgeX += newRightChild.getMeasuredWidth();
			
			if (rightViewIndex == adapter.getCount() - 1) {
				maxX = displayOffset + edgeX - getWidth();
			}
			
			// Content narrower than the view would give a negative maxX, so it is held at 0 and no
			// scrolling happens.
			if ( maxX < 0) {
				maxX = 0;
			}
			
			rightViewIndex++;
		}
	}
	
	private void addAndMeasureChild(final View child, final int viewPos) {
		LayoutParams params = child.getLayoutParams();
		
		if (params == null) {
			params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		}
		
		addViewInLayout(child, viewPos, params, true);
		// Children are measured AT_MOST the view's own size, so a child can be narrower than the
		// view but not wider.
		child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
	}
	
	synchronized final void reset() {
		resetState();
		removeAllViewsInLayout();
		requestLayout();
	}
	
	private void removeOffscreenViews(final int dx) {
		View child = getChildAt(0);
		
		// Example: moving from displayOffset 0 to currentX 120 gives dx -120. A first child with
		// right edge 100 would end at -20, so it is recycled, firstChildX becomes 100 and
		// leftViewIndex rises by one.
		while (child != null && child.getRight() + dx <= 0) {
			firstChildX += child.getMeasuredWidth();
			recycledViews.offer(child);
			removeViewInLayout(child);
			leftViewIndex++;
			child = getChildAt(0);
		}
		
		child = getChildAt(getChildCount() - 1);
		
		while (child != null && child.getLeft() + dx >= getWidth()) {
			recycledViews.offer(child);
			removeViewInLayout(child);
			rightViewIndex--;
			child = getChildAt(getChildCount() - 1);
		}
	}
	
	private void addViewsLeft(int edgeX, final int dx) {
		while (edgeX + dx > 0 && leftViewIndex >= 0) {
			View newLeftChild = adapter.getView(leftViewIndex, recycledViews.poll(), this);
			addAndMeasureChild(newLeftChild, 0);
			edgeX -= newLeftChild.getMeasuredWidth();
			leftViewIndex--;
			firstChildX -= newLeftChild.getMeasuredWidth();
		}
	}
	
	private void positionChildren(final int dx) {
		if (getChildCount() > 0) {
			// Continuing the example, firstChildX becomes 100 - 120 = -20, so the new first child
			// is laid out 20 pixels past the left edge.
			firstChildX += dx;
			
			int left = firstChildX;
			
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				int width = child.getMeasuredWidth();
				int height = child.getMeasuredHeight();
				child.layout(left, 0, left + width, height);
				left += (width + child.getPaddingRight());
			}
		}
	}
	
	protected boolean onDown(final MotionEvent e) {
		scroller.forceFinished(true);
		return true;
	}
	
	protected boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
		synchronized (this) {
			// The velocity is negated because the Scroller works in scroll offset: a leftward
			// swipe raises currentX. The bounds are 0..maxX.
			scroller.fling(currentX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		}
		
		requestLayout();
		return true;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final boolean handled = super.dispatchTouchEvent(event);
		// Children see the event first, and the gesture detector sees every event as well. The
		// event counts as handled if either took it.
		boolean isGestureDetector = gestureDetector.onTouchEvent(event);
		return handled | isGestureDetector;
	}
	
	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}
	
	@Override
	public View getSelectedView() {
		return null;
	}
	
	@Override
	protected synchronized void onLayout(boolean changed, final int l, final int t, final int r, final int b) {
		super.onLayout(changed, l, t, r, b);
		
		if (adapter != null) {
			// All children are rebuilt from scratch while the scroll position is kept, since
			// resetState zeroes currentX.
			if (dataChanged) {
				final int oldCurrentX = currentX;
				resetState();
				removeAllViewsInLayout();
				currentX = oldCurrentX;
				dataChanged = false;
			}
			
			if (scroller.computeScrollOffset()) {
				final int scrollx = scroller.getCurrX();
				currentX = scrollx;
			}
			
			if (currentX <= 0) {
				currentX = 0;
				scroller.forceFinished(true);
			}
			
			if (currentX >= maxX) {
				currentX = maxX;
				scroller.forceFinished(true);
			}

			// Offscreen views are removed before filling so the recycled queue can hand them back
			// as convert views. displayOffset is set last so the next pass measures dx from this
			// one.
			final int dx = displayOffset - currentX;
			removeOffscreenViews(dx);
			fillList(dx);
			positionChildren(dx);
			displayOffset = currentX;
			
			if (!scroller.isFinished()) {
				post(new LayoutRequester(this));
			}
		}
	}
	
	public synchronized void scrollTo(int x) {
		// The scroll animates from currentX to x over the Scroller's default duration, and
		// onLayout clamps an x outside 0..maxX.
		scroller.startScroll(currentX, 0, x - currentX, 0);
		requestLayout();
	}
	
	@Override
	public void setAdapter(ListAdapter newAdapter) {
		if (adapter != null) {
			adapter.unregisterDataSetObserver(dataObserver);
		}
		
		adapter = newAdapter;
		// newAdapter must not be null, since an observer is registered on it at once.
		adapter.registerDataSetObserver(dataObserver);
		reset();
	}
	
	public void setAdapterSize(int size) {
		this.adapterSize = size;
	}
	
	@Override
	public void setOnItemClickListener(final OnItemClickListener listener) {
		onItemClickListener = listener;
	}
	
	@Override
	public void setOnItemLongClickListener(final OnItemLongClickListener listener) {
		onItemLongClickListener = listener;
	}
	
	@Override
	public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}
	
	@Override
	public void setSelection(int position) {
		
	}
}
