package com.lanviza.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

/**
 * 自动轮播的Gallery
 */
@SuppressWarnings("deprecation")
public class MyGallery extends Gallery implements AdapterView.OnItemSelectedListener {

	/** 选中项改变的回调 */
	public interface MyOnItemSelectedListener extends AdapterView.OnItemSelectedListener {
	}

	/** 轮播间隔(毫秒) */
	private static final long INTERVAL = 4000;

	private int imgCount;
	private boolean autoPlay;
	private boolean running;
	private MyOnItemSelectedListener myListener;

	private final Runnable nextTask = new Runnable() {
		@Override
		public void run() {
			if (running && imgCount > 1) {
				setSelection(getSelectedItemPosition() + 1, true);
				postDelayed(this, INTERVAL);
			}
		}
	};

	public MyGallery(Context context) {
		super(context);
		super.setOnItemSelectedListener(this);
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnItemSelectedListener(this);
	}

	/**
	 * @param count    图片数
	 * @param autoPlay 是否自动轮播
	 */
	public void setImgCount(int count, boolean autoPlay) {
		this.imgCount = count;
		this.autoPlay = autoPlay;
	}

	public void setMyOnItemSelectedListener(MyOnItemSelectedListener listener) {
		myListener = listener;
	}

	public void startAnim() {
		removeCallbacks(nextTask);
		running = autoPlay;
		if (running) {
			postDelayed(nextTask, INTERVAL);
		}
	}

	public void stopAnim() {
		running = false;
		removeCallbacks(nextTask);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (myListener != null) {
			myListener.onItemSelected(parent, view, position, id);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		if (myListener != null) {
			myListener.onNothingSelected(parent);
		}
	}
}
