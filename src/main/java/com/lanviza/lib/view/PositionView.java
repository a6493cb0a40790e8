package com.lanviza.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图的位置指示点
 */
public class PositionView extends View {

	private int count;
	private int position;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PositionView(Context context) {
		super(context);
	}

	public PositionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * @param count    点的个数
	 * @param position 当前位置
	 */
	public void setPosition(int count, int position) {
		this.count = count;
		this.position = position;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = 3 * getResources().getDisplayMetrics().density;
		float gap = radius * 4;
		float start = (getWidth() - gap * (count - 1)) / 2f;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == position ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(start + i * gap, getHeight() / 2f, radius, paint);
		}
	}
}
