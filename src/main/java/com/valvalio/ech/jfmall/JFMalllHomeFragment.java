/*
 * Fragment that shows the mall home screen inside a pull-to-refresh scroll view. The screen holds
 * a rotating top banner, a paged menu, a product strip shown only to logged-in users, a WebView
 * activity panel, a score-range grid and a floor list. onCreate sizes the flows from the screen
 * width and reads cached home data from the GlobalUtil singleton. onCreateView inflates the layout
 * once, and bindViews wires the adapters and listeners. onResume and checkLoginState compare the
 * login module's phone number with the cached user, then queue ConfirmLoginTask, IndexFlowLoadTask
 * or SdcardCopyTask on the shared thread pool. The loading and dataLoaded flags, and the handler
 * published on GlobalUtil, tie those tasks to the UI, and HomeRefreshTask rebinds the views
 * afterwards.
 */
package com.valvalio.ech.jfmall;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvalio.ech.jfmall.adapter.BaseListAdapter;
import com.valvalio.ech.jfmall.adapter.home.BannerAdapter;
import com.valvalio.ech.jfmall.adapter.home.FloorListAdapter;
import com.valvalio.ech.jfmall.adapter.home.HomeMenuAdapter;
import com.valvalio.ech.jfmall.adapter.home.ICanProductAdapter;
import com.valvalio.ech.jfmall.dao.HomeInfoDao;
import com.valvalio.ech.jfmall.entity.FloorInfoListItem;
import com.valvalio.ech.jfmall.entity.HomeActivityItem;
import com.valvalio.ech.jfmall.entity.HomeMenuItem;
import com.valvalio.ech.jfmall.entity.HomeScoreItem;
import com.valvalio.ech.jfmall.entity.HomeTurnListItem;
import com.valvalio.ech.jfmall.entity.ICanSimpleProduct;
import com.valvalio.ech.jfmall.entity.IndexInfoItem;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.fragment.BaseFragment;
import com.valvalio.ech.jfmall.ipu.resource.ResourceManager;
import com.valvalio.ech.jfmall.ipu.util.DebugUtil;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.ipu.util.MathUtil;
import com.valvalio.ech.jfmall.ipu.util.SdcardUtil;
import com.valvalio.ech.jfmall.ipu.util.ThreadPoolManager;
import com.valvalio.ech.jfmall.ipu.view.JFMallProgressBar;
import com.valvalio.ech.jfmall.ipu.view.ListViewForScrollView;
import com.valvalio.ech.jfmall.ipu.view.NoTouchGridView;
import com.valvalio.ech.jfmall.ipu.view.SeekArcView;
import com.valvalio.ech.jfmall.ipu.view.indicator.CircleFlowIndicator;
import com.valvalio.ech.jfmall.ipu.view.indicator.ViewFlow;
import com.valvalio.ech.jfmall.utils.DensityUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.utils.ScreenUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.sdk.Interface.ICallBack;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.List;

