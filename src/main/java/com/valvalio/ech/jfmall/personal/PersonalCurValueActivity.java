/*
 * Shows the user's integral records on three swipe-refreshable pages (grant, exchange and use)
 * inside a ViewPager, with a tab row and a moving underline. onCreate sets the title, then the
 * underline, tab clicks and pages, in that order; initPages needs inflater, which onCreate sets
 * first. A pull-to-refresh on any page calls onRefresh, which picks a loader by tabIndex. Each
 * loader raises its loading flag, shows an SDK progress dialog, creates the shared IntegralDao on
 * first use and starts its own thread. Page changes go to CurValuePageChangeListener, which is
 * given this activity.
 */
package com.valvalio.ech.jfmall.personal;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.dao.IntegralDao;
import com.valvalio.ech.jfmall.entity.ExchangeIntegralModel;
import com.valvalio.ech.jfmall.entity.GrantIntegralModel;
import com.valvalio.ech.jfmall.entity.IntegralUseModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.view.CurValuePageViewAdapter;
import com.valvalio.ech.jfmall.view.GrantListAdapter;
import com.valvalio.ech.jfmall.view.ExchangeListAdapter;
import com.valvalio.ech.jfmall.view.UseListAdapter;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;

public class PersonalCurValueActivity extends JFMallActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

	ImageView topLineView;
	private TextView tabText1, tabText2, tabText3;
	/**
	 * Horizontal shift that centres the underline in the first third of the screen; it is computed
	 * in initTabLine.
	 */
	int lineOffset = 0;
	int lineWidth;
	private ViewPager viewPager;
	private ArrayList<View> pageViews = new ArrayList<View>();
	private CurValuePageViewAdapter pageAdapter;
	private int whiteColor;
	int tabIndex = 0;
	LayoutInflater inflater;

	SwipeRefreshLayout grantRefresh;
	SwipeRefreshLayout exchangeRefresh;
	SwipeRefreshLayout useRefresh;

	ListView grantList;
	ListView exchangeList;
	ListView useList;
	TextView noGrantText;
	TextView noExchangeText;
	TextView noUseText;
	GrantListAdapter grantAdapter;
	ExchangeListAdapter exchangeAdapter;
	UseListAdapter useAdapter;
	IntegralDao integralDao;

	/**
	 * All three record lists start as null, not as empty lists.
	 */
	ArrayList<GrantIntegralModel> grantModels = null;
	ArrayList<ExchangeIntegralModel> exchangeModels = null;
	ArrayList<IntegralUseModel> useModels = null;

	private void initTabLine() {
		topLineView = (ImageView) findViewById(GeneralUtil
				.findID("top_line_view"));
		// The underline bitmap is decoded only to measure its width.
		lineWidth = BitmapFactory.decodeResource(getResources(),
				GeneralUtil.findDrawableID("jfmall_top_line")).getWidth();
		// For example, with a display width of 720 and a line width of 120: (720 / 3 - 120) / 2 =
		// (240 - 120) / 2 = 60. Integer division drops any odd remainder.
		lineOffset = (GlobalUtil.getInstance(this).displayWidth / 3 - lineWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(lineOffset, 0);
		topLineView.setImageMatrix(matrix);
	}

	private void initTabs() {
		tabText1 = (TextView) findViewById(GeneralUtil.findID("text1"));
		tabText2 = (TextView) findViewById(GeneralUtil.findID("text2"));
		tabText3 = (TextView) findViewById(GeneralUtil.findID("text3"));
		// onClick reads tags 1 to 3 to choose pages 0 to 2.
		tabText1.setTag(1);
		tabText2.setTag(2);
		tabText3.setTag(3);
		tabText1.setOnClickListener(this);
		tabText2.setOnClickListener(this);
		tabText3.setOnClickListener(this);
	}

	private void initPages() {
		viewPager = (ViewPager) findViewById(GeneralUtil.findID("viewpage"));

		grantRefresh = (SwipeRefreshLayout) inflater.inflate(
				GeneralUtil.findLayoutID("jfmall_personal_curvalue_item1"),
				null);
		exchangeRefresh = (SwipeRefreshLayout) inflater.inflate(
				GeneralUtil.findLayoutID("jfmall_personal_curvalue_item2"),
				null);
		useRefresh = (SwipeRefreshLayout) inflater.inflate(GeneralUtil
				.findLayoutID("jfmall_personal_curvalue_item3"), null);

		grantRefresh.setOnRefreshListener(this);
		exchangeRefresh.setOnRefreshListener(this);
		useRefresh.setOnRefreshListener(this);
		// android.R.color.white is a resource id, which is what setColorScheme takes for each of
		// the four colors.
		whiteColor = android.R.color.white;
		grantRefresh.setColorScheme(whiteColor, whiteColor, whiteColor,
				whiteColor);
		exchangeRefresh.setColorScheme(whiteColor, whiteColor, whiteColor,
				whiteColor);
		useRefresh.setColorScheme(whiteColor, whiteColor, whiteColor,
				whiteColor);

		grantList = (ListView) grantRefresh.findViewById(GeneralUtil
				.findID("grant_list"));
		exchangeList = (ListView) exchangeRefresh.findViewById(GeneralUtil
				.findID("exchange_list"));
		useList = (ListView) useRefresh.findViewById(GeneralUtil
				.findID("use_list"));
		noGrantText = (TextView) grantRefresh.findViewById(GeneralUtil
				.findID("no_grant_info"));
		noExchangeText = (TextView) exchangeRefresh.findViewById(GeneralUtil
				.findID("no_exchange_info"));
		noUseText = (TextView) useRefresh.findViewById(GeneralUtil
				.findID("no_use_info"));
		// The order of insertion fixes the page positions: grant is 0, exchange is 1 and use is 2.
		pageViews.add(grantRefresh);
		pageViews.add(exchangeRefresh);
		pageViews.add(useRefresh);

		pageAdapter = new CurValuePageViewAdapter(pageViews);

		viewPager.setAdapter(pageAdapter);
		viewPager.setOnPageChangeListener(new CurValuePageChangeListener(this));
		// 默认显示交换积分
		viewPager.setCurrentItem(1);
	}

	// 获取授予积分数据
	boolean grantLoading = false;
	Runnable grantTask = new GrantRefreshTask(this);

	final void loadGrants() {
		// The flag is raised before the dialog and thread, so it is already true while the load
		// runs.
		grantLoading = true;
		ModuleInterface.getInstance().showProgressDialog(this,
				progressCallBack);
		// All three loaders share one IntegralDao, created by whichever loader runs first.
		if (integralDao == null) {
			integralDao = new IntegralDao();
		}
		new GrantLoadThread(this).start();
	}

	boolean exchangeLoading = false;
	Runnable exchangeTask = new ExchangeRefreshTask(this);

	final void loadExchanges() {
		exchangeLoading = true;
		ModuleInterface.getInstance().showProgressDialog(this,
				progressCallBack);
		if (integralDao == null) {
			integralDao = new IntegralDao();
		}
		new ExchangeLoadThread(this).start();
	}

	// 获取积分使用数据
	boolean useLoading = false;
	Runnable useTask = new UseRefreshTask(this);

	final void loadUses() {
		useLoading = true;
		ModuleInterface.getInstance().showProgressDialog(this,
				progressCallBack);
		if (integralDao == null) {
			integralDao = new IntegralDao();
		}
		new UseLoadThread(this).start();
	}

	/**
	 * Field initializers run in source order during construction, so progressCallBack is set
	 * before any loader can use it, even though it is declared below them.
	 */
	Handler handler = new CurValueHandler(this);
	OnProgressCancelCallBack progressCallBack = new CurValueProgressHandler(
			this);
	SDKDialogClickListener dialogListener = new CurValueDialogHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_personal_curvalue"));
		super.onCreate(savedInstanceState);

		TextView t = (TextView) findViewById(
				GeneralUtil.findID("personal_curvalue")).findViewById(
				GeneralUtil.findID("titleText"));
		t.setText(GeneralUtil.findStringID("jfmall_personal_curvalue"));

		// inflater must be set before initPages inflates the three page layouts.
		inflater = LayoutInflater.from(this);
		initTabLine();
		initTabs();
		initPages();
	}

	String type;

	@Override
	public void onRefresh() {
		// tabIndex starts at 0. The mapping is 0 to exchanges, 1 to grants and 2 to uses, so with
		// the default value a refresh reloads exchanges; any other value does nothing.
		switch (tabIndex) {
		case 0:
			loadExchanges();
			break;
		case 1:
			loadGrants();
			break;
		case 2:
			loadUses();
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// The cast expects an Integer tag, and only the three tab texts tagged in initTabs
		// register this listener. For example, tapping text2 (tag 2) shows page 1, the exchange
		// page.
		int i = (Integer) v.getTag();
		switch (i) {
		case 1:
			viewPager.setCurrentItem(0);
			break;
		case 2:
			viewPager.setCurrentItem(1);
			break;
		case 3:
			viewPager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}

}
