package com.lanviza.lib.view.xlistview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanviza.view.lib.R;

/**
 * 支持下拉刷新、上拉加载更多的ListView。列表头部占一行，数据的位置从1开始。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/** 下拉刷新、上拉加载的回调 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/** 头部或底部高度变化时也会回调onXScrolling */
	public interface OnXScrollListener extends AbsListView.OnScrollListener {
		void onXScrolling(View view);
	}

	private static final int STATE_NORMAL = 0;
	private static final int STATE_READY = 1;
	private static final int STATE_LOADING = 2;
	/** 拖动阻尼 */
	private static final float OFFSET_RADIO = 1.8f;
	/** 上拉超过该距离(dp)松开即加载更多 */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	private float lastY = -1;
	private float footerPullDistance = 0;
	private AbsListView.OnScrollListener scrollListener;
	private IXListViewListener listViewListener;

	private View headerView;
	private LinearLayout headerContent;
	private ImageView headerArrow;
	private ProgressBar headerProgressBar;
	private TextView headerHint;
	private TextView headerTime;
	private int headerState = STATE_NORMAL;
	private boolean enablePullRefresh = true;
	private boolean pullRefreshing = false;

	private View footerView;
	private View footerContent;
	private TextView footerHint;
	private int footerState = STATE_NORMAL;
	private boolean enablePullLoad;
	private boolean pullLoading;
	private boolean footerAdded = false;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		super.setOnScrollListener(this);
		LayoutInflater inflater = LayoutInflater.from(context);
		headerView = inflater.inflate(R.layout.xlistview_header, null);
		headerContent = (LinearLayout) headerView.findViewById(R.id.xlistview_header_content);
		headerArrow = (ImageView) headerView.findViewById(R.id.xlistview_header_arrow);
		headerProgressBar = (ProgressBar) headerView.findViewById(R.id.xlistview_header_progressbar);
		headerHint = (TextView) headerView.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) headerView.findViewById(R.id.refresh_time);
		setHeaderHeight(0);
		addHeaderView(headerView);

		footerView = inflater.inflate(R.layout.xlistview_footer, null);
		footerContent = footerView.findViewById(R.id.xlistview_footer_content);
		footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		setPullLoadEnable(false);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部只加一次，且在设置adapter之前
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (!enable) {
			pullLoading = false;
			footerContent.setVisibility(View.GONE);
			footerView.setOnClickListener(null);
		} else {
			setFooterState(STATE_NORMAL);
			footerContent.setVisibility(View.VISIBLE);
			footerView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		}
	}

	public void setRefreshEnable(boolean enable) {
		setPullRefreshEnable(enable);
	}

	public void setRefreshEnabled(boolean enable) {
		setPullRefreshEnable(enable);
	}

	public void setLoadMoreEnable(boolean enable) {
		setPullLoadEnable(enable);
	}

	public void setLoadMoreEnabled(boolean enable) {
		setPullLoadEnable(enable);
	}

	public void setXListViewListener(IXListViewListener listener) {
		listViewListener = listener;
	}

	public void setListViewListener(IXListViewListener listener) {
		setXListViewListener(listener);
	}

	public void setListener(IXListViewListener listener) {
		setXListViewListener(listener);
	}

	/** 收起头部，结束刷新 */
	public void stopRefresh() {
		if (pullRefreshing) {
			pullRefreshing = false;
			setHeaderState(STATE_NORMAL);
			setHeaderHeight(0);
		}
	}

	/** 结束加载更多 */
	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			setFooterState(STATE_NORMAL);
		}
	}

	/** 头部显示的上次刷新时间更新为现在 */
	public void updateRefreshTime() {
		if (headerTime != null) {
			headerTime.setText(getContext().getString(R.string.xlistview_header_last_time)
					+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
		}
	}

	/** 回到初始状态：不在刷新、不在加载，头部收起 */
	public void initState() {
		pullRefreshing = false;
		pullLoading = false;
		setHeaderState(STATE_NORMAL);
		setHeaderHeight(0);
		setFooterState(STATE_NORMAL);
	}

	private int getHeaderHeight() {
		return headerContent.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
		if (lp == null) {
			lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
		}
		lp.height = Math.max(0, height);
		headerContent.setLayoutParams(lp);
	}

	private int readyHeight() {
		return (int) (60 * getResources().getDisplayMetrics().density);
	}

	private void setHeaderState(int state) {
		if (state == headerState) {
			return;
		}
		headerArrow.setVisibility(state == STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
		headerProgressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
		switch (state) {
		case STATE_READY:
			headerHint.setText(R.string.xlistview_header_hint_ready);
			break;
		case STATE_LOADING:
			headerHint.setText(R.string.xlistview_header_hint_loading);
			break;
		default:
			headerHint.setText(R.string.xlistview_header_hint_normal);
			break;
		}
		headerState = state;
	}

	private void setFooterState(int state) {
		switch (state) {
		case STATE_READY:
			footerHint.setText(R.string.xlistview_footer_hint_ready);
			break;
		case STATE_LOADING:
			footerHint.setText(R.string.xlistview_header_hint_loading);
			break;
		default:
			footerHint.setText(R.string.xlistview_footer_hint_normal);
			break;
		}
		footerState = state;
	}

	private void startLoadMore() {
		if (enablePullLoad && !pullLoading) {
			pullLoading = true;
			setFooterState(STATE_LOADING);
			if (listViewListener != null) {
				listViewListener.onLoadMore();
			}
		}
	}

	private void invokeOnScrolling() {
		if (scrollListener instanceof OnXScrollListener) {
			((OnXScrollListener) scrollListener).onXScrolling(this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			footerPullDistance = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (enablePullRefresh && !pullRefreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
				setHeaderState(getHeaderHeight() > readyHeight() ? STATE_READY : STATE_NORMAL);
				invokeOnScrolling();
				setSelection(0);
			} else if (enablePullLoad && !pullLoading && getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
				footerPullDistance -= deltaY;
				setFooterState(footerPullDistance > PULL_LOAD_MORE_DELTA ? STATE_READY : STATE_NORMAL);
				invokeOnScrolling();
			}
			break;
		default:
			lastY = -1;
			footerPullDistance = 0;
			if (getFirstVisiblePosition() == 0 && getHeaderHeight() > 0) {
				if (enablePullRefresh && headerState == STATE_READY) {
					pullRefreshing = true;
					setHeaderState(STATE_LOADING);
					setHeaderHeight(readyHeight());
					if (listViewListener != null) {
						listViewListener.onRefresh();
					}
				} else if (!pullRefreshing) {
					setHeaderHeight(0);
				}
			} else if (footerState == STATE_READY) {
				startLoadMore();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		scrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
