/*
 * Pull-to-refresh container: a header view inflated in init is added as the first child with a
 * negative top margin equal to its own height, so it sits hidden above the content that follows
 * it. Touch moves on the content change that margin at 30% of the finger's travel, and on release
 * a margin above zero starts refresh(); otherwise the header scrolls back. Animated margin changes
 * run through a Scroller that computeScroll applies each frame. The enabled and first-refresh
 * flags are static, so all instances share them, and callers must call finishRefresh after
 * onRefresh to slide the header away.
 */
package com.mivatix.android.mc10086.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.R;

/**
 * RefreshableView描述：自定义刷新控件
 */
public class RefreshableView extends LinearLayout {
	private final Context mContext;
	
	/*
	 * 刷新view监听
	 */
	public interface RefreshListener {
		void onRefresh(RefreshableView view);
	}
	private RefreshListener refreshListener;
	
	/**
	 * Static, so it is shared by all instances, and every constructor resets it to false through
	 * init.
	 */
	private static boolean isRefreshEnabled = false; // 默认不开启下拉刷新（需要的地方进行开启）
	private static boolean isFirstRefresh = false; // 第一次刷新
	private boolean isRefreshing = false; // 正在刷新
	/**
	 * Header height and hidden top margin in pixels; init picks -60, -105 or -150 from the stored
	 * density.
	 */
	private int refreshTargetTop = -105;  //默认高度 
	private Scroller scroller; 
	private int lastY;             // 按下点的y坐标
	/**
	 * Always true, so onTouchEvent passes every move to doMoveMent, upward ones included.
	 */
	private final boolean isDragging = true; // 是否拖动
	private String upText;
	private String downText;
	private View refreshView;
	private TextView refreshHintView;  //刷新提示文字
	private ImageView refreshIndicatorView;  //头上的箭头
	ImageView progressBar;  //旋转的加载图标
	private RotateAnimation anim_to_up = null;  //头上的箭头动画
	
	public RefreshableView(Context context) {
		super(context);
        this.mContext = context;
		init();
	}
	
