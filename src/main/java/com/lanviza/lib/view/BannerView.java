package com.lanviza.lib.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

/**
 * 轮播图：依次显示adapter的各项，start后每隔几秒切到下一张
 */
public class BannerView extends FrameLayout {

	/** 轮播间隔(毫秒) */
	private static final long INTERVAL = 4000;

	private BaseAdapter adapter;
	private int count;
	private int current;
	private boolean running;

	private final Runnable nextTask = new Runnable() {
		@Override
		public void run() {
			if (running && count > 1) {
				show((current + 1) % count);
				postDelayed(this, INTERVAL);
			}
		}
	};

	public BannerView(Context context) {
		super(context);
	}

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setAdapter(BaseAdapter adapter, Activity activity) {
		this.adapter = adapter;
		current = 0;
		removeAllViews();
		if (adapter != null && adapter.getCount() > 0) {
			show(0);
		}
	}

	private void show(int position) {
		if (adapter == null || position >= adapter.getCount()) {
			return;
		}
		View old = getChildCount() > 0 ? getChildAt(0) : null;
		View view = adapter.getView(position, null, this);
		removeAllViews();
		addView(view);
		current = position;
		if (old != null && old == view) {
			requestLayout();
		}
	}

	public void start() {
		stop();
		running = true;
		postDelayed(nextTask, INTERVAL);
	}

	public void stop() {
		running = false;
		removeCallbacks(nextTask);
	}
}
