/*
 * Draws a stroked rectangle border over the image, then thicker L-shaped brackets at each of the
 * four corners. Both are drawn in one colour.
 */
package com.dalbevia.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImage extends ImageView {
	private int borderColor = Color.GREEN;
	private String text;
	private int borderwidth = 8;
	private int lineW = 16;
	private int lineL = 28;

	public MyImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	/**
	 * Takes effect on the next draw; unlike setText, this does not call invalidate.
	 */
	public void setColor(int newcolor) {
		borderColor = newcolor;
	}

	public void setBorderWidth(int newBorderwidth) {
		borderwidth = newBorderwidth;
	}
	
	public void setText(String atext) {
		text = atext;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
			Rect rect = canvas.getClipBounds();
			// Pulls the right and bottom edges in by one pixel so that those border lines fall on
			// the last drawn pixel rather than just outside it.
			rect.bottom--;
			rect.right--;
			Paint paint = new Paint();
			paint.setColor(borderColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(borderwidth);
			canvas.drawRect(rect, paint);

			int w = getWidth();
			int h = getHeight();
			paint.setStrokeWidth(lineW);
			// Each corner gets two lines of length lineL (28) with stroke lineW (16), centred on
			// the view edge, so about half of each stroke's width lies outside the view.
			canvas.drawLine(0, 0, lineL, 0, paint);
			canvas.drawLine(0, 0, 0, lineL, paint);
			canvas.drawLine(w, 0, w - lineL, 0, paint);
			canvas.drawLine(w, 0, w, lineL, paint);
			canvas.drawLine(0, h, 0, h - lineL, paint);
			canvas.drawLine(0, h, lineL, h, paint);
			canvas.drawLine(w, h, w, h - lineL, paint);
			canvas.drawLine(w, h, w - lineL, h, paint);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
