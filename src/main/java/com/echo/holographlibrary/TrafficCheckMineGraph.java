/*
 * Draws a ring chart: each Slice becomes a ring sector whose sweep is its share of the total
 * value, drawn over an outer background bitmap, with an inner bitmap centred on top. The outer
 * bitmap alone sets the drawing size. The setters post a redraw, and onDraw rebuilds every slice's
 * Path on each pass. onTouchEvent hit-tests those same paths, so a tap can only match a slice
 * after a draw. startAnimation runs a 0-to-1 ValueAnimator whose updates go to a
 * SliceAnimationUpdateListener built with this view.
 */
package com.echo.holographlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.lanviza.chart.R;

import java.util.ArrayList;

public class TrafficCheckMineGraph extends View {

	/**
	 * Slice click callback; the selected colour is drawn only while it is set.
	 */
	private OnSliceClickListener ll;

	/**
	 * 整体图片大小
	 */
	private int height = 0;
	private int width = 0;

	/**
	 * 存放片的列表
	 */
	ArrayList<Slice> slices = new ArrayList<Slice>();

	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * 画板
	 */
	private Paint paint = new Paint();
	/**
	 * Used twice in onDraw: as pixels taken off the outer radius, and as degrees of gap cut from
	 * the start of each slice's sweep.
	 */
	private int padding;
	/**
	 * 圆环占圆的比例
	 */
	private int dn;
	/**
	 * 当前点击切片
	 */
	private int selected = -1;
	private boolean drawn = false;

	/**
	 * One oval reused by every arcTo call, so onDraw allocates no rectangle per slice.
	 */
	private RectF bounds = new RectF();
	private ValueAnimator tween; // 动画效果
	// 动画效果插入值
	private Interpolator interpolator;
	private Animator.AnimatorListener animationListener; // 动画效果监听器
	// 外圆图片背景
	private Bitmap cb_imageset = null;
	// 内圆图片背景
	private Bitmap gb_imageset = null;
	/**
	 * Animation length in milliseconds, read by startAnimation when it builds the tween.
	 */
	private int mDuration = 300; // 位移动画效果时间
	public TrafficCheckMineGraph(Context context) {
		this(context, null);
	}

