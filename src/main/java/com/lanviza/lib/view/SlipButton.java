package com.lanviza.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanviza.view.lib.R;

/**
 * 开关按钮：点击切换开/关，并回调监听器
 */
public class SlipButton extends View {

	/** 状态改变的回调，tag为设置监听器时给的标识 */
	public interface OnChangedListener {
		void OnChanged(String tag, boolean checkState);
	}

	private boolean checked = false;
	private String tag = "";
	private OnChangedListener listener;
	private final Bitmap onBitmap;
	private final Bitmap offBitmap;

	public SlipButton(Context context) {
		this(context, null);
	}

	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		onBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.my_switch_on);
		offBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.my_switch_off);
		setClickable(true);
	}

	/** 设置状态，不回调监听器 */
	public void setChecked(boolean checked) {
		this.checked = checked;
		invalidate();
	}

	public boolean isChecked() {
		return checked;
	}

	public void setOnChangedListener(String tag, OnChangedListener listener) {
		this.tag = tag;
		this.listener = listener;
	}

	@Override
	public boolean performClick() {
		checked = !checked;
		invalidate();
		if (listener != null) {
			listener.OnChanged(tag, checked);
		}
		return super.performClick();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			performClick();
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Bitmap bitmap = checked ? onBitmap : offBitmap;
		if (bitmap != null) {
			setMeasuredDimension(resolveSize(bitmap.getWidth(), widthMeasureSpec),
					resolveSize(bitmap.getHeight(), heightMeasureSpec));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap bitmap = checked ? onBitmap : offBitmap;
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, 0, 0, null);
		}
	}
}
