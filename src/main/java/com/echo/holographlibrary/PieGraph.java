package com.echo.holographlibrary;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * 饼图：各块按值的比例从顶部顺时针画出，中间可留空心；animateToGoalValues()把各块从当前值动画到目标值
 */
public class PieGraph extends View {

	private final ArrayList<PieSlice> slices = new ArrayList<PieSlice>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	/** 空心圆半径占半径的比例(0-255) */
	private int innerCircleRatio = 128;
	private int duration = 300;
	private Interpolator interpolator = new LinearInterpolator();
	private Animator.AnimatorListener animationListener;

	public PieGraph(Context context) {
		super(context);
	}

	public PieGraph(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInnerCircleRatio(int ratio) {
		innerCircleRatio = ratio;
		postInvalidate();
	}

	public ArrayList<PieSlice> getSlices() {
		return slices;
	}

	/** 清空各块 */
	public void removeSlices() {
		slices.clear();
		postInvalidate();
	}

	/** 加一块 */
	public void addSlice(PieSlice slice) {
		slices.add(slice);
		postInvalidate();
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	public void setAnimationListener(Animator.AnimatorListener listener) {
		animationListener = listener;
	}

	/** 各块从当前值动画到目标值 */
	public void animateToGoalValues() {
		for (PieSlice slice : slices) {
			slice.oldValue = slice.value;
		}
		ValueAnimator animator = ValueAnimator.ofFloat(new float[] { 0f, 1f });
		animator.setDuration(duration);
		animator.setInterpolator(interpolator);
		if (animationListener != null) {
			animator.addListener(animationListener);
		}
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float fraction = (Float) animation.getAnimatedValue();
				for (PieSlice slice : slices) {
					slice.value = slice.oldValue + (slice.goalValue - slice.oldValue) * fraction;
				}
				postInvalidate();
			}
		});
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float total = 0;
		for (PieSlice slice : slices) {
			total += slice.value;
		}
		if (total <= 0) {
			return;
		}
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
		float start = -90;
		for (PieSlice slice : slices) {
			float sweep = slice.value / total * 360f;
			paint.setColor(slice.color);
			canvas.drawArc(bounds, start, sweep, true, paint);
			start += sweep;
		}
		if (innerCircleRatio > 0) {
			paint.setColor(0xFFFFFFFF);
			canvas.drawCircle(cx, cy, radius * innerCircleRatio / 255f, paint);
		}
	}
}
