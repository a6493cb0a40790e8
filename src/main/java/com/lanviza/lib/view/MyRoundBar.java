/*
 * Draws a circular gauge with several layers: a 250-degree track, a filled inner disc, a
 * remaining-value readout with its unit, an optional title and caption, fixed percentage labels,
 * and a coloured arc whose sweep shrinks as mProgress grows. The constructor reads colours and
 * sizes from R.styleable.MyRoundBar, and any dimension left at zero gets a default chosen by
 * screen width. Callers set maxValue, then call setRest, then start(); from then on onDraw drives
 * the animation itself, changing mProgress and calling invalidate() each frame until it settles.
 * setProgress2 is a separate animation that steps the value from the calling thread.
 */
package com.lanviza.lib.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.lanviza.sdk.utils.AndroidUtils;
import com.lanviza.view.lib.R;

import java.text.DecimalFormat;

public class MyRoundBar extends View {
	private Paint paint;
	
	private Context mContext;

	private int roundColor;

	private int roundProgressColor;

	/**
	 * Arc colour once the remaining percentage is 20 or less; roundTenProColor takes over at 10 or
	 * less.
	 */
	private int roundTwentyProColor;

	private int roundTenProColor;
	private int textColor;

	private float textSize;
	private float titleSize;
	private float txtSize;

	private float roundWidth;
	/**
	 * Progress value that counts as full scale; mProgress is divided by it for the percentage and
	 * the arc sweep.
	 */
	private int maxPercent = 100;
	/**
	 * The arc shows the remaining part, maxPercent - mProgress; the value -1, set by
	 * setRoundColor, hides the numeric readout.
	 */
	private float mProgress;

	private boolean textIsDisplayable;
	private int style;

	public static final int STROKE = 0;
	public static final int FILL = 1;
	/**
	 * True while the setRest animation is still climbing; cleared at the peak, after which the
	 * readout shows restValue exactly.
	 */
	boolean isNormal = true;
	/**
	 * Last value reached during the climb; while it equals targetProgress, onDraw is in the
	 * falling phase.
	 */
	int mStore = 0;
	/**
	 * Gates both the progress arc and the frame-by-frame animation in onDraw.
	 */
	boolean isSetProgress = false;
	float textWidth;

	/**
	 * Track sweep in degrees; starting at 145 it ends at 35, which leaves a gap at the bottom.
	 */
	private int maxAngel = 250;
	/**
	 * Value the setRest animation settles on after its overshoot.
	 */
	private int mTemp = 0;

	/**
	 * Peak of the setRest animation, 10 above mTemp.
	 */
	private int targetProgress = 0;
	/**
	 * True gives a whole-number readout; false gives two decimals and splits values into GB.
	 */
	private boolean mTypeInt = true;

	public boolean ismTypeInt() {
		return mTypeInt;
	}

	public void setTypeInt(boolean mTypeInt) {
		this.mTypeInt = mTypeInt;
	}

	private String unit = "";
	private String title = "";
	private String text = "";
	private String dateValue = "";

	/**
	 * When this is "∞", the track uses textColor and the readout shows this string instead of a
	 * number.
	 */
	private String textUnit = "";

	/**
	 * Value that a progress of 0 stands for in the readout.
	 */
	private double maxValue;

	private double restValue;



	/**
	 * Ring radius saved by the last onDraw, used for touch hit testing.
	 */
	private int litterR;

	/**
	 * Extra inset of the inner disc beyond 20dp; it only gets a screen-width default when
	 * roundWidth was not set by attribute.
	 */
	private int circleTemp = 12;

	public MyRoundBar(Context context) {
		this(context, null);
		this.mContext = context;
	}

