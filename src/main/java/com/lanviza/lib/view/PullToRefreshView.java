package com.lanviza.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.view.lib.R;

/**
 * 底部“加载更多”的容器：点击底部回调onFooterRefresh，加载完成后调用onFooterRefreshComplete
 */
public class PullToRefreshView extends LinearLayout {

	/** 底部加载更多的回调 */
	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	private OnFooterRefreshListener footerListener;
	private TextView footer;
	private boolean footerGone;
	private boolean loading;

	public PullToRefreshView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		footer = new TextView(getContext());
		footer.setGravity(Gravity.CENTER);
		footer.setText(R.string.xlistview_footer_hint_normal);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!loading && footerListener != null) {
					loading = true;
					footer.setText(R.string.xlistview_header_hint_loading);
					footerListener.onFooterRefresh(PullToRefreshView.this);
				}
			}
		});
		footer.setVisibility(footerGone ? View.GONE : View.VISIBLE);
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	public void onFooterRefreshComplete() {
		loading = false;
		if (footer != null) {
			footer.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	/** 没有下拉刷新的头部，无需隐藏 */
	public void setHeaderRefreshGone(boolean refresh) {
	}

	/** refresh为true时还有更多可加载，显示底部；为false时隐藏底部 */
	public void setFooterRefreshGone(boolean refresh) {
		footerGone = !refresh;
		if (footer != null) {
			footer.setVisibility(refresh ? View.VISIBLE : View.GONE);
		}
	}
}
