/*
 * Draws a circular gauge: a full background ring, a progress arc sweeping 360 degrees times rest
 * divided by maxValue, and an optional image centred inside the ring. Colours, values and the
 * image resource come from XML attributes in the constructor, and setters can change them later.
 * Only setBitmap requests a redraw.
 */
package com.lanviza.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lanviza.lib.tools.DipUtil;
import com.lanviza.view.lib.R;

public class MySmallRoundBar extends View {

	private Context mContext = null;
	private int roundColor;
	private int roundProgressColor;

	private int roundWidth = 20;

	// 画笔
	private Paint paint = null;
	// 显示占多少
	private float rest;
	// 显示总数
	private float maxValue;
	private int maxAngel = 360;
	/**
	 * Centre image, cached here once onDraw decodes it from imageResounrces, so the resource is
	 * decoded on the first draw only.
	 */
	private Bitmap bitmap = null;

	public MySmallRoundBar(Context context) {
		this(context, null);
	}

	public MySmallRoundBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private int imageResounrces;

	public MySmallRoundBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		paint = new Paint();
		// The ring width defaults to 7dp; setRoundWidth can change it.
		roundWidth = DipUtil.Dp2px(mContext, 7);

		TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.MySmallRoundBar);

		// 颜色相关属性的获取
		roundColor = mTypedArray.getColor(R.styleable.MySmallRoundBar_roundColor,
				Color.rgb(217, 226, 238));
		roundProgressColor = mTypedArray.getColor(
				R.styleable.MySmallRoundBar_roundProgressColor,
				Color.rgb(00, 134, 208));

		// 最大进度比例参数的获取
		imageResounrces = mTypedArray.getResourceId(
				R.styleable.MySmallRoundBar_ImageResources, -1);
		// When unset, max and rest both default to -1, giving a ratio of 1, so the progress arc
		// then spans the whole ring.
		maxValue = mTypedArray.getFloat(R.styleable.MySmallRoundBar_roundMax, -1);
		rest = mTypedArray.getFloat(R.styleable.MySmallRoundBar_roundRest, -1);
		mTypedArray.recycle();

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int centre = getWidth() / 2; // 获取圆心的x坐标
		// The stroke is centred on the path, so the radius is inset by half the width to keep the
		// ring inside the view; e.g. width 200 and roundWidth 20 give centre 100 and radius 90.
		int radius = centre - roundWidth / 2;// 圆环的半径
		int bitmapRadius = centre - roundWidth;
		// Side of the square inscribed in the ring's inner circle (bitmapRadius times the square
		// root of 2); with bitmapRadius 80 it is about 113, so the image spans roughly 43 to 157
		// on both axes.
		float bitmapWith = (float) Math.sqrt(bitmapRadius * bitmapRadius
				+ bitmapRadius * bitmapRadius);

		paint.setStyle(Paint.Style.STROKE); // 设置空心
		paint.setAntiAlias(true); // 消除锯齿

		// 位图
		if (bitmap != null && !bitmap.isRecycled())
			canvas.drawBitmap(
					bitmap,
					null,
					new RectF(centre - bitmapWith / 2f, centre - bitmapWith / 2f,
							centre + bitmapWith / 2f, bitmapWith / 2f + centre),
					paint);
		else {
			if (imageResounrces != -1) {

				bitmap = BitmapFactory.decodeResource(mContext.getResources(),
						imageResounrces);
				canvas.drawBitmap(
						bitmap,
						null,
						new RectF(centre - bitmapWith / 2f,
								centre - bitmapWith / 2f, centre + bitmapWith
										/ 2f, bitmapWith / 2f + centre), paint);

			}
		}

		paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
		paint.setColor(roundColor); // 设置圆环的颜色
		RectF oval4 = new RectF(centre - radius, centre - radius, centre + radius,
				centre + radius); // 用于定义的圆弧的形状和大小的界限
		paint.setStrokeCap(Paint.Cap.ROUND);

		// A 360 degree sweep closes the ring, so its start angle has no visible effect.
		canvas.drawArc(oval4, 180f, maxAngel, false, paint); // 画背景圆环

		RectF oval2 = new RectF(centre - radius, centre - radius, centre + radius,
				centre + radius);
		paint.setColor(roundProgressColor); // 设置进度圆环的颜色
		// 从90度开始画
		float restValue=rest / maxValue;
		// Angles run clockwise from three o'clock, so 90 is the bottom; e.g. rest 30 and maxValue
		// 120 give a 90 degree arc from bottom to left.
		canvas.drawArc(oval2, 90f, maxAngel * restValue, false, paint);

	}

	/**
	 * 设置 空心圈的宽度
	 * 
	 * @param roundWidth
	 */

	public void setRoundWidth(int roundWidth) {
		this.roundWidth = roundWidth;
	}

	/**
	 * 设置 中心位图
	 * 
	 * @param bitmap
	 */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		postInvalidate();
	}

	/**
	 * 设置剩余
	 * 
	 * @param rest
	 */
	public void setRest(float rest) {
		// Like the other value and colour setters, this waits for the next draw and does not
		// request one.
		this.rest = rest;
	}

	/**
	 * 设置 总量
	 * 
	 * @param maxValue
	 */

	public void setMaxValue(float maxValue) {
		this.maxValue = maxValue;
	}

	/**
	 * 设置 圆圈的颜色
	 * 
	 * @param roundColor
	 */

	public void setRoundColor(int roundColor) {
		this.roundColor = roundColor;
	}

	/**
	 * 设置 代表余量的圆圈颜色
	 * 
	 * @param roundProgressColor
	 */
	public void setRoundProgressColor(int roundProgressColor) {
		this.roundProgressColor = roundProgressColor;
	}

}