	public RefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}
	
	/**
	 * True only when a second child exists, is a ScrollView and is scrolled to its very top, so a
	 * pull starts only when the content cannot scroll further up.
	 */
	private boolean canScroll() {
		if (getChildCount() > 1) {
			View child = getChildAt(1);
			if (child instanceof ScrollView) {
				return ((ScrollView) child).getScrollY() == 0;
			}
		}
		return false;
	}
	/**
	 * 滑动移动规则
	 * @param moveY
	 */
	private void doMoveMent(int moveY) {
		LayoutParams lp = (LayoutParams) refreshView.getLayoutParams();
		// Example: a margin of -105 and a 50 px downward move give -105 + 15 = -90; the int cast
		// truncates fractions toward zero.
		lp.topMargin = (int) (lp.topMargin + moveY * 0.3f);
		refreshView.setLayoutParams(lp);
		refreshView.invalidate();
		invalidate();

		refreshHintView.setVisibility(View.VISIBLE);
		refreshIndicatorView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);

		// Past zero the header is fully shown. The arrow flips only once, because the fill-after
		// animation stays attached until it is cleared.
		if (lp.topMargin > 0) {
			if (refreshIndicatorView.getAnimation() == null) {

				refreshIndicatorView.clearAnimation();
				refreshHintView.setText(this.upText);
				refreshIndicatorView.startAnimation(anim_to_up);
			}
		} else {
			isRefreshing = false;
			refreshHintView.setText(this.downText);
		}
	}
	
	/**
	 * 松开规则
	 */
	private void doUpMent() {
		LayoutParams lp = (LayoutParams) refreshView.getLayoutParams();
		// The release threshold matches doMoveMent: a positive margin starts a refresh, and any
		// other margin collapses the header.
		if (lp.topMargin > 0) {
			refresh();
		} else {
			returnInitState();
		}
	}

	private void init() {
		isRefreshEnabled = false;
		isFirstRefresh = false;
		
		// 根据分辨率设置拉下时的高度
        SharedPreferences preferencesDisplay = mContext.getSharedPreferences("phone_display", Context.MODE_PRIVATE);
        // Density comes from a shared preference; when it is absent, the 1.5 default keeps -105.
        float density = preferencesDisplay.getFloat("screen_density", 1.5f);
        if (density < 1.5f) {
        	refreshTargetTop = -60;
		} else if (density >= 2.0f) {
			refreshTargetTop = -150;
		}

		scroller = new Scroller(mContext);

		refreshView = LayoutInflater.from(mContext).inflate(R.layout.view_pull_to_refresh, null);
		refreshIndicatorView = (ImageView) refreshView.findViewById(R.id.pull_icon);
		progressBar = (ImageView) refreshView.findViewById(R.id.refreshing_icon);
		refreshHintView = (TextView) refreshView.findViewById(R.id.state_tv);

		// Header height equals the hidden distance, for example 105 px tall with a top margin of
		// -105, so the header ends exactly above the content.
		LinearLayout.LayoutParams initLp = new LayoutParams(LayoutParams.FILL_PARENT, -refreshTargetTop);
		initLp.topMargin = refreshTargetTop;
		initLp.gravity = Gravity.CENTER;
		this.addView(refreshView, initLp);

		downText = mContext.getResources()
				.getString(R.string.pull_to_refresh_pull_label);
		upText = mContext.getResources()
				.getString(R.string.pull_to_refresh_release_label);

		anim_to_up = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		anim_to_up.setInterpolator(new LinearInterpolator());
		anim_to_up.setDuration(200);
		anim_to_up.setFillAfter(true);
	}

	/**
	 * 触发刷新控件刷新
	 */
	private void refresh() {
		//显示刷新状态
		boolean running = isRefreshing;
		isRefreshing = true;
		LayoutParams lp = (LayoutParams) refreshView.getLayoutParams();
		int top = lp.topMargin;

		refreshIndicatorView.clearAnimation();
		refreshIndicatorView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		refreshHintView.setText(R.string.pull_to_refresh_refreshing_label);

		// Animates the margin from its current value to 0, leaving the header fully visible while
		// loading.
		scroller.startScroll(0, top, 0, 0 - top);
		invalidate();

		// A release during a running refresh shows its state again but starts no second load.
		if (refreshListener != null && !running) {
			refreshListener.onRefresh(this);
		}
	}
	
	/**
	 * 恢复到刷新控件初始状态
	 */
	private void returnInitState() {
		LayoutParams lp = (LayoutParams) refreshView.getLayoutParams();
		int top = lp.topMargin;
		// The scroll delta is refreshTargetTop itself, so the target overshoots and computeScroll
		// clamps it. Example: a margin of -40 scrolls toward -145 and stops at -105.
		scroller.startScroll(0, top, 0, refreshTargetTop);
		invalidate();
		refreshIndicatorView.clearAnimation();
		refreshIndicatorView.setVisibility(View.GONE);
	}
	
	/**
	 * 设置是否可以使用下拉刷新机制
	 */
	public static void setRefreshEnabled(boolean enabled) {
		isRefreshEnabled = enabled;
		if (!isRefreshEnabled) {
			isFirstRefresh = false;
		}
	}
	
	/**
	 * Called by the framework while drawing. Each active Scroller step is written into the header
	 * margin, never below the hidden position, and invalidate keeps frames coming until the scroll
	 * ends.
	 */
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			int currY = this.scroller.getCurrY();
			LayoutParams lp = (LayoutParams) refreshView.getLayoutParams();
			lp.topMargin = Math.max(currY, refreshTargetTop);
			refreshView.setLayoutParams(lp);
			refreshView.invalidate();
			invalidate();
		}
	}
	
	/**
	 * 刷新结束动作
	 */
	public void finishRefresh() {
		// Clears the refreshing flag first, so the next release can fire onRefresh again.
		isRefreshing = false;
		LayoutParams lp = (LayoutParams) refreshView.getLayoutParams();
		int top = lp.topMargin;
		refreshIndicatorView.setVisibility(View.GONE);
		scroller.startScroll(0, top, 0, refreshTargetTop);
		invalidate();
		
		// Static call, so pulling is re-enabled for every instance.
		setRefreshEnabled(true);
		
	}
	
	/**
	 * 刷新结束
	 * @param listener   
	 */
	public void finishRefresh(ICallBack listener) {
		isRefreshing = false;
		LayoutParams lp = (LayoutParams) refreshView.getLayoutParams();
		int top = lp.topMargin;
		refreshIndicatorView.setVisibility(View.GONE);
		scroller.startScroll(0, top, 0, refreshTargetTop);
		invalidate();
		
		setRefreshEnabled(true);
		
		if (listener != null) {
			// Notifies the caller with a null payload and the code 0x65 after the collapse has
			// started.
			listener.updateUI(null, 0x65);
		}
		
	}

	/**
	 * 直接刷新
	 */
	public void firstRefresh() {
		isFirstRefresh = true;
		LayoutParams lp = (LayoutParams) refreshView.getLayoutParams();
		// A margin of 1 is the smallest value past the release threshold, so the header appears in
		// its ready position before refresh animates it to 0.
		lp.topMargin = 1;
		refreshView.setLayoutParams(lp);
		refreshView.invalidate();
		invalidate();

		refreshHintView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		if (progressBar.getAnimation() == null) {
			progressBar.clearAnimation();
			// Posted to the UI queue, so the frame animation starts after the view has had a
			// chance to attach. The background must be an AnimationDrawable or the cast fails.
			progressBar.post(new Runnable() {
				public void run() {
					((AnimationDrawable) progressBar.getBackground()).start();
				}
			});
		}
		// Runs the normal refresh path, which calls onRefresh unless a refresh is already marked
		// as running.
		refresh();
	}
	
	public boolean isFirstRefresh() {
		return isFirstRefresh;
	}

	public boolean isRefreshing() {
		return isRefreshing;
	}

	/**
	 * Only decides whether to take the gesture from the children. It does not check the enabled
	 * flag, so onTouchEvent still returns false when pulling is off.
	 */
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		int y = (int) ev.getRawY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			int ddy = y - lastY;
			if (isRefreshing) {
				// While refreshing, upward moves also count, so either direction can be
				// intercepted.
				ddy = Math.abs(ddy);
			}
			lastY = y;
			// The 6 px threshold filters out taps and jitter before the gesture is intercepted.
			if (ddy > 6 && canScroll()) {
				return true;
			}
			break;
		}
		return false;
	}

	public boolean onTouchEvent(MotionEvent event) {
		// When pulling is disabled, events are left unconsumed for other views.
		if (isRefreshEnabled) {
			int y = (int) event.getRawY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = y;
				break;
			case MotionEvent.ACTION_MOVE:
				int m = y - lastY;
				if (isDragging || (m > 0)) {
					doMoveMent(m);
				}
				lastY = y;
				break;
			case MotionEvent.ACTION_UP:
				doUpMent();
				break;
			}
			// Consumes the whole gesture, so later move and up events keep arriving here.
			return true;
		}
		return false;
	}

	public void setOnRefreshListener(RefreshListener listener) {
		refreshListener = listener;
	}

	public void setRefreshing(boolean isRefreshing) {
		// Changes only the flag; no header animation is started or stopped.
		this.isRefreshing = isRefreshing;
	}
}