public class JFMalllHomeFragment extends BaseFragment implements
		PullToRefreshBase.OnRefreshListener<ScrollView>, ICallBack, OnLoginWindowDismissListener,
		OnProgressCancelCallBack, SDKDialogClickListener {

	/**
	 * Tag used for the lifecycle debug logs.
	 */
	final String TAG = JFMalllHomeFragment.class.getSimpleName();

	// ---base/root view
	private View rootView;

	// ---layouts
	private RelativeLayout activityLayout;
	/**
	 * Visible only while a user with a mobile number is logged in and icanProducts is non-empty;
	 * updateUserScoreVisibility sets it.
	 */
	LinearLayout icanLayout;

	// ---flow view
	private ViewFlow topAdFlow, menuFlow, icanFlow;

	/**
	 * These adapters are kept in fields so that refreshViews can reattach them when a flow has no
	 * adapter, without rebuilding them.
	 */
	private BannerAdapter topAdAdapter;
	private HomeMenuAdapter menuAdapter;
	private ICanProductAdapter icanAdapter;

	// ---controls
	private CircleFlowIndicator topAdIndicator;
	/**
	 * Shows the cached user's score, and is hidden whenever there is no logged-in user.
	 */
	TextView userScoreText;
	private TextView icanMoreText;
	private Button searchButton;

	private NoTouchGridView scoreRangeGrid;
	private ListViewForScrollView floorListView;

	private SeekArcView seekArc;
	private TextView seekText;

	// ---webview
	private WebView activityWebView;

	// ---data
	private BaseListAdapter<HomeScoreItem> scoreAdapter;

	/**
	 * Read from GlobalUtil only in onCreate and never reassigned here; it supplies the banner
	 * items and the floor items.
	 */
	private IndexInfoItem indexInfo;

	private FloorListAdapter floorAdapter;
	List<ICanSimpleProduct> icanProducts;
	List<HomeTurnListItem> topAdItems;
	private List<FloorInfoListItem> floorItems;

	private HomeActivityItem activityItem;

	/**
	 * Stays null until GlobalUtil provides menu items; while it is null, no menu adapter is built.
	 */
	List<HomeMenuItem> menuItems = null;
	List<HomeScoreItem> scoreItems = new ArrayList<HomeScoreItem>();

	// ---local broadcast
	BroadcastReceiver reloadReceiver = new HomeLoginReceiver(this);
	LocalBroadcastManager localBroadcastManager;

	// ---other
	Activity activity;
	UserModel userModel;
	String lastPhone = null;

	/**
	 * Computed once in onCreate; every layout size below is derived from screenWidth.
	 */
	private int screenWidth, topAdHeight;

	/**
	 * Set to true whenever a background load is queued; while it is true, onRefresh refuses a new
	 * pull.
	 */
	boolean loading = false;
	boolean initialized = false;
	/**
	 * When true, loadData sends message 42 to uiHandler instead of reloading.
	 */
	boolean pendingReload = false;
	/**
	 * Once true, a pull only ends the refresh, and loadData skips reloadAll.
	 */
	boolean dataLoaded = false;


	HomeInfoDao homeDao = new HomeInfoDao();

	// 表示view是否创建，onCreateView()方法中置为true
	private boolean viewCreated;

	// ----UI declare
	private RelativeLayout progressLayout, downloadLayout;
	private JFMallProgressBar progressBar;

	// ---layoutParameters
	private LinearLayout.LayoutParams icanLayoutParams, menuLayoutParams;
	private FrameLayout.LayoutParams topAdLayoutParams;

	private View scoreRangeLayout;

	// ---ptr
	PullToRefreshScrollView pullRefreshScrollView;
	private FrameLayout topAdFrame;
	/**
	 * HomeRefreshTask makes this visible; it is also the group handed to the menu flow and the
	 * product flow.
	 */
	LinearLayout contentView;

	/**
	 * One instance per fragment, holding a reference back to it.
	 */
	Runnable refreshTask = new HomeRefreshTask(this);

	/**
	 * Every listener is created once with this fragment and handed to the views and adapters in
	 * bindViews, refreshViews and rebindHomeData.
	 */
	View.OnClickListener topAdClickListener = new HomeBannerClickListener(this);
	View.OnClickListener searchClickListener = new HomeSearchClickListener(this);
	View.OnClickListener icanMoreClickListener = new ExchangeMoreClickListener(this);
	View.OnClickListener floorClickListener = new BigKindClickListener(this);
	View.OnClickListener homeClickListener = new BigKindClickListenerAlt(this);
	AdapterView.OnItemClickListener menuItemClickListener = new HomeMenuItemClickListener(this);
	AdapterView.OnItemClickListener icanItemClickListener = new ICanProductItemClickListener(this);
	AdapterView.OnItemClickListener scoreItemClickListener = new HomeScoreItemClickListener(this);
	/**
	 * Published on GlobalUtil in onCreate, and loadData sends message 42 to it.
	 */
	Handler uiHandler = new HomeFragmentHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		DebugUtil.debug(TAG, "--------------------onCreate()-------------------");

		super.onCreate(savedInstanceState);
		activity = this.getActivity();
		// Each new fragment instance replaces the handler stored on the singleton.
		GlobalUtil.getInstance(activity).homeHandler = uiHandler;

		// ---computer layout_params
		screenWidth = ScreenUtil.getScreenWidth(activity);
		// The multiplication runs before the division in integer arithmetic; for example, a width
		// of 1080 gives 1080*210/640 = 354 px.
		topAdHeight = (screenWidth * 210 / 640);

		// The product flow is two fifths of the width (432 px at 1080). The menu flow is a quarter
		// of the width (270 px) plus a 16 dp top margin.
		icanLayoutParams = new LinearLayout.LayoutParams(screenWidth,
				screenWidth * 2 / 5);
		menuLayoutParams = new LinearLayout.LayoutParams(screenWidth,
				screenWidth / 4);
		menuLayoutParams.topMargin = DensityUtil.dip2px(activity, 16F);
		topAdLayoutParams = new FrameLayout.LayoutParams(screenWidth,
				topAdHeight);

		// A single UserModel is reused by onCallback and onDismiss as the cached user.
		userModel = new UserModel();

		// These cached values must be read here, before bindViews runs, because bindViews builds
		// adapters from menuItems, activityItem and scoreItems.
		scoreItems = GlobalUtil.getInstance(activity).getHomeScoreItems();
		menuItems = GlobalUtil.getInstance(activity).getHomeMenuItems();
		indexInfo = GlobalUtil.getInstance(activity).getIndexInfo();
		activityItem = GlobalUtil.getInstance(activity).getActivityItem();
		// register receiver
		localBroadcastManager = LocalBroadcastManager
				.getInstance(activity);
		// The action matches the one the reload receiver handles.
		IntentFilter filter = new IntentFilter();
		filter.addAction("Broadcast.ReloadData");

		activity.registerReceiver(reloadReceiver, filter); // the app sends it to all (context.sendBroadcast)

		// Every new fragment instance starts with the "jfmall_webview_data" preferences and all
		// WebView cookies cleared.
		clearWebCookies();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		DebugUtil.debug(TAG, "--------------------onCreateView()-------------------");

		// These lists are re-read on every view creation, even when the existing rootView is
		// returned.
		icanProducts = GlobalUtil.getInstance(activity).getIcanProModels();
		// indexInfo is dereferenced without a check, so GlobalUtil must already hold index info by
		// the time the view is created.
		topAdItems = indexInfo.getTopAdItems();
		floorItems = indexInfo.getFloorInfoListItems();

		// The view is inflated and bound only once; later calls return the same tree, which
		// onDestroyView detached from its old parent.
		if (rootView == null) {

			rootView = inflater.inflate(
					GeneralUtil.findLayoutID("jfmall_home_layout"), container,
					false);

			bindViews(rootView);
		}

		// loadData does nothing until this flag is set.
		viewCreated = true;
		return rootView;
	}

	/**
	 * Resolves views by resource name through GeneralUtil, so it must run after onCreate has
	 * computed the layout params and set activity.
	 */
	private void bindViews(View view) {

		progressLayout = (RelativeLayout) view
				.findViewById(GeneralUtil.findID("progress_layout"));
		progressBar = (JFMallProgressBar) view
				.findViewById(GeneralUtil.findID("progressBar"));
		downloadLayout = (RelativeLayout) view
				.findViewById(GeneralUtil.findID("download_layout"));
		seekArc = (SeekArcView) view.findViewById(GeneralUtil.findID("seekview"));
		seekText = (TextView) view
				.findViewById(GeneralUtil.findID("seekview_text"));

		// ---render main layout
		contentView = (LinearLayout) view
				.findViewById(GeneralUtil.findID("content_view"));
		topAdFrame = (FrameLayout) view
				.findViewById(GeneralUtil.findID("framelayout"));

		topAdFlow = (ViewFlow) view.findViewById(GeneralUtil
				.findID("jfmall_viewflow"));
		topAdIndicator = (CircleFlowIndicator) view.findViewById(GeneralUtil
				.findID("jfmall_viewflowindic"));

		// ---render user menu layout
		menuFlow = (ViewFlow) view.findViewById(GeneralUtil.findID("memu_grid"));

		userScoreText = (TextView) view.findViewById(GeneralUtil
				.findID("user_score"));

		// ---render ican pro menu layout
		icanLayout = (LinearLayout) view.findViewById(GeneralUtil
				.findID("ican_layout"));
		icanFlow = (ViewFlow) view.findViewById(GeneralUtil.findID("ican_flow"));
		icanMoreText = (TextView) view.findViewById(GeneralUtil
				.findID("ican_more"));

		// ---render home activity layout
		activityLayout = (RelativeLayout) view.findViewById(GeneralUtil
				.findID("activity_layout"));
		searchButton = (Button) view.findViewById(GeneralUtil
				.findID("search_btn"));

		// These layout params were computed from the screen width in onCreate.
		menuFlow.setLayoutParams(menuLayoutParams);
		icanFlow.setLayoutParams(icanLayoutParams);
		pullRefreshScrollView = (PullToRefreshScrollView) view
				.findViewById(GeneralUtil.findID("scrollview"));
		floorListView = (ListViewForScrollView) view
				.findViewById(GeneralUtil.findID("list_views"));

		// The WebView is created in code, not inflated, and added to the activity panel;
		// HomeWebViewClient receives its page events.
		activityWebView = new WebView(activity);
		activityWebView.setHorizontalScrollBarEnabled(false);
		activityWebView.setVerticalScrollBarEnabled(false);
		activityWebView.setWebViewClient(new HomeWebViewClient(this));
		activityLayout.addView(activityWebView);

		scoreRangeLayout = view
				.findViewById(GeneralUtil.findID("score_range_layout"));

		scoreRangeGrid = (NoTouchGridView) scoreRangeLayout
				.findViewById(GeneralUtil.findID("score_range_grid"));

		topAdFlow.setLayoutParams(topAdLayoutParams);

		// Without cached menu items, no adapter is set here; refreshViews or rebindHomeData
		// creates it later.
		if (menuItems != null) {
			menuAdapter = new HomeMenuAdapter(activity, menuItems,
					menuItemClickListener);
			menuFlow.setAdapter(menuAdapter);
		}

		if (activityItem != null) {
			// The height is the width times the item's share, truncated; for example, 1080 × 0.5
			// gives 540 px.
			activityWebView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth,
					(int) (screenWidth * activityItem.getShare())));
			activityLayout.setVisibility(View.VISIBLE);
			activityWebView.loadUrl(activityItem.getActivityUrl());
		} else {
			activityLayout.setVisibility(View.GONE);
		}

		// The score grid gets a HomeScoreRangeAdapter here, a HomeScoreRangeAdapterB in
		// refreshViews and a HomeScoreRangeAdapterC in rebindHomeData.
		if (scoreItems != null) {
			scoreAdapter = new HomeScoreRangeAdapter(this, activity,
					GeneralUtil.findLayoutID("jfmall_home_score_range_layout"),
					scoreItems);
			scoreRangeGrid.setAdapter(scoreAdapter);
		}

		// The floor adapter is always created; rebindHomeData later swaps its list instead of
		// replacing it.
		floorAdapter = new FloorListAdapter(floorItems, activity,
				floorClickListener);
		scoreRangeGrid.setOnItemClickListener(scoreItemClickListener);
		floorListView.setAdapter(floorAdapter);
		icanMoreText.setOnClickListener(icanMoreClickListener);
		searchButton.setOnClickListener(searchClickListener);
		pullRefreshScrollView.setOnRefreshListener(this);

		topAdFlow.setViewGroup(floorListView);
		icanFlow.setViewGroup(contentView);
		menuFlow.setViewGroup(contentView);

	}

	@Override
	public void onResume() {
		super.onResume();
		// The whole login sync is wrapped: any exception is printed, and refreshViews is then
		// skipped for this resume.
		try {
			// No cached user: if the login module reports a login, copy its token, clear the
			// cached products, and query the user only while userVisible is set.
			if (GlobalUtil.getInstance(activity).user == null) {

				userScoreText.setVisibility(View.GONE);
				if (ModuleInterface.getInstance().isLogin(activity)) {
					GlobalUtil.getInstance(activity).token = ModuleInterface
							.getInstance().getToken(activity);
					GlobalUtil.getInstance(activity).getIcanProModels().clear();


					if(this.userVisible)
						getUserInfo(ModuleInterface.getInstance()
								.getPhoneNumber(activity), true);
				}
			} else {
				// A cached user exists: compare its mobile with the login module's phone to decide
				// whether to keep it.
				if (ModuleInterface.getInstance().isLogin(activity)) {
					if (ModuleInterface
							.getInstance()
							.getPhoneNumber(activity)
							.equals(GlobalUtil.getInstance(activity).user
									.getUserMobile())) {
						// Same phone, so only the token is refreshed and the cached user stays.
						GlobalUtil.getInstance(activity).token = ModuleInterface
								.getInstance().getToken(activity);
					} else {
						// Different phone: log both numbers, drop the cached user, take the new
						// token, clear the products and re-query.
						DebugUtil
								.error(JFMalllHomeFragment.class.getSimpleName(),
										"绿点号码"
												+ ModuleInterface.getInstance()
														.getPhoneNumber(
																activity));
						DebugUtil
								.error(JFMalllHomeFragment.class.getSimpleName(),
										"积分号码"
												+ GlobalUtil
														.getInstance(activity).user
														.getUserMobile());
						GlobalUtil.getInstance(activity).user = null;
						GlobalUtil.getInstance(activity).is_login = false;
						GlobalUtil.getInstance(activity).token = ModuleInterface
								.getInstance().getToken(activity);
						icanProducts.clear();
						if(this.userVisible)
							getUserInfo(ModuleInterface.getInstance()
									.getPhoneNumber(activity), true);
					}

				} else {
					// The login module reports no login, so the cached user, the login flag and
					// the products are all cleared.
					GlobalUtil.getInstance(activity).user = null;
					GlobalUtil.getInstance(activity).is_login = false;
					GlobalUtil.getInstance(activity).getIcanProModels().clear();
				}
			}
			// Runs after every branch that does not throw, so the views reflect the updated login
			// state.
			refreshViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void loadData() {

		// Loading needs a created view, a visible fragment and GlobalUtil's broadcast flag. The
		// flag is cleared afterwards, so one broadcast triggers at most one load.
		if (this.viewCreated && this.userVisible) {

			if (GlobalUtil.isReceiveBroadcast()) {

				if (pendingReload) {
					uiHandler.sendEmptyMessage(42);
				} else {
					// A fresh reload happens only if nothing has been loaded yet.
					if (!dataLoaded)
						reloadAll();
				}
				GlobalUtil.setReceiveBroadcast(false);

			}
		}
	}

	/**
	 * The base path is set on this thread before SdcardCopyTask is queued, so the task starts with
	 * it already configured.
	 */
	private void reloadAll() {

		setupSdcardBasePath();
		ThreadPoolManager.getInstance().getThreadPool()
				.execute(new SdcardCopyTask(this));
	}

	/**
	 * Same login sync as onResume, but with no userVisible check and no try/catch. When logged out
	 * with no cached user, it also loads the home data if no floors are present yet.
	 */
	final void checkLoginState() {

		if (GlobalUtil.getInstance(activity).user == null) {
			userScoreText.setVisibility(View.GONE);

			if (ModuleInterface.getInstance().isLogin(activity)) {
				GlobalUtil.getInstance(activity).token = ModuleInterface
						.getInstance().getToken(activity);
				GlobalUtil.getInstance(activity).getIcanProModels().clear();

				getUserInfo(ModuleInterface.getInstance()
						.getPhoneNumber(activity), true);
			} else {
				// An empty floor list means no index data yet, so it is loaded with the spinner
				// shown.
				if (floorItems.size() == 0)
					loadHomeDataAsync(true);
			}
		} else {
			if (ModuleInterface.getInstance().isLogin(activity)) {
				if (ModuleInterface
						.getInstance()
						.getPhoneNumber(activity)
						.equals(GlobalUtil.getInstance(activity).user
								.getUserMobile())) {
					GlobalUtil.getInstance(activity).token = ModuleInterface
							.getInstance().getToken(activity);
				} else {
					GlobalUtil.getInstance(activity).user = null;
					GlobalUtil.getInstance(activity).is_login = false;
					GlobalUtil.getInstance(activity).token = ModuleInterface
							.getInstance().getToken(activity);
					icanProducts.clear();
					getUserInfo(ModuleInterface.getInstance()
							.getPhoneNumber(activity), true);

				}
			} else {
				GlobalUtil.getInstance(activity).user = null;
				GlobalUtil.getInstance(activity).is_login = false;
				GlobalUtil.getInstance(activity).getIcanProModels().clear();
			}

		}
		refreshViews();

	}

	/**
	 * Reattaches or creates adapters only for flows that currently have none, so existing adapters
	 * are not rebuilt; rebindHomeData is the path that always rebuilds them.
	 */
	private void refreshViews() {
		// ---refresh data
		if (indexInfo != null)
			topAdItems = indexInfo.getTopAdItems();
		icanProducts = GlobalUtil.getInstance(activity).getIcanProModels();
		menuItems = GlobalUtil.getInstance(activity).getHomeMenuItems();
		scoreItems = GlobalUtil.getInstance(activity).getHomeScoreItems();

		// The banner is set up only when it has no adapter: an existing one is reused, and a new
		// one is built only when there are items.
		if (topAdFlow.getAdapter() == null) {
			if (topAdAdapter != null) {
				setupTopAdFlow();
			} else {
				if (topAdItems.size() > 0) {
					topAdAdapter = new BannerAdapter(activity, topAdItems,
							topAdClickListener);
					setupTopAdFlow();
				}
			}
		}
		// Banner visibility follows the item count on every call, even when the adapter already
		// exists.
		if (topAdItems.size() > 0) {
			topAdFrame.setVisibility(View.VISIBLE);
		} else {
			topAdFrame.setVisibility(View.GONE);
		}

		updateUserScoreVisibility();

		// ---user memu view flow view
		if (menuFlow.getAdapter() == null) {
			if (menuAdapter != null) {
				menuFlow.setAdapter(menuAdapter);
			} else if (menuItems != null) {
				menuAdapter = new HomeMenuAdapter(activity, menuItems,
						menuItemClickListener);
				menuFlow.setAdapter(menuAdapter);
				menuFlow.setVisibility(View.VISIBLE);
			}
		}

		// ---render ican pro flow view
		if (icanFlow.getAdapter() == null) {
			if (icanAdapter != null) {
				icanFlow.setAdapter(icanAdapter);
			} else if (icanProducts.size() > 0) {
				icanAdapter = new ICanProductAdapter(activity, icanProducts,
						icanItemClickListener);
				icanFlow.setAdapter(icanAdapter);
			}
		}

		if (scoreRangeGrid.getAdapter() == null) {
			if (scoreAdapter != null) {
				scoreRangeGrid.setAdapter(scoreAdapter);
			} else {
				// A score adapter is created only for a non-null, non-empty list, and the grid is
				// shown at that point.
				if (scoreItems != null && scoreItems.size() > 0) {
					scoreAdapter = new HomeScoreRangeAdapterB(this, activity,
							GeneralUtil
									.findLayoutID("jfmall_home_score_range_layout"),
							scoreItems);
					scoreRangeGrid.setAdapter(scoreAdapter);
					scoreRangeGrid.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * The side buffer equals the number of banner items, and the banner advances automatically
	 * every 4500 ms.
	 */
	private void setupTopAdFlow() {
		topAdFlow.setAdapter(topAdAdapter);
		topAdFlow.setFlowIndicator(topAdIndicator);
		topAdFlow.setSideBuffer(topAdItems.size());
		topAdFlow.setTimeSpan(4500);
		topAdFlow.startAutoFlowTimer();
		// Uses HomeTurnItemClickListener, while rebindHomeData installs
		// HomeTurnItemClickListenerAlt.
		topAdFlow.setOnItemClickListener(new HomeTurnItemClickListener(this));

		// Makes the indicator re-measure for the current number of items.
		topAdIndicator.requestLayout();
	}

	/**
	 * Shows the score only when is_login is set, a user is cached and that user has a mobile. For
	 * example, a logged-in user with 3 products sees both the score and the product strip, and a
	 * logged-out user sees neither, whatever the product count.
	 */
	private void updateUserScoreVisibility() {
		if (GlobalUtil.getInstance(activity).is_login
				&& GlobalUtil.getInstance(activity).user != null
				&& GlobalUtil.getInstance(activity).user.getUserMobile() != null) {
			userScoreText.setText("您当前的积分为:"
					+ GlobalUtil.getInstance(activity).user.getUserScore());

			userScoreText.setVisibility(View.VISIBLE);

			if (icanProducts.size() > 0) {
				icanLayout.setVisibility(View.VISIBLE);
			} else {
				icanLayout.setVisibility(View.GONE);
			}
		} else {
			userScoreText.setVisibility(View.GONE);
			icanLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Always rebuilds the adapters from the latest GlobalUtil data. HomeRefreshTask calls it just
	 * before hiding the progress overlay.
	 */
	final void rebindHomeData() {

		topAdItems = indexInfo.getTopAdItems();

		menuItems = GlobalUtil.getInstance(activity).getHomeMenuItems();
		icanProducts = GlobalUtil.getInstance(activity).getIcanProModels();
		scoreItems = GlobalUtil.getInstance(activity).getHomeScoreItems();

		activityItem = GlobalUtil.getInstance(activity).getActivityItem();

		// With no banner items, only the frame is hidden, and the old adapter stays set.
		if (topAdItems.size() > 0) {

			topAdAdapter = new BannerAdapter(activity, topAdItems,
					topAdClickListener);
			topAdFlow.setAdapter(topAdAdapter);
			topAdFlow.setFlowIndicator(topAdIndicator);
			topAdFlow.setSideBuffer(topAdItems.size());
			topAdFlow.setTimeSpan(4500);
			topAdFlow.startAutoFlowTimer();
			topAdFlow
					.setOnItemClickListener(new HomeTurnItemClickListenerAlt(
							this));
			topAdIndicator.requestLayout();
			topAdFrame.setVisibility(View.VISIBLE);
		} else {
			topAdFrame.setVisibility(View.GONE);
		}
		updateUserScoreVisibility();
		if (menuItems != null) {
			menuAdapter = new HomeMenuAdapter(activity, menuItems,
					menuItemClickListener);
			menuFlow.setAdapter(menuAdapter);
			menuFlow.setVisibility(View.VISIBLE);
		}

		// With an empty product list, the previous product adapter is left in place.
		if (icanProducts.size() > 0) {
			icanAdapter = new ICanProductAdapter(activity, icanProducts,
					icanItemClickListener);
			icanFlow.setAdapter(icanAdapter);
		}

		if (activityItem != null) {
			activityWebView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth,
					(int) (screenWidth * activityItem.getShare())));
			activityLayout.setVisibility(View.VISIBLE);
			activityWebView.loadUrl(activityItem.getActivityUrl());
		} else {
			activityLayout.setVisibility(View.GONE);
		}

		if (scoreItems != null && scoreItems.size() > 0) {
			scoreAdapter = new HomeScoreRangeAdapterC(this, activity,
					GeneralUtil.findLayoutID("jfmall_home_score_range_layout"),
					scoreItems);
			scoreRangeGrid.setAdapter(scoreAdapter);
			scoreRangeGrid.setVisibility(View.VISIBLE);
		}
		// The floor list is updated in place through the existing adapter.
		floorAdapter.setFloorInfoListItems(indexInfo.getFloorInfoListItems());
	}

	/**
	 * 更新下载资源进度
	 */
	final void updateDownloadProgress(int download, int total) {
		// Float division of download by total gives the ratio, which is passed to
		// MathUtil.folatFormat with 2, scaled by 100 and cast to int for the percent label.
		int progress = (int) (MathUtil.folatFormat(download * 1.0f / total
				* 1.0f, 2) * 100f);

		seekText.setText(progress + "%");
		seekArc.updateProgress(download, total);

		// Switches the overlay to download mode: the spinner is hidden and the arc and percent are
		// shown.
		progressBar.setVisibility(View.GONE);
		downloadLayout.setVisibility(View.VISIBLE);
		progressLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 是否显示加载界面，true显示，false隐藏
	 * 
	 * @param enabled
	 */
	final void showProgress(boolean enabled) {

		// True shows the spinner variant with the download view hidden; false hides the whole
		// overlay, including any download view.
		if (enabled) {
			downloadLayout.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			progressLayout.setVisibility(View.VISIBLE);
		} else
			progressLayout.setVisibility(View.GONE);
	}

	/**
	 * 清除webview的cookie
	 */
	private void clearWebCookies() {
		SharedPreferences sp = this.activity.getSharedPreferences(
				"jfmall_webview_data", Context.MODE_PRIVATE);
		// commit writes the cleared preferences synchronously, before the cookies are cleared.
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		editor.commit();

		// CookieSyncManager must exist before CookieManager is used on older Android versions.
		// removeAllCookie then clears the cookies for every WebView in the app.
		CookieSyncManager.createInstance(this.activity);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
	}

	/**
	 * 设置sdcard base路径
	 */
	protected void setupSdcardBasePath() {
		String sdcardAppPath = SdcardUtil.getSdcardAppPath(activity);
		// A trailing slash is appended, so ResourceManager receives a directory path.
		ResourceManager.initBasePath(sdcardAppPath + "/");
	}

	public void getUserInfo(String phoneNumber, boolean reQuery) {

		// loading is set to true before the task is queued, so a pull during the query is refused.
		// reQuery false is used by pull-to-refresh, where the pull header already shows activity.
		loading = true;
		if (reQuery) {
			showProgress(true);
		}

		ThreadPoolManager.getInstance()
				.getThreadPool()
				.execute(new ConfirmLoginTask(this, phoneNumber));
	}

	private void loadHomeDataAsync(boolean reQuery) {
		// Same pattern as getUserInfo, but it queues the home index load instead of a user query.
		loading = true;
		if (reQuery)
			showProgress(true);
		ThreadPoolManager.getInstance().getThreadPool()
				.execute(new IndexFlowLoadTask(this));
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {

		// A pull during a load ends at once with a toast. After data has loaded, a pull just ends.
		if (loading) {
			refreshView.onRefreshComplete();
			ModuleInterface.getInstance().showToast(activity, "正在加载......",
					Toast.LENGTH_SHORT);
		} else {
			if (dataLoaded) {
				refreshView.onRefreshComplete();
			} else {
				// Otherwise the source is chosen in order: the cached user's mobile, then the
				// login module's phone with a fresh token, then the anonymous home load. None of
				// these show the overlay.
				if (GlobalUtil.getInstance(activity).user != null) {
					getUserInfo(GlobalUtil.getInstance(activity).user
							.getUserMobile(), false);
				} else if (ModuleInterface.getInstance().isLogin(activity)) {
					GlobalUtil.getInstance(activity).token = ModuleInterface
							.getInstance().getToken(activity);
					getUserInfo(ModuleInterface.getInstance()
							.getPhoneNumber(activity), false);
				} else {
					loadHomeDataAsync(false);
				}
			}
		}
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		// Matches the registration done in onCreate on the same activity.
		activity.unregisterReceiver(reloadReceiver);
	}

	@Override
	public void onDestroyView() {
		DebugUtil.debug(TAG, "-->onDestroyView");

		super.onDestroyView();
		// Detaching the kept rootView lets onCreateView return it to a new container; adding a
		// view that still has a parent throws IllegalStateException.
		if (rootView != null){
			ViewGroup parent = (ViewGroup) rootView.getParent();
			parent.removeView(rootView);
		}
	}

	/*************************************************************************
	 * 监听器
	 *************************************************************************/
	@Override
	public void onCallback(ResponseBean arg0, int arg1) {

		// The response arguments are ignored. If the login module now reports a login, the token
		// is copied, userModel is cached with the phone, and the user is queried with the spinner
		// shown.
		if (ModuleInterface.getInstance().isLogin(activity)) {
			GlobalUtil.getInstance(activity).token = ModuleInterface
					.getInstance().getToken(activity);
			userModel.setUserMobile(ModuleInterface.getInstance()
					.getPhoneNumber(activity));
			GlobalUtil.getInstance(activity).user = userModel;

			getUserInfo(ModuleInterface.getInstance().getPhoneNumber(activity),
					true);
		}
	}

	@Override
	public void leftButtonClick(String arg0) {
	}

	@Override
	public void rightButtonClick(String arg0) {
		// "noLogin" opens the login window with this fragment as the dismiss listener, so
		// onDismiss runs when the window closes.
		if ("noLogin".equals(arg0)) {
			ModuleInterface.getInstance().showLoginWindow(activity,
					(activity).getWindow().getDecorView(), this);
		}
	}

	@Override
	public void onDismiss() {
		// Same handling as onCallback: after the login window closes, a successful login caches
		// the user and starts the query.
		if (ModuleInterface.getInstance().isLogin(activity)) {
			GlobalUtil.getInstance(activity).token = ModuleInterface
					.getInstance().getToken(activity);
			userModel.setUserMobile(ModuleInterface.getInstance()
					.getPhoneNumber(activity));
			GlobalUtil.getInstance(activity).user = userModel;

			getUserInfo(ModuleInterface.getInstance().getPhoneNumber(activity),
					true);
		}
	}

	@Override
	public void onCancel() {
	}

}
