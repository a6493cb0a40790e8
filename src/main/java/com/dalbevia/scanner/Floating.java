package com.dalbevia.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 识别框：竖放的充值卡区域(宽:高 = scale)，在屏幕中央，左右各留6像素；框外半透明遮罩
 */
public class Floating extends View {

	/** 识别框的宽高比 */
	public static float scale = 162f / 200f;

	/** 识别框在屏幕上的位置和大小(像素) */
	public float mLeft;
	public float mTop;
	public float rectWidth;
	public float rectHeight;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Floating(Context context, AttributeSet attrs) {
		super(context, attrs);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		mLeft = 6;
		rectWidth = dm.widthPixels - 2 * mLeft;
		rectHeight = rectWidth / scale;
		mTop = Math.max(0, (dm.heightPixels - rectHeight) / 2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float right = mLeft + rectWidth;
		float bottom = mTop + rectHeight;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0x80000000);
		canvas.drawRect(0, 0, getWidth(), mTop, paint);
		canvas.drawRect(0, mTop, mLeft, bottom, paint);
		canvas.drawRect(right, mTop, getWidth(), bottom, paint);
		canvas.drawRect(0, bottom, getWidth(), getHeight(), paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setColor(Color.GREEN);
		canvas.drawRect(mLeft, mTop, right, bottom, paint);
	}
}