	public TrafficCheckMineGraph(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 控件初始化
	 */
	public TrafficCheckMineGraph(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs);
		this.context = context;
		TypedArray values = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.PieGraph, 0, 0);
		// Attribute index 0 is the inner ratio dn, which onDraw reads out of 255; 0 gives an inner
		// radius of zero.
		dn = values.getInt(0, 0);
		// Index 1 is the padding in pixels; both values default to 0 when the attribute is absent.
		padding = values.getDimensionPixelSize(1,
				0);
		values.recycle();
	}

	/**
	 * 获取Slice 切片
	 * 
	 * @param n
	 *            索引
	 */
	public Slice getSlice(int n) {
		return this.slices.get(n);
	}

	/**
	 * 动画开始
	 */
	public void startAnimation() {
		// Cancel any running tween first so two animators never update the slices at once.
		if (tween != null) {
			tween.cancel();
		}

		// Nonzero values become the start values before the tween runs; zero-valued slices keep
		// whatever start value they already had.
		for (Slice s : slices) {
			if (s.getValue() != 0)
				s.setStartValue(s.getValue());
		}

		tween = ValueAnimator.ofFloat(new float[] { 0, 1 });
		tween.setDuration(getDuration());

		// The default interpolator is stored in the field, so getInterpolator returns it after the
		// first start.
		if (interpolator == null) {
			interpolator = new LinearInterpolator();
		}

		tween.setInterpolator(interpolator);

		if (animationListener != null) {
			tween.addListener(animationListener);
		}
		tween.addUpdateListener(new SliceAnimationUpdateListener(this));

		tween.start();
	}

	/**
	 * 向列表中添加一组切分
	 */
	public void addSlice(Slice s) {
		this.slices.add(s);
		postInvalidate();
	}

	/**
	 * 获取动画执行多久
	 */
	public int getDuration() {
		return mDuration;
	}

	/**
	 * 获取动画插值器
	 * 
	 * @return 插值器
	 */
	public Interpolator getInterpolator() {
		return interpolator;
	}

	/**
	 * Returns the live list rather than a copy; edits made through it show only on the next
	 * redraw.
	 */
	public ArrayList<Slice> getSlices() {
		return slices;
	}

	/**
	 * 渲染图形
	 */
	@Override
	public void onDraw(Canvas canvas) {
		// 重置画板
		paint.reset();
		// 画板抗锯齿
		paint.setAntiAlias(true);

		// 总值
		float total = 0.0f;
		// 宽度
		float halfSizeX = width / 2;
		// 高度
		float halfSizeY = height / 2;
		// 大的圆比较大
		float largeCircle = (halfSizeX < halfSizeY) ? halfSizeX : halfSizeY;
		// The radius fits the smaller half-dimension minus padding: a 400x300 bitmap with padding
		// 10 gives 150-10=140, and dn 128 then gives an inner radius of 128*140/255, about 70.3.
		largeCircle -= padding;
		// 内圆大小
		float smallCircle = dn * largeCircle / 255.0f;
		// 赋值总值
		for (Slice s : slices) {
			total += s.getValue();
		}

		// Android angles run clockwise from three o'clock, so 270 starts the first slice at twelve
		// o'clock.
		float currentAngle = 270;
		// 画外圆
		paint.setColor(Color.BLACK);
		if (cb_imageset == null) {
			setBackgroundOutBitmap(BitmapFactory.decodeResource(this.getResources(),	R.drawable.mine_traffic_out_circle));
		}
		// 绘制背景
		canvas.drawBitmap(cb_imageset, 0, 0, paint);
		// 画切片
		int index = 0;
		for (Slice slice : slices) {
			Path p = slice.getPath();
			p.reset();

			boolean selected = (index == this.selected);

			// The selected colour applies only while a listener is set.
			if (selected && ll != null) {
				paint.setColor(slice.getSelectedColor());
			} else {
				paint.setColor(slice.getColor());
			}

			float value = slice.getValue();
			// 计算角度
			float angle = total == 0 ? 0 : 360 * (value / total);

			// 如果只有一环
			if (total != 0 && slice.getValue() == total) {
				// A slice holding the whole total is drawn as a single outer arc of 359 degrees,
				// with no inner arc and no gap.
				bounds.set(halfSizeX - largeCircle, halfSizeY - largeCircle,
						halfSizeX + largeCircle, halfSizeY + largeCircle);
				p.arcTo(bounds, 270, 359);
				if (slices.size() == 1) {
					paint.setColor(slice.getSelectedColor());
				}
			} else {
				bounds.set(halfSizeX - largeCircle, halfSizeY - largeCircle,
						halfSizeX + largeCircle, halfSizeY + largeCircle);
				// Outer arc forward, then inner arc backwards, then close: values 1 and 3 give 90
				// and 270 degrees, and with padding 10 the first outer arc starts at 280 and
				// sweeps 80, while its inner arc starts at 360 and sweeps -80.
				p.arcTo(bounds, currentAngle + padding, angle - padding);

				bounds.set(halfSizeX - smallCircle, halfSizeY - smallCircle,
						halfSizeX + smallCircle, halfSizeY + smallCircle);
				p.arcTo(bounds, currentAngle + padding + (angle - padding),
						-(angle - padding));
			}

			p.close();

			// The region holds the outer circle's bounding square, truncated to ints.
			slice.getRegion().set((int) (halfSizeX - largeCircle),
					(int) (halfSizeY - largeCircle),
					(int) (halfSizeX + largeCircle),
					(int) (halfSizeY + largeCircle));

			canvas.drawPath(p, paint);

			currentAngle += angle;
			index++;
		}
		// 画内圆
		paint.setColor(Color.BLACK);
		if (gb_imageset == null) {
			// The default inner bitmap is decoded once and kept, then centred using integer
			// halves.
			gb_imageset = BitmapFactory.decodeResource(this.getResources(),	R.drawable.mine_traffic_inner_circle);
		}
	    canvas.drawBitmap(gb_imageset, width / 2
					- gb_imageset.getWidth() / 2, height / 2
					- gb_imageset.getHeight() / 2, paint);

		drawn = true;
	}

	/**
	 * 在固定区域内抬起时通知切片点击
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// 得到当前点
		Point p = new Point();
		p.x = (int) e.getX();
		p.y = (int) e.getY();
		// 仅响应固定区域内的触摸
		if (100 < p.x && p.x < 380 && 80 < p.y && p.y < 300) {

			// Only ACTION_UP inside the fixed pixel box is handled; every other action or position
			// does nothing.
			switch (e.getAction()) {
			case MotionEvent.ACTION_UP:
				// Reset first so that a tap outside every slice reports -1.
				selected = -1;
				Region clip = new Region(0, 0, getWidth(), getHeight());
				Region r = new Region();
				// Each path becomes a region clipped to the view; if several contain the point,
				// the last index wins.
				for (int i = 0; i < slices.size(); i++) {
					r.setPath(slices.get(i).getPath(), clip);
					if (r.contains(p.x, p.y)) {
						selected = i;
					}
				}
				if (ll != null) {
					ll.onClick(selected);
				}
				break;
			}
		}

		// Returning true even for ignored events consumes ACTION_DOWN, so the following ACTION_UP
		// is delivered here.
		return true;
	}

	/**
	 * 添加动画监听
	 * 
	 * @param listener
	 *            动画监听事件
	 */
	public void setAnimationListener(Animator.AnimatorListener listener) {
		this.animationListener = listener;
	}

	/**
	 * 设置中心背景图片
	 */
	public void setBackgroundInnerBitmap(Bitmap backgroundImage) {
		this.gb_imageset = backgroundImage;
		postInvalidate();
	}

	/**
	 * 设置背景图片
	 */
	public void setBackgroundOutBitmap(Bitmap backgroundImage) {
		this.cb_imageset = backgroundImage;
		// Only this setter sets width and height, so onDraw sizes the ring from this bitmap; onDraw
		// hands the default bitmap in here too, and the redraw that follows draws the ring.
		this.width = backgroundImage.getWidth();
		this.height = backgroundImage.getHeight();
		postInvalidate();
	}

	/**
	 * 设置时间
	 */
	public void setDuration(int duration) {
		this.mDuration = duration;
	}

	/**
	 * 设置内层比例
	 * 
	 * @param ratio
	 *            内层比例
	 */
	public void setInnerCircleRatio(int ratio) {
		this.dn = ratio;
		postInvalidate();
	}

	/**
	 * 设置动画插值器
	 * 
	 * @param interpolator
	 *            插值器
	 */
	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	/**
	 * 设置切片监听器
	 */
	public void setOnSliceClickedListener(OnSliceClickListener listener) {
		this.ll = listener;
	}

	/**
	 * 设置填充当量
	 */
	public void setPadding(int padding) {
		this.padding = padding;
		postInvalidate();
	}

	/**
	 * 设置切片列表
	 */
	public void setSlices(ArrayList<Slice> slices) {
		// Stores the caller's list itself, so later edits to it change what is drawn.
		this.slices = slices;
		postInvalidate();
	}
}
