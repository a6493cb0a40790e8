package com.lanviza.lib.view.scrollrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanviza.view.lib.R;

/**
 * 下拉刷新的容器：内容在顶部时下拉超过一定距离，松开即回调onRefresh，刷新完成后调用finishRefresh
 */
public class NLPullRefreshView extends LinearLayout {

	/** 下拉刷新的回调 */
	public interface RefreshListener {
		void onRefresh(NLPullRefreshView view);
	}

	private RefreshListener refreshListener;
	private final TextView header;
	private float downY = -1;
	private boolean refreshing;

	public NLPullRefreshView(Context context) {
		this(context, null);
	}

	public NLPullRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setText(R.string.xlistview_header_hint_normal);
		header.setVisibility(View.GONE);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setRefreshListener(RefreshListener listener) {
		refreshListener = listener;
	}

	/** 结束刷新，收起头部 */
	public void finishRefresh() {
		refreshing = false;
		header.setVisibility(View.GONE);
		header.setText(R.string.xlistview_header_hint_normal);
	}

	private int pullDistance() {
		return (int) (60 * getResources().getDisplayMetrics().density);
	}

	private boolean contentAtTop() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != header && child.getVisibility() == View.VISIBLE) {
				return !(child instanceof ScrollView) || child.getScrollY() == 0;
			}
		}
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getRawY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && !refreshing && contentAtTop()
				&& ev.getRawY() - downY > 0) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float delta = ev.getRawY() - downY;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (!refreshing && delta > 0) {
				header.setVisibility(View.VISIBLE);
				header.setText(delta > pullDistance() ? R.string.xlistview_header_hint_ready
						: R.string.xlistview_header_hint_normal);
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (!refreshing && delta > pullDistance()) {
				refreshing = true;
				header.setText(R.string.xlistview_header_hint_loading);
				if (refreshListener != null) {
					refreshListener.onRefresh(this);
				}
			} else if (!refreshing) {
				header.setVisibility(View.GONE);
			}
			return true;
		default:
			return true;
		}
	}
}