	public MyRoundBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.mContext = context;
	}

	/**
	 * Adds 0.5 before truncating, so the result rounds to nearest: at density 2.0, 15dp gives
	 * 30.5, which becomes 30.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public double getRestValue() {
		return restValue;
	}

	public void setRestValue(double restValue) {
		this.restValue = restValue;
	}

	public double getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(double maxValue) {
		this.maxValue = maxValue;
	}

	public MyRoundBar(Context mContext, AttributeSet attrs, int defStyle) {
		super(mContext, attrs, defStyle);
		this.mContext = mContext;
		paint = new Paint();

		TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs,
				R.styleable.MyRoundBar);
		roundColor = mTypedArray.getColor(R.styleable.MyRoundBar_roundColor,
				Color.rgb(217, 226, 238));
		roundProgressColor = mTypedArray.getColor(
				R.styleable.MyRoundBar_roundProgressColor,
				Color.rgb(0, 134, 208));
		roundTwentyProColor= mTypedArray.getColor(
				R.styleable.MyRoundBar_roundTwentyProColor,
				Color.rgb(255, 191, 0));
		roundTenProColor=  mTypedArray.getColor(
				R.styleable.MyRoundBar_roundTenProColor,
				Color.rgb(255, 84, 0));
		textColor = mTypedArray.getColor(R.styleable.MyRoundBar_textColor,
				Color.rgb(0, 134, 208));
		textSize = mTypedArray.getDimension(R.styleable.MyRoundBar_textSize, 0);
		titleSize = mTypedArray.getDimension(R.styleable.MyRoundBar_titleSize,
				0);
		txtSize = mTypedArray.getDimension(R.styleable.MyRoundBar_txtSize, 0);
		roundWidth = mTypedArray.getDimension(
				R.styleable.MyRoundBar_mRoundWidth, 0);
		// An Activity context is measured through AndroidUtils; any other context uses the
		// resource display metrics.
		DisplayMetrics dm;
		if (mContext instanceof Activity) {
			Activity activity = (Activity) mContext;
			dm = AndroidUtils.getDisplayMetricsMethod(activity);
		} else {
			dm = mContext.getResources().getDisplayMetrics();
		}
		int screenWidth = dm.widthPixels;
		// Unset dimensions get raw pixel sizes from four screen-width buckets: up to 500, 501 to
		// 540, 541 to 999, and 1000 or more. At 720 pixels wide this gives roundWidth 20,
		// circleTemp 30, textSize 32, txtSize 22 and titleSize 29.
		if (roundWidth == 0) {
			if (screenWidth <= 500) {
				roundWidth = 15;
				circleTemp = 13;
			} else if (screenWidth > 500 && screenWidth <= 540) {
				roundWidth = 17;
				circleTemp = 18;
			} else if (screenWidth > 540 && screenWidth < 1000) {
				roundWidth = 20;
				circleTemp = 30;
			} else {
				roundWidth = 28;
				circleTemp = 40;
			}
		}
		if (textSize == 0) {
			if (screenWidth <= 500) {
				textSize = 22;
			} else if (screenWidth > 500 && screenWidth <= 540) {
				textSize = 25;
			} else if (screenWidth > 540 && screenWidth < 1000) {
				textSize = 32;
			} else {
				textSize = 42;
			}
		}
		if (txtSize == 0) {
			if (screenWidth <= 500) {
				txtSize = 18;
			} else if (screenWidth > 500 && screenWidth <= 540) {
				txtSize = 21;
			} else if (screenWidth > 540 && screenWidth < 1000) {
				txtSize = 22;
			} else {
				txtSize = 30;
			}
		}
		if (titleSize == 0) {
			if (screenWidth <= 500) {
				titleSize = 22;
			} else if (screenWidth > 500 && screenWidth <= 540) {
				titleSize = 25;
			} else if (screenWidth > 540 && screenWidth < 1000) {
				titleSize = 29;
			} else {
				titleSize = 42;
			}
		}

		maxPercent = mTypedArray.getInteger(R.styleable.MyRoundBar_roundMax,
				100);
		textIsDisplayable = mTypedArray.getBoolean(
				R.styleable.MyRoundBar_textIsDisplayable, true);
		style = mTypedArray.getInt(R.styleable.MyRoundBar_style, 0);
		// getString gives null when the attribute is absent, which is why onDraw checks title,
		// text and dateValue for null.
		title = mTypedArray.getString(R.styleable.MyRoundBar_title);
		text = mTypedArray.getString(R.styleable.MyRoundBar_text);
		dateValue = mTypedArray.getString(R.styleable.MyRoundBar_dateValue);
		mTypedArray.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Both coordinates of the centre use half the width, so the gauge fills a square as wide
		// as the view. Subtracting half the stroke keeps the ring's outer edge on the view edge:
		// width 400 and stroke 20 give centre 200 and radius 190.
		int center = getWidth() / 2;
		int radius = (int) (center - roundWidth / 2);

		if (!getTextUnit().equals("∞")) {
			paint.setColor(roundColor);
		} else {
			paint.setColor(textColor);
		}
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(roundWidth);
		paint.setAntiAlias(true);

		RectF oval = new RectF(center - radius, center - radius, center
				+ radius, center + radius);

		paint.setStrokeCap(Paint.Cap.ROUND);

		litterR = radius;

		// Angles run clockwise from the positive x axis, so the track starts at the lower left and
		// ends at the lower right.
		canvas.drawArc(oval, 145, maxAngel, false, paint);

		// mProgress 40 with maxPercent 100 gives 40; the -1 from setRoundColor gives a negative
		// value, which skips the numeric readout below.
		int percent = (int) ((mProgress / (float) maxPercent) * 100);

		paint.setStrokeWidth(0f);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		paint.setTypeface(Typeface.DEFAULT_BOLD);

		Paint mPaint = new Paint();
		mPaint.setColor(roundColor);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setAntiAlias(true);
		mPaint.setTextSize(dip2px(mContext, 15));
		// The inner disc is inset from the ring's centre line by 20dp plus circleTemp.
		canvas.drawCircle(center, center, (radius - dip2px(mContext, 20))
				- circleTemp, mPaint);

		Paint mUnitPaint = new Paint();
		mUnitPaint.setColor(textColor);
		mUnitPaint.setStyle(Paint.Style.STROKE);
		mUnitPaint.setAntiAlias(true);
		mUnitPaint.setTextSize(textSize - dip2px(mContext, 5));
		mUnitPaint.setTypeface(Typeface.DEFAULT_BOLD);

		String mDrawStr = "";
		float valueWidth = 0;

		if (textIsDisplayable && percent >= 0 && style == STROKE) {
			if (!getTextUnit().equals("∞")) {
				// The readout is maxValue minus mProgress percent of it: maxValue 200 and
				// mProgress 40 give 200 - 80 = 120.
				double tempProPer = (mProgress * 0.01) * maxValue;

				if (mTypeInt) {
					mDrawStr = String.valueOf((int) Math.rint(maxValue
							- tempProPer));
					// After the peak (mStore at targetProgress, isNormal false) the readout
					// switches to restValue, so the number does not drift while the arc falls.
					if (mStore == targetProgress && !isNormal) {
						mDrawStr = String
								.valueOf((int) Math.rint(restValue));
					}
				} else {
					double temp = maxValue - tempProPer;
					valueWidth = (float) temp;
					DecimalFormat df = new DecimalFormat("##0.00");
					mDrawStr = df.format(valueWidth);
					if (mStore == targetProgress && !isNormal) {
						mDrawStr = df.format(restValue);
					}
				}
				textWidth = paint.measureText(mDrawStr);
			} else {
				mDrawStr = getTextUnit();
				textWidth = paint.measureText(mDrawStr);
			}

		} else if (dateValue != null && !"".equals(dateValue)) {
			// Reached when the numeric readout is off, for example after setRoundColor made
			// percent negative.
			mDrawStr = dateValue;
			textWidth = paint.measureText(mDrawStr);
		}

		float unitWidth = mUnitPaint.measureText(getUnit());

		// mDrawStr differs from dateValue whenever a number or "∞" was chosen; otherwise the date,
		// or an empty string, is drawn centred with no unit.
		if (!mDrawStr.equals(dateValue)) {
			if (!getTextUnit().equals("∞")) {
				if (!mTypeInt) {
					DecimalFormat df = new DecimalFormat("##0.00");
					// A value of 1024 or more is split into a whole GB count drawn above the
					// centre and a remainder, with getUnit(), drawn below it: 1536 shows "1 GB"
					// over "512.00". An exact multiple such as 2048 shows only "2 GB", centred.
					if (valueWidth / 1024 >= 1) {
						int mGb = (int) valueWidth / 1024;
						String mGbInfo = mGb + "";
						float gbTemp = paint.measureText(mGbInfo);

						if (valueWidth % 1024 != 0) {
							float mMbTemp = valueWidth % 1024;
							String mMbInfo = df.format(mMbTemp);
							if (mStore == targetProgress && !isNormal) {
								mMbInfo = df.format(restValue % 1024);
								mGbInfo = (int) (restValue / 1024) + "";
							}
							textWidth = paint.measureText(mMbInfo);

							// Each value is shifted left by half the unit width and its unit
							// starts where the value ends, so the pair is centred as a whole.
							canvas.drawText(mGbInfo, center - gbTemp / 2
									- unitWidth / 2, center - textSize / 3,
									paint);
							canvas.drawText("GB", center + gbTemp / 2
									- unitWidth / 2, center - textSize / 3,
									mUnitPaint);
							canvas.drawText(mMbInfo, center - textWidth / 2
									- unitWidth / 2, center + textSize, paint);
							canvas.drawText(getUnit(), center + textWidth
									/ 2 - unitWidth / 2, center + textSize,
									mUnitPaint);

						} else {
							int mGbTemp = (int) valueWidth / 1024;
							mGbInfo = mGbTemp + "";
							textWidth = paint.measureText(mGbInfo);

							canvas.drawText(mGbInfo, center - textWidth
									/ 2 - unitWidth / 2, center + textSize / 2,
									paint);
							canvas.drawText("GB", center + textWidth / 2
									- unitWidth / 2, center + textSize / 2,
									mUnitPaint);

						}

					} else {
						String mMbInfo = mDrawStr;
						if (mStore == targetProgress && !isNormal) {
							mMbInfo = df.format(restValue);
						}
						canvas.drawText(mMbInfo, center - textWidth / 2
								- unitWidth / 2, center + textSize / 2, paint);
						canvas.drawText(getUnit(), center + textWidth / 2
								- unitWidth / 2, center + textSize / 2,
								mUnitPaint);
					}
				} else {
					canvas.drawText(mDrawStr, center - textWidth / 2
							- unitWidth / 2, center + textSize / 2, paint);
					canvas.drawText(getUnit(), center + textWidth / 2
							- unitWidth / 2, center + textSize / 2, mUnitPaint);
				}
			} else {
				// "∞" is drawn centred with no unit.
				canvas.drawText(mDrawStr, center - textWidth / 2, center
						+ textSize / 2, paint);
			}
		} else {
			canvas.drawText(mDrawStr, center - textWidth / 2, center
					+ textSize / 2, paint);
		}

		if (getTitle() != null && !"".equals(getTitle())) {
			Paint tPaint = new Paint();
			tPaint.setColor(roundProgressColor);
			tPaint.setStyle(Paint.Style.STROKE);
			tPaint.setAntiAlias(true);
			tPaint.setTextSize(getTitleSize());
			textWidth = tPaint.measureText(getTitle());
			// The title baseline sits 1.5 text sizes above the centre, centred on its own measured
			// width.
			canvas.drawText(getTitle(), center - (textWidth / 2), center
					- (textSize * 1.5f), tPaint);
		}
		if (getText() != null && !"".equals(getText())) {
			Paint dPaint = new Paint();
			dPaint.setColor(roundProgressColor);
			dPaint.setStyle(Paint.Style.STROKE);
			dPaint.setAntiAlias(true);
			dPaint.setTextSize(getTxtSize());
			textWidth = dPaint.measureText(getText());
			// The caption baseline sits 2 text sizes below the centre.
			canvas.drawText(getText(), center - (textWidth / 2), center
					+ textSize * 2, dPaint);
		}

		// The percentage labels sit at fixed spots around the ring, placed from radius plus dp
		// offsets; they do not move with progress.
		Paint fontPaint = new Paint();
		fontPaint.setColor(textColor);
		fontPaint.setStyle(Paint.Style.STROKE);
		fontPaint.setTextSize(dip2px(mContext, 9));

		// 30 degrees in radians; since canvas y points down, "100%" lands below the right end of
		// the ring and "0%" below the left end.
		double degrees = Math.PI * 30 / 180;

		float x = (float) (center + radius * Math.cos(degrees) - dip2px(
				mContext, 22)
				- roundWidth);
		float y = (float) (center + radius * Math.sin(degrees))
				+ dip2px(mContext, 8);
		canvas.drawText("100%", x, y, fontPaint);

		float x4 = (float) (center - (radius * Math.cos(Math.PI / 180)))
				+ dip2px(mContext, 6);
		float y4 = (float) (center - (radius * Math.sin(Math.PI / 180)))
				+ dip2px(mContext, 15);
		canvas.drawText("10%", x4, y4, fontPaint);

		float x1 = (float) (center - (radius * Math.cos(Math.PI / 180))
				+ dip2px(mContext, 8));
		float y1 = (float) (center - (radius * Math.sin(Math.PI / 180)))
				- dip2px(mContext, 12);
		canvas.drawText("20%", x1, y1, fontPaint);

		float x3 = center - 10;
		float y3 = center - radius + roundWidth + 10;
		canvas.drawText("50%", x3, y3, fontPaint);

		float x2 = (float) (center - (radius * Math.cos(degrees))
				+ dip2px(mContext, 12));
		float y2 = (float) (center + (radius * Math.sin(degrees)
				+ dip2px(mContext, 8)));
		canvas.drawText("0%", x2, y2, fontPaint);


		RectF oval2 = new RectF(center - radius, center - radius, center
				+ radius, center + radius);

		switch (style) {
		case STROKE: {
			paint.setStrokeWidth(roundWidth);
			paint.setColor(roundProgressColor);
			paint.setStrokeWidth(roundWidth);
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.STROKE);
			// Colour follows the remaining percentage. Later checks override earlier ones, so 15
			// gives roundTwentyProColor and 8 gives roundTenProColor.
			int restPercent = 100 - ((int) ((mProgress / (float) maxPercent) * 100));

			if (restPercent > 20) {
				paint.setColor(roundProgressColor);
			}
			if (restPercent <= 20) {
				paint.setColor(roundTwentyProColor);
			}
			if (restPercent <= 10) {
				paint.setColor(roundTenProColor);
			}

			if (isSetProgress) {
				int drawProgress = 100 - percent;

				if (drawProgress > 0) {
					// -215 degrees is the same point as the track's 145, and the sweep is the
					// remaining share of 250: mProgress 75 of 100 gives 62.5 degrees.
					canvas.drawArc(
							oval2,
							-215,
							(maxAngel * (((float) maxPercent - mProgress)) / maxPercent),
							false, paint);
				}
				// Climb phase: each frame adds 1 and requests another draw until targetProgress is
				// reached; mStore records the value reached.
				if (mProgress <= (float) targetProgress && isNormal) {
					if (mProgress < (float) targetProgress) {
						mProgress = (int) (mProgress + 1.0f);
					}
					mStore = (int) mProgress;

					invalidate();

				}
				// Fall phase: each frame subtracts 1 until mProgress equals mTemp, and then no
				// more frames are requested. With rest 50 of maxValue 200, mTemp is 75 and
				// targetProgress is 85, so the value climbs from 0 to 85 and falls back to 75.
				if (mStore == targetProgress) {
					isNormal = false;
					if (mProgress - (float) mTemp > 0) {
						mProgress = (int) (mProgress - 1.0f);
						invalidate();
					}
				}
			}
			break;
		}
		default:
			break;
		}

	}

	Callback mCallback;

	public void setmCallback(Callback mCallback) {
		this.mCallback = mCallback;
	}

	public interface Callback {
		public void onTouch();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		whichCircle(event.getX(), event.getY(), event);
		// Returns the superclass result; the callback does not consume the event.
		return super.onTouchEvent(event);
	}

	private void whichCircle(float x, float y, MotionEvent event) {
		// The touch point is measured from the centre used by onDraw. It is then
		// tested against the ring radius saved by the last draw.
		float xTouch = x - (getWidth() / 2);
		float yTouch = y - (getWidth() / 2);

		if (xTouch * xTouch + yTouch * yTouch <= litterR * litterR) {
			// Only ACTION_DOWN fires the callback, so moves or lifts inside the ring do not.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (mCallback != null)
					mCallback.onTouch();
			}
		}
	}

	public synchronized int getMax() {
		return maxPercent;
	}


	public synchronized void setMax(int max) {
		if (max < 0) {
			throw new IllegalArgumentException("max not less than 0");
		}
		this.maxPercent = max;
	}

	public synchronized float getProgress() {
		return mProgress;
	}

	/**
	 * Besides the colour, this stops the progress arc and sets mProgress to -1, so the next draw
	 * shows only the track, disc, labels and any dateValue.
	 */
	public void setRoundColor(int roundColor) {
		isSetProgress = false;
		mProgress = -1;
		this.roundColor = roundColor;
		postInvalidate();
	}

	/**
	 * Needs maxValue set first, because the rest is taken as a percentage of it. mTemp becomes
	 * maxPercent minus the rounded remaining percentage, and targetProgress is 10 above it,
	 * truncated: rest 50 of 200 gives 75 and 85. Nothing animates until start() or another redraw.
	 */
	public synchronized void setRest(double mRestValue) {
		this.restValue = mRestValue;
		double temp = (mRestValue / maxValue) * 100.0;
		isNormal = true;
		isSetProgress = true;
		mProgress = 0;
		mTemp = (int) (maxPercent - Math.rint(temp));
		targetProgress = (int) (maxPercent - temp + 10.0);
	}

	/**
	 * Triggers the first draw; onDraw then keeps the setRest animation going by itself.
	 */
	public void start() {
		postInvalidate();
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDateValue(String dateValue) {
		this.dateValue = dateValue;
	}

	public String getDateValue() {
		return dateValue;
	}

	/**
	 * Sets progress directly, with no animation, and redraws; passing "∞" switches both the
	 * readout and the track colour.
	 */
	public void setTextUnit(String textUnit, int percent) {
		this.textUnit = textUnit;
		this.mProgress = percent;
		postInvalidate();
	}

	public String getTextUnit() {
		return textUnit;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Runs on the calling thread: climbs in steps of 5 every 60ms to 10 past maxPercent - progr,
	 * then falls in steps of 2 every 100ms to maxPercent - progr. It blocks that thread and holds
	 * the view's lock for the whole run. Example: maxPercent 100 and progr 33 climb 0, 5, …, 75,
	 * 77 and fall 75, 73, …, 67.
	 */
	public synchronized void setProgress2(final int progr) {
		isSetProgress = true;
		mTemp = maxPercent - progr;
		int temp = maxPercent - progr + 10;
		// This local shadows the field: the field holds the resting value, and the local holds the
		// last step drawn.
		int mTemp = 0;
		for (int i = 0; i <= temp; i += 5) {
			if (i <= temp) {
				setProgressBy(i);
				try {
					Thread.sleep(60);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
				mTemp = i;
			}
		}

		// The climb finishes exactly on temp even when temp is not a multiple of 5, so the fall
		// then runs.
		if (mTemp < temp) {
			setProgressBy(temp);
			mTemp = temp;
		}
		if (mTemp == temp) {

			// Peak and rest always differ by 10, so steps of 2 land exactly on the rest value;
			// steps above maxPercent are clamped by setProgressBy.
			while (mTemp - this.mTemp > 0) {
				mTemp -= 2;
				if (mTemp < 0) {
					break;
				}
				setProgressBy(mTemp);
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}

		}
	}

	/**
	 * Negative values throw and values above maxPercent are clamped; postInvalidate lets callers
	 * on other threads use it.
	 */
	public synchronized void setProgressBy(int progress) {
		if (progress < 0) {
			throw new IllegalArgumentException("progress not less than 0");
		}
		if (progress > maxPercent) {
			progress = maxPercent;
		}
		if (progress <= maxPercent) {
			mProgress = progress;
			postInvalidate();
		}
	}

	/**
	 * Same checks as setProgressBy, but with no redraw, so the change appears on the next draw.
	 */
	public synchronized void setProgressBy2(int progress) {
		if (progress < 0) {
			throw new IllegalArgumentException("progress not less than 0");
		}
		if (progress > maxPercent) {
			progress = maxPercent;
		}
		if (progress <= maxPercent) {
			mProgress = progress;
		}
	}

	public int getCricleColor() {
		return roundColor;
	}

	public void setCricleColor(int cricleColor) {
		this.roundColor = cricleColor;
	}

	public int getCricleProgressColor() {
		return roundProgressColor;
	}

	public void setCricleProgressColor(int cricleProgressColor) {
		this.roundProgressColor = cricleProgressColor;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public float getRoundWidth() {
		return roundWidth;
	}

	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
	}

	public float getTxtSize() {
		return txtSize;
	}

	public void setTxtSize(float txtSize) {
		this.txtSize = txtSize;
	}

	public float getTitleSize() {
		return titleSize;
	}

	public void setTitleSize(float titleSize) {
		this.titleSize = titleSize;
	}

}
