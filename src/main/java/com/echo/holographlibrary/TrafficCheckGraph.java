package com.echo.holographlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 流量环形图：饼图外再画外圈、内圈两张图，点击时报告点中的块
 */
public class TrafficCheckGraph extends PieGraph {

	private Bitmap outerBitmap;
	private Bitmap innerBitmap;
	private OnSliceClickListener sliceClickListener;
	private final Rect bounds = new Rect();

	public TrafficCheckGraph(Context context) {
		super(context);
	}

	public TrafficCheckGraph(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 第index块 */
	public Slice getSlice(int index) {
		return (Slice) getSlices().get(index);
	}

	public void setOnSliceClickedListener(OnSliceClickListener listener) {
		sliceClickListener = listener;
	}

	/** 外圈图 */
	public void setBackgroundOutBitmap(Bitmap bitmap) {
		outerBitmap = bitmap;
		postInvalidate();
	}

	/** 内圈图 */
	public void setBackgroundInnerBitmap(Bitmap bitmap) {
		innerBitmap = bitmap;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int side = Math.min(getWidth(), getHeight());
		bounds.set((getWidth() - side) / 2, (getHeight() - side) / 2, (getWidth() + side) / 2, (getHeight() + side) / 2);
		if (outerBitmap != null) {
			canvas.drawBitmap(outerBitmap, null, bounds, null);
		}
		super.onDraw(canvas);
		if (innerBitmap != null) {
			int inset = side / 4;
			Rect inner = new Rect(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
			canvas.drawBitmap(innerBitmap, null, inner, null);
		}
	}

	/**
	 * 点中的块：按从顶部顺时针的角度找
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP || sliceClickListener == null) {
			return true;
		}
		double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f)) + 90;
		if (angle < 0) {
			angle += 360;
		}
		float total = 0;
		for (PieSlice slice : getSlices()) {
			total += slice.getValue();
		}
		float start = 0;
		for (int i = 0; i < getSlices().size() && total > 0; i++) {
			float sweep = getSlices().get(i).getValue() / total * 360f;
			if (angle >= start && angle < start + sweep) {
				sliceClickListener.onClick(i);
				break;
			}
			start += sweep;
		}
		return true;
	}
}
