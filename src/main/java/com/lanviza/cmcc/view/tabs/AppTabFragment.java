/*
 * Runs the app's main screen: a five-page ViewPager tied to a bottom RadioGroup, a sliding side
 * menu, a title bar whose right button switches between a message-center entry with a red dot and
 * a scan button, and several overlays. onCreate builds the views and the menu, registers three
 * broadcast receivers that onDestroy unregisters, and posts delayed messages to the shared handler
 * that later process push extras (what 1) or resend the CID (what 5). setTabSelection keeps the
 * page, tab icons and colours, drag control and curtain-ad bell in step; the page listener and
 * onCheckedChanged both call it. First-run guide overlays chain through click listeners on
 * translucentLayout, each gated by a stored boolean, while presenter callbacks feed network
 * results back into these views.
 */
package com.lanviza.cmcc.view.tabs;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMalllHomeFragment;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.push.PushMessageInfo;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.util.PageUtil;
import com.lanviza.cmcc.core.widget.slidingmenu.SlidingMenu;
import com.lanviza.cmcc.core.widget.slidingmenu.app.SlidingFragmentActivity;
import com.lanviza.cmcc.presenter.apptable.ApptablePresenter;
import com.lanviza.cmcc.presenter.menu.NewsNoticePresenter;
import com.lanviza.cmcc.view.ApptableInf;
import com.lanviza.cmcc.view.mine.html5.CommonHtml5Activity;
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.CommonDbUtils;
import com.lanviza.lib.tools.Constant;
import com.lanviza.lib.tools.DipUtil;
import com.lanviza.lib.tools.MyActivityManager;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.view.DragControl;
import com.lanviza.lib.view.ShowToastTime;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.AndroidUtils;
import com.lanviza.sdk.utils.WebtrendsUtils;
import com.webtrends.mobile.analytics.WebtrendsConfigurator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AppTabFragment extends SlidingFragmentActivity implements
		OnClickListener, OnCheckedChangeListener, ApptableInf {

	Context mContext = null;
	/**
	 * Static so the static closeMenu can be called from receivers without an instance; it stays
	 * null until initSlidingMenu runs, and until then the menu calls do nothing.
	 */
	private static SlidingMenu sMenu;
	private ShowLoginTimeBrocadCastResver showLoginTimeBrocadCastResver = null;
	private PushMessageReceiver dynamicReceiver = null;
	private PushMessageFlag pushMessageFlag = null;
	/**
	 * Static so the static setPageName can write to it; it is assigned in initViews, so
	 * setPageName needs initViews to have run.
	 */
	public static TextView cityNameTxt = null;
	private TextView textView = null;
	private RadioGroup tabHostRg = null;
	private ImageView titleRightBtnImg = null;
	RelativeLayout translucentLayout = null;
	private ImageView titleLeftbtnImg = null;
	ImageView iconImg = null;
	private ImageView bellImageview = null;
	private TextView titleNameTxt = null;
	/* 5个任务RadioButton */
	private RadioButton homeImage, mineImage, mallImage, serverImage,
			integralImage;
	/**
	 * Raw list of the five tab RadioButtons in page order (home, mine, mall, server, integral);
	 * setTabSelection indexes it with the page index, so its order must match the order of views.
	 */
	private List list;
	/**
	 * Static so logOutUpdateState can reach it; it is null until initViews creates it.
	 */
	static MineFragment mineFragment;
	private JFMalllHomeFragment integralFragment;
	private ServerFragment serverFragment;
	private HomeFragment homeFragment;
	private MallFragment mallFragment;
	private RelativeLayout titleLeftBtnRel;
	private RelativeLayout titleRightBtnRel;
	/* 5个页卡对应的Fragment */
	List<Fragment> views;
	FragmentManager fragmentManager;
	/* viewPager */
	private ViewPager viewPager;
	ViewPagerAdapter viewPagerAdapter = null;
    //情感化营销图标
	private DragControl dragControl = null;
	private ApptablePresenter apptablePresenter = null;

	private Handler mHandler = null;
	/* 消息中心点击过后小红点消失 */
	public boolean isNewsCenterClick = false;
	/* 记住pushBundle传递过来的bundle */
	Bundle pushBundle;
	/**
	 * Red dot over the message-center button; package-visible because PushMessageFlag shows it
	 * when a "red.little.point" broadcast arrives.
	 */
	ImageView titleRightBtnImgTip;
	/**
	 * Static context for the static setPageName; set in onCreate before any view work.
	 */
	public static Context mContextPush;

	/**
	 * Copies the stored "province_name" preference into the title city text, writing an empty
	 * string when it is missing or empty so an old name does not stay on screen.
	 */
	public static void setPageName() {
		String provinceName = SharedDbUitls.getInstance(mContextPush)
				.getPreString("province_name");
		if (provinceName != null && !provinceName.equals("")) {
			cityNameTxt.setText(provinceName);
		} else {
			cityNameTxt.setText("");
		}
	}

	/**
	 * Opens the menu if closed, closes it if open; does nothing before initSlidingMenu has set
	 * sMenu.
	 */
	public void openOrCloseMenu() {
		if (sMenu != null) {
			sMenu.toggle();
		}
	}

	/**
	 * Returns the sliding menu to the content view; used by ShowLoginTimeBrocadCastResver after a
	 * login-time broadcast.
	 */
	public static void closeMenu() {
		if (sMenu != null) {
			sMenu.showContent();
		}
	}

	/**
	 * Resets the mine page to its logged-out state through the static mineFragment, so it relies
	 * on initViews having run.
	 */
	public static void logOutUpdateState() {
		mineFragment.setUnLoginUserInfo();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = this;
		apptablePresenter = new ApptablePresenter(this);
		// Registers this activity with MyActivityManager so exitApp in cleanExite can finish it
		// along with the others.
		MyActivityManager.getInstance().pushActivity(this);
		WebtrendsConfigurator.ConfigureDC(mContext);
		// Set before setContentView and initViews so setPageName has a context by the time
		// anything calls it.
		mContextPush = this;

		// The layout must be set before initViews, because every findViewById there reads from it.
		setContentView(R.layout.tab_index);

		MyActivityManager.getInstance().pushActivity(this);
		// Launch extras are kept so dealPushMessage, posted as handler what 1 two seconds later,
		// can act on them once the screen is built.
		pushBundle = getIntent().getExtras();
		// initViews must run before initSlidingMenu, because initSlidingMenu reads viewPager for
		// the edge effects and calls setTabSelection, which needs list and the fragments.
		initViews();
		// 初始化左侧menu
		initSlidingMenu();
		AppUtils.umSendSms(mContext);
		// 动态注册接收消息的Receiver
		IntentFilter dynamic_filter = new IntentFilter(
				"Broadcast.DealMessage");
		// Handles "Broadcast.DealMessage", which dealPushMessage sends to open the page a push
		// asked for.
		dynamicReceiver = new PushMessageReceiver(this);
		mContext.registerReceiver(dynamicReceiver, dynamic_filter);

		IntentFilter pushMessageflagFilter = new IntentFilter(
				"red.little.point");
		// Shows the message-center dot when a "red.little.point" broadcast arrives.
		pushMessageFlag = new PushMessageFlag(this);
		mContext.registerReceiver(pushMessageFlag, pushMessageflagFilter);
		// 延迟处理推送带来的消息
		handler.sendEmptyMessageDelayed(1, 2000);
		// mHandler drives the guide overlays' delayed runnables, so it has to exist before
		// showMineTranslucentView below.
		mHandler = new Handler();
		// 判断用户的城市是否改变
		if (!(SharedDbUitls.getInstance(this).getPreString(
				"last_city_user_phone", "")).equals(SharedDbUitls
				.getInstance(this).getPreString("city_of_user_phone", ""))) {
			// When the last stored phone city differs from the current one, sets
			// is_user_city_chang; nothing shown here clears it.
			SharedDbUitls.getInstance(mContext).setPreBoolean(
					"is_user_city_chang", true);
		}

		// Starts the first-run guide; it returns at once if the FIRST_TO_TAB_MINE flag is already
		// cleared.
		showMineTranslucentView();

		// Initial dot state comes straight from the stored notices, before any click or broadcast
		// has changed isNewsCenterClick.
		if (getNewCenterReadState()) {
			titleRightBtnImgTip.setVisibility(View.VISIBLE);
		} else {
			titleRightBtnImgTip.setVisibility(View.GONE);
		}
		sendCIDToServer();
		// 获取公告列表，判断消息中心是否未读
		getNewsNoticeData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The dot shows only when an unexpired notice matches, no message-center click happened
		// since the last "red.little.point" broadcast, and the current page is not 2, where
		// dealMallRightImg puts the scan button in that spot.
		if (getNewCenterReadState() && !isNewsCenterClick && currIndex != 2) {
			titleRightBtnImgTip.setVisibility(View.VISIBLE);
		} else {
			titleRightBtnImgTip.setVisibility(View.GONE);
		}
	}

	@SuppressWarnings("deprecation")
	private void initSlidingMenu() {
		Display display = AndroidUtils.getDisplayPx(this);

		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// 左侧菜单
		sMenu = this.getSlidingMenu();

		// When the content layout already holds R.id.xiaopengyou, the behind view is an empty View
		// and sliding is turned off; otherwise menu_frame is placed behind and full-screen sliding
		// is on. Either way the MenuFragment transaction below targets R.id.xiaopengyou.
		if (findViewById(R.id.xiaopengyou) == null) {
			this.setBehindContentView(R.layout.menu_frame);
			sMenu.setSlidingEnabled(true);
			sMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		} else {
			this.setBehindContentView(new View(this));
			sMenu.setSlidingEnabled(false);
			sMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		}

		sMenu.setTouchModeBehind(SlidingMenu.TOUCHMODE_FULLSCREEN);
		sMenu.setBehindOffsetRes(R.dimen.menu_margin);
		sMenu.setFadeEnabled(false);
		sMenu.setBehindScrollScale(0.25f);
		sMenu.setFadeDegree(0.25f);
		// Behind offset is 40% of the display width, cast to int; for a 1080 px wide display that
		// is 432 px.
		sMenu.setBehindOffset((int) (display.getWidth() * 0.4));
		sMenu.setBehindScrollScale(0.33f);
		sMenu.setTouchModeBehind(SlidingMenu.TOUCHMODE_FULLSCREEN);

		sMenu.setBackgroundImage(R.drawable.menu_bg);

		fragmentTransaction.replace(R.id.xiaopengyou, new MenuFragment());
		fragmentTransaction.commit();

		// Must follow initViews, since the reflection reads fields from the viewPager it created.
		initEdgeEffectCompat();

		// Starts on the home page, which also sets the home tab's pressed icon and colour.
		setTabSelection(0);
	}

	public void getNewsNoticeData() {
		// A new NewsNoticePresenter is made on each call; this method is also run again on the
		// "Broadcast.ReloadData" broadcast.
		new NewsNoticePresenter(this, null).getNewsNoticeList();

	}

	/**
	 * 描述：解决部分手机左右滑动问题
	 */
	EdgeEffectCompat leftEdge;
	/**
	 * Filled by reflection in initEdgeEffectCompat and reset on every scroll by PageChangeLisener;
	 * both stay null if the reflection failed.
	 */
	EdgeEffectCompat rightEdge;
	private List<PushMessageInfo> newsInfos;

	// 获取消息中心消息是否已读
	public boolean getNewCenterReadState() {
		// Counts stored PushMessageInfo rows, excluding newType "24", whose expire time sorts
		// after the stored "system_date" string and whose readStatus is "1"; the comparison is by
		// string, so both values must share one sortable format. It returns false when the table
		// does not exist, system_date is empty or the query returns null, and true as soon as the
		// count is above zero.
		int count = 0;
		String sysDate = SharedDbUitls.getInstance(mContext).getPreString(
				"system_date");
		boolean isExit = CommonDbUtils.getInstance(mContext).tableIsExist(
				PushMessageInfo.class);
		if (isExit) {
			// 消息中心去除邀请记录
			newsInfos = CommonDbUtils.getInstance(mContext).findAll(
					Selector.from(PushMessageInfo.class).where("newType", "!=", "24"));
			if (!"".equals(sysDate) && newsInfos != null) {
				for (int i = newsInfos.size() - 1; i >= 0; i--) {
					if (sysDate.compareTo(newsInfos.get(i).getExpireTime()) < 0
							&& "1".equals(newsInfos.get(i).getReadStatus())) {
						count++;
					}
				}
			}
		}
		if (count > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Acts on the stored pushBundle: FROM equal to "CITY" queues a CID resend (what 5); a non-null
	 * newType sends "Broadcast.DealMessage" for PushMessageReceiver; otherwise a non-empty url
	 * opens CommonHtml5Activity with the whole bundle. Any exception is printed and swallowed.
	 */
	final void dealPushMessage() {
		try {
			if (pushBundle != null) {
				String from = pushBundle.getString("FROM");
				if (from != null && !"".equals(from)) {
					if ("CITY".equals(from)) {
						handler.sendEmptyMessage(5);
					}
				}
				String newType = pushBundle.getString("newType");
				String url = pushBundle.getString("url");
				if (newType != null) {
					Intent intent = new Intent("Broadcast.DealMessage");
					mContext.sendBroadcast(intent);
				} else if (url != null && !"".equals(url)) {
					PageUtil.getInstance().startActivity(mContext,
							CommonHtml5Activity.class, pushBundle);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 描述：解决部分手机左右滑动问题
	 */
	private void initEdgeEffectCompat() {
		// Reads ViewPager's private mLeftEdge and mRightEdge. getDeclaredField throws rather than
		// returning null and searches only the runtime class, so missing fields or a ViewPager
		// subclass end in the catch, leaving both edges null.
		try {
			// 通过反射获取ViewPager内部左右边缘效果的成员变量
			Field leftEdges = viewPager.getClass()
					.getDeclaredField("mLeftEdge");
			Field rightEdges = viewPager.getClass().getDeclaredField(
					"mRightEdge");

			if (leftEdges != null && rightEdges != null) {
				// 设置成员变量为可获取状态
				leftEdges.setAccessible(true);
				rightEdges.setAccessible(true);

				leftEdge = (EdgeEffectCompat) leftEdges.get(viewPager);
				rightEdge = (EdgeEffectCompat) rightEdges.get(viewPager);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
	}

	/** 布局Views */
	private void initViews() {
		titleNameTxt = (TextView) findViewById(R.id.title_name_txt);
		iconImg = (ImageView) findViewById(R.id.icon_img);
		translucentLayout = (RelativeLayout) findViewById(R.id.translucentLayout);
		// 最右边导航信息的按钮和父RelativeLayout.
		titleRightBtnImg = (ImageView) findViewById(R.id.title_right_btn_img);
		// 最左边导航的侧面菜单和RelativeLayout.
		titleLeftbtnImg = (ImageView) findViewById(R.id.title_left_btn_img);
		titleRightBtnImgTip = (ImageView) findViewById(R.id.title_right_btn_img_tip);
		// 最左边作为一个RelativeLayout的按钮
		titleLeftBtnRel = (RelativeLayout) findViewById(R.id.title_left_btn);
		// 最右边作为一个RelativeLayout的按钮
		titleRightBtnRel = (RelativeLayout) findViewById(R.id.title_right_btn);

		// 底部的RadioGroup和5个RadioButton按钮
		tabHostRg = (RadioGroup) findViewById(R.id.radio);
		homeImage = (RadioButton) findViewById(R.id.radio_home);
		mineImage = (RadioButton) findViewById(R.id.radio_mine);
		mallImage = (RadioButton) findViewById(R.id.radio_mall);
		serverImage = (RadioButton) findViewById(R.id.radio_server);
		integralImage = (RadioButton) findViewById(R.id.radio_integral);
		// Filled in page order right below; setTabSelection relies on this order matching views.
		list = new ArrayList();
		bellImageview = (ImageView) findViewById(R.id.bell_img);
		list.add(homeImage);
		list.add(mineImage);
		list.add(mallImage);
		list.add(serverImage);
		list.add(integralImage);
		// 标题中显示城市的textView
		cityNameTxt = (TextView) findViewById(R.id.city_name_txt);
		// 底部按钮切换监听
		tabHostRg.setOnCheckedChangeListener(this);
		// Unlike setPageName, this leaves the layout's text in place when no province is stored.
		String provinceName = SharedDbUitls.getInstance(mContext).getPreString(
				"province_name");
		if (provinceName != null && !provinceName.equals("")) {
			cityNameTxt.setText(provinceName);
		}

		// 用户登录时间
		textView = (TextView) findViewById(R.id.login_time);
		// 最上边显示的城市名称
		cityNameTxt.setOnClickListener(this);
		// 最左边作为一个RelativeLayout的按钮
		titleLeftBtnRel.setOnClickListener(this);
		// The right button's parent opens the message center; dealMallRightImg also sets a
		// listener on the image inside it, which changes with the tab.
		titleRightBtnRel.setOnClickListener(this);

		viewPager = (ViewPager) findViewById(R.id.viewpager);

		/* 各页卡的Fragment添加入Views中 */
		views = new ArrayList<Fragment>();
		// Fragments are created once and added in the same order as list, so page index, tab
		// button and fragment line up.
		homeFragment = new HomeFragment();
		mineFragment = new MineFragment();
		mallFragment = new MallFragment();
		serverFragment = new ServerFragment();
		integralFragment = new JFMalllHomeFragment();

		views.add(homeFragment);
		views.add(mineFragment);
		views.add(mallFragment);
		views.add(serverFragment);
		views.add(integralFragment);

		fragmentManager = this.getSupportFragmentManager();
		/* ViewPager的Adapter */
		viewPagerAdapter = new ViewPagerAdapter(this, views);
		viewPager.setAdapter(viewPagerAdapter);

		viewPager.setCurrentItem(0);

		// Records the home tab as shown at startup, since onCheckedChanged only logs it when the
		// tab is checked.
		WebtrendsUtils.getInstance(mContext).onButtonClick("/AppTabFragment/HomeFragment", "首页", "ZF10000", "ZF1000000", "ZF10000", "点击系统框架的'首页'", "click");
		// PageChangeLisener reads offset and bmpw once in its constructor. The
		// setOffscreenPageLimit(4) call below keeps all five pages alive, so instantiateItem is
		// not re-run on ordinary swipes.
		viewPager.setOnPageChangeListener(new PageChangeLisener(this));
		// 当前页左右两侧各缓存4个界面，5个界面全部保留
		viewPager.setOffscreenPageLimit(4);

		// Registered here and unregistered in onDestroy together with the two receivers from
		// onCreate.
		showLoginTimeBrocadCastResver = new ShowLoginTimeBrocadCastResver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("LOGINSHOWTIME");
		filter.addAction("Broadcast.ReloadData");
		registerReceiver(showLoginTimeBrocadCastResver, filter);
		// 初始化拖动控件
		initDragControl();
		getEmotionMarket();
		// 首次显示功能引导时不在这里请求窗帘广告
		if (!SharedDbUitls.getInstance(this).getPreBoolean(
				Constant.FIRST_TO_TAB_MINE, true)) {
			// While the first-run guide is pending, the curtain ad is requested by the guide's
			// last step instead of here.
			getCurtainAd();
		}
		// Auto-login through the presenter; success arrives at onloginSucceed.
		apptablePresenter.login(this);// 自动登录处理
		// 校验安装包是否合法
		if (!AppUtils.getDataInfo(mContext, this.getPackageName())) {
			ModuleInterface.getInstance()
					.showToast(mContext, "您的包不合法,请到移动官网进行下载!", 0);
			handler.sendEmptyMessageDelayed(8, 3000);
		}
	}

	private void initDragControl() {
		// The control stays hidden until ongetemSucceed supplies an image; its drag area is the
		// screen height minus 61 dp, with a top of 50 dp.
		dragControl = (DragControl) findViewById(R.id.dragcontrol);
		dragControl.setVisibility(View.GONE);
		dragControl.setPhoneWidth(AppConfig.getPhoneWidth(this));
		dragControl.setPhoneHeight(AppConfig.getPhoneHeight(this)
				- DipUtil.Dp2px(this, 61));
		dragControl.setImgLayout();
		dragControl.setMyTop(DipUtil.Dp2px(this, 50));
	}

	@Override
	public void onClick(View v) {
		// Handles the three title views registered in initViews; each logs a Webtrends click
		// before acting.
		switch (v.getId()) {
		case R.id.title_left_btn:// 打开或关闭侧面菜单
			WebtrendsUtils.getInstance(mContext).onButtonClick("/AppTabFragment/openOrCloseMenu", "左侧栏", "CF01000", "CF0100000", "CF01000", "点击系统框架的'左侧栏'", "click");
			openOrCloseMenu();
			break;
		case R.id.city_name_txt:// 选择城市
			WebtrendsUtils.getInstance(mContext).onButtonClick("/AppTabFragment/ProvinceChooseActivity", " 省市选择", "CF00701", "CF0070102", "CF00701", "点击系统框架顶部标题处省市选择", "click");
			MenuFragment.changeCity();
			break;
		case R.id.title_right_btn:// 消息中心
			WebtrendsUtils.getInstance(mContext).onButtonClick("/AppTabFragment/NewsCenterActivity", "消息中心", "DF01601", "DF0160100", "DF01601", "点击系统框架的'消息中心'", "click");
			// Marks the message center as visited so onResume and dealMallRightImg hide the dot
			// until a new "red.little.point" broadcast resets the flag.
			isNewsCenterClick = true;
			PageIntent.getInstent().startIntent(mContext, null, "DF01601");
			break;
		default:
			break;
		}
	}

	/**
	 * 点击push返回客户端时，设置底部那个tab的焦点
	 * 
	 * @param index
	 */
	public void setSelected(int index) {
		// Used by onNewIntent to jump to a page from outside the tab bar; setTabSelection already
		// moves the pager without animation.
		setTabSelection(index);
		viewPager.setCurrentItem(index, false);
	}

	/**
	 * offset and bmpw feed PageChangeLisener's step, offset * 2 + bmpw. currIndex is updated by
	 * PageChangeLisener.showAnimation and read by onResume to keep the dot off page 2.
	 */
	int offset = 0;
	/* 动画图片宽度 */
	int bmpw = 0;
	/* 当前页卡的序号 */
	int currIndex = 0;

	/**
	 * Time of the last back press that showed the exit toast; 0 means the first press always falls
	 * outside the window.
	 */
	private long firstTime = 0;

	/** 菜单、返回键响应 **/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A back press more than 2000 ms after the stored one shows the toast and consumes the
		// event. A second press within 2000 ms queues cleanExite (what 0) in 1000 ms, then logs
		// out or exits right away. Presses at 0 and 1500 ms exit; presses at 0 and 2500 ms just
		// show the toast again.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& KeyEvent.KEYCODE_BACK == keyCode) {
			long secondTime = System.currentTimeMillis();
			if (secondTime - firstTime > 2000) {
				ModuleInterface.getInstance().showToast(mContext,
						getText(R.string.press_again_exit).toString(), 0);
				firstTime = secondTime;
				return true;
			} else {
				handler.sendEmptyMessageDelayed(0, 1000);// 延迟退出不影响登出操作
			}
			// 存在登录状态下，在退出程序的时候，进行退出登录操作；
			if (AppConfig.islogin) {
				exitUserLogin();
			} else {
				cleanExite();
			}

		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Lazily creates the presenter if needed; the logout result comes back through exitLogin,
	 * which calls cleanExite.
	 */
	private void exitUserLogin() {
		if (apptablePresenter == null)
			apptablePresenter = new ApptablePresenter(this);
		apptablePresenter.exitUserLogin(this);
	}

	@Override
	public void exitLogin() {
		cleanExite();

	}

	/**
	 * Clears this app's notifications before MyActivityManager finishes the activities it tracks.
	 */
	final void cleanExite() {
		AppUtils.clearNotificationManager(mContext);
		MyActivityManager.getInstance().exitApp(mContext);
	}

	/**
	 * 显示登录的时间
	 */
	public void showLoginTime() {
		// ShowToastTime writes the login time into the login_time text view.
		ShowToastTime.getInstent().showLoginTimeOnTextView(mContext, textView);
	}

	/**
	 * True only after ongetemSucceed; setTabSelection shows the drag control on page 1 only while
	 * it holds.
	 */
	private boolean isShowDragcontrol = false;

	/**
	 * 获取情感化营销的信息
	 */

	public void getEmotionMarket() {
		if (apptablePresenter == null)
			apptablePresenter = new ApptablePresenter(mContext);
		// Cleared before each request so a reload that fails or is still pending keeps the old
		// icon from showing on page change.
		isShowDragcontrol = false;
		apptablePresenter.getemotionMarket(this);
	}

	/**
	 * Page index on which the curtain-ad bell appears; pages run 0 to 4, so 5 matches no page and
	 * keeps the bell hidden everywhere.
	 */
	private int showCurtainIndex = 5;
	private String curtainAdActionUrl = "";
	private String curtainAdImageUrl = "";
	String curtainAdId = "";

	/**
	 * 获取窗帘广告
	 */
	final void getCurtainAd() {
		if (apptablePresenter == null)
			apptablePresenter = new ApptablePresenter(mContext);
		// The bell is hidden before each request and shown again only by onCurtainAdSucceed or
		// setTabSelection.
		if (bellImageview.getVisibility() == View.VISIBLE)
			bellImageview.setVisibility(View.GONE);
		apptablePresenter.getCurtainAd(this);
	}

	/**
	 * 每次进入 和 推送进来 都需要后台获取一次cid
	 */
	final void sendCIDToServer() {
		if (apptablePresenter == null)
			apptablePresenter = new ApptablePresenter(mContext);
		// Also queued through handler what 5 after login, on a push with FROM "CITY", and once
		// after a failed send.
		apptablePresenter.sendCidToService(this);
	}

	@Override
	public void ongetemSucceed(final String imageUrl,
			final String actionUrl, final String id) {
		// Shows the control at once only when the pager is on page 1; otherwise the flag lets
		// setTabSelection show it when the user reaches that page.
		if (dragControl != null) {
			if (viewPager != null && viewPager.getCurrentItem() == 1) {
				dragControl.setVisibility(View.VISIBLE);
			}
			isShowDragcontrol = true;
			dragControl.setImageUrl(imageUrl);
			
			dragControl.setClickListenter(new DragControl.MyClicklistener() {
				@Override
				public void click() {
					Bundle bundle = new Bundle();
					bundle.putString("url", actionUrl);
					dragAction(bundle);
					WebtrendsUtils.getInstance(mContext).onButtonClick("/AppTabFragment/CommonHtml5Activity", "情感化营销", "BF00400", "BF00400", "BF00400", "点击情感化营销按钮", "click");
					WebtrendsUtils.getInstance(mContext).httpEmotional("情感化营销", id, "BF00400", "BF00400", "click");
				}
			});
		}
	}

	/**
	 * A logged-in user goes straight to the target under code "50000". Otherwise the login window
	 * opens, and on dismiss the user info is reloaded; only if that login succeeded are the state
	 * flags set, the menu and title refreshed, and the target opened, so a dismissed window leads
	 * nowhere.
	 */
	final void dragAction(final Bundle bundle) {
		if (AppConfig.islogin) {
			PageIntent.getInstent().startIntent(mContext, bundle, "50000");
		} else {
			ModuleInterface.getInstance().showLoginWindow(mContext,
					new View(this), new OnLoginWindowDismissListener() {

						@Override
						public void onDismiss() {
							// 获取用户状态改变后的用户信息
							AppConfig.getUserInfo(mContext);
							if (AppConfig.islogin) {
								AppConfig.changeUserState = true;
								AppConfig.isSendCid = true;
								AppConfig.isChanggeCity = true;
								MenuFragment.updateMenu();
								setPageName();
								PageIntent.getInstent().startIntent(mContext,bundle, "50000");
							} 
						}
					});
		}
	}

	@Override
	public void ongetemFailure() {
		// Clears the image and click listener so a stale icon cannot open an old target.
		isShowDragcontrol = false;
		if (dragControl != null) {
			dragControl.setImageUrl(null);
			dragControl.setClickListenter(null);
		}
	}

	/**
	 * Stores the ad so later setTabSelection calls can show it. If the pager is already on the
	 * ad's page, the bell shows and the ad opens once, guarded by AppConfig.isShowedAd. The bell's
	 * click listener is set on every success, whatever the page.
	 */
	@Override
	public void onCurtainAdSucceed(int index, final String imageurl,
			final String url, final String id) {
		showCurtainIndex = index;
		curtainAdActionUrl = url;
		curtainAdImageUrl = imageurl;
		curtainAdId = id;
		if (viewPager.getCurrentItem() == index) {
			if (bellImageview != null) {
				bellImageview.setVisibility(View.VISIBLE);
			}
			// 用户当天没有响应的广告时才需要显示
			if (!AppConfig.isShowedAd) {
				AppConfig.isShowedAd = true;
				Bundle bundle = new Bundle();
				bundle.putString("actionurl", curtainAdActionUrl);
				bundle.putString("imgurl", curtainAdImageUrl);
				bundle.putString("id", curtainAdId);
				PageIntent.getInstent().startIntent(mContext, bundle,
						"BF01102");
			}
		}
		if (bellImageview != null) {
			bellImageview.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					WebtrendsUtils.getInstance(mContext).onButtonClick("/AppTabFragment/CommonHtml5Activity", "滴滴幕帘广告", "TF00402", "TF00402", "TF00402", "点击滴滴幕帘广告按钮", "click");
					Bundle bundle = new Bundle();
					bundle.putString("actionurl", url);
					bundle.putString("imgurl", imageurl);
					bundle.putString("id", curtainAdId);
					PageIntent.getInstent().startIntent(mContext, bundle,
							"BF01102");
				}
			});
		}
	}

	@Override
	public void onCurtainAdFailure() {
		// Index 5 matches no page, so setTabSelection keeps the bell hidden and it does nothing
		// when tapped.
		showCurtainIndex = 5;
		curtainAdActionUrl = "";
		curtainAdImageUrl = "";
		if (bellImageview != null) {
			bellImageview.setVisibility(View.GONE);
			bellImageview.setOnClickListener(null);
		}
	}

	/**
	 * New extras replace pushBundle and are processed again after 2000 ms. Type 1 toggles the menu
	 * and opens page 2; type 100 returns to home; other types leave the page alone.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 记住从push传递过来的bundle
		pushBundle = intent.getExtras();
		handler.sendEmptyMessageDelayed(1, 2000);
		int type = intent.getIntExtra("type", 0);
		switch (type) {
		case 1:
			openOrCloseMenu();
			setSelected(2);
			break;
		case 100:
			setSelected(0);
			break;
		default:
			break;
		}
	}

	/**
	 * Runs only while FIRST_TO_MINE_CONSUME is set and the user is logged in, then clears the flag
	 * so it shows once. The icon's top margin is the mine page's consume area y plus half its
	 * height: y 600 and height 200 give 700. Any touch hides the overlay.
	 */
	public void showConsumeTranslucentView() {
		boolean flag = SharedDbUitls.getInstance(mContext).getPreBoolean(
				Constant.FIRST_TO_MINE_CONSUME, true);
		boolean isLogin = AppConfig.islogin;
		if (flag && isLogin) {
			mHandler.postDelayed(new Runnable() {
				@SuppressLint("InlinedApi")
				@TargetApi(17)
				public void run() {
					translucentLayout.setVisibility(View.VISIBLE);
					translucentLayout.setOnTouchListener(new OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent arg1) {
							translucentLayout.setVisibility(View.GONE);
							return true;
						}
					});
					MineFragment fragment = (MineFragment) viewPagerAdapter
							.getItem(1);
					int[] consumeLayoutLocation = fragment.getConsumeLocation();
					int[] consuemLayoutParams = fragment.getConsumeParams();
					iconImg.setBackgroundResource(R.drawable.query_consume_img);
					RelativeLayout.LayoutParams iconImgLayoutParams = (RelativeLayout.LayoutParams) iconImg
							.getLayoutParams();
					iconImgLayoutParams.setMargins(
							0,
							consumeLayoutLocation[1]
									+ consuemLayoutParams[1] / 2, 0, 0);
					// Removes the right alignment that earlier guide steps may have set; on
					// versions before API 17, addRule with 0 clears the rule instead of
					// removeRule.
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
						iconImgLayoutParams
								.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					} else {
						iconImgLayoutParams.addRule(
								RelativeLayout.ALIGN_PARENT_RIGHT, 0);
					}
					iconImgLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					iconImg.setLayoutParams(iconImgLayoutParams);
					SharedDbUitls.getInstance(mContext).setPreBoolean(
							Constant.FIRST_TO_MINE_CONSUME, false);
				}
			}, 0);
		}
	}

	/**
	 * First guide step, shown while FIRST_TO_TAB_MINE is set. The 2000 ms delay lets the tab bar
	 * be laid out so its location and size are non-zero. The icon goes left by x + width/4 and up
	 * by y - height/2 - icon height: a mine tab at (270, 1800) sized 216x150 with a 300 px icon
	 * gives margins 324 and 1425. A tap moves on to the message-center step.
	 */
	private void showMineTranslucentView() {
		boolean flag = SharedDbUitls.getInstance(mContext).getPreBoolean(
				Constant.FIRST_TO_TAB_MINE, true);
		if (flag) {
			translucentLayout.setVisibility(View.VISIBLE);
			iconImg.setBackgroundResource(R.drawable.mine_img);
			translucentLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showMessageCenterTranslucentView();
				}
			});
			mHandler.postDelayed(new Runnable() {

				@SuppressLint("InlinedApi")
				@TargetApi(16)
				@Override
				public void run() {
					int[] mineImageLocation = getMineLocation();
					int[] mineImageParams = getMineParams();
					RelativeLayout.LayoutParams iconImgLayoutParams = (RelativeLayout.LayoutParams) iconImg
							.getLayoutParams();
					iconImgLayoutParams.setMargins(mineImageLocation[0]
							+ mineImageParams[0] / 4, mineImageLocation[1]
							- mineImageParams[1] / 2 - iconImg.getHeight(), 0,
							0);
					iconImg.setLayoutParams(iconImgLayoutParams);
					SharedDbUitls.getInstance(mContext).setPreBoolean(
							Constant.FIRST_TO_TAB_MINE, false);
				}
			}, 2000);
		}
	}

	/**
	 * Second guide step, also called by PageChangeLisener on page 0. It only swaps the icon and
	 * click listener and leaves translucentLayout's visibility unchanged. After 100 ms the icon is
	 * aligned right with its top at the button's vertical centre.
	 */
	final void showMessageCenterTranslucentView() {
		iconImg.setBackgroundResource(R.drawable.message_center_img);
		translucentLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenuTranslucentView();
			}
		});
		mHandler.postDelayed(new Runnable() {
			@SuppressLint("InlinedApi")
			@Override
			@TargetApi(16)
			public void run() {
				int[] titleRightViewLocation = getMessageCenterLocation();
				int[] titleRightViewParams = getMessageCenterParams();
				RelativeLayout.LayoutParams iconImgLayoutParams = (RelativeLayout.LayoutParams) iconImg
						.getLayoutParams();
				iconImgLayoutParams.setMargins(0,
						titleRightViewLocation[1] + (titleRightViewParams[1]/2),
						2, 0);
				iconImgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				iconImg.setLayoutParams(iconImgLayoutParams);
			}
		}, 100);
	}

	/**
	 * Third guide step; the icon is placed left at the menu button's vertical centre. A tap goes
	 * on to the query-business step only when the home page's consume area is taller than 12 dp;
	 * otherwise the guide ends, the curtain ad is requested and the overlay hides.
	 */
	final void showMenuTranslucentView() {
		iconImg.setBackgroundResource(R.drawable.menu_img);
		translucentLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				HomeFragment homeFragment = (HomeFragment) viewPagerAdapter
						.getItem(0);
				int consumeHeight = homeFragment.getConsumeParams()[1];
				int height = DipUtil.Dp2px(mContext, 12);
				// 查询话费区域有高度时才显示下一步引导
				if (consumeHeight > height) {
					showQueryBusinessTranslucentView();
				} else {
				  MyLog.writeSystemLog("窗帘广告网络请求 第三个功能引导结束");
					getCurtainAd();
					translucentLayout.setVisibility(View.GONE);
				}

			}
		});
		mHandler.postDelayed(new Runnable() {

			@SuppressLint("InlinedApi")
			@Override
			@TargetApi(16)
			public void run() {
				int[] titleLeftViewLocation = getMenuLocation();
				int[] titleLeftViewParams = getMenuParams();
				RelativeLayout.LayoutParams iconImgLayoutParams = (RelativeLayout.LayoutParams) iconImg
						.getLayoutParams();
				iconImgLayoutParams.setMargins(2,
						titleLeftViewLocation[1] + (titleLeftViewParams[1]/2), 0, 0);
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
					iconImgLayoutParams
							.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				} else {
					iconImgLayoutParams.addRule(
							RelativeLayout.ALIGN_PARENT_RIGHT, 0);
				}
				iconImg.setLayoutParams(iconImgLayoutParams);
			}
		}, 100);

	}

	/**
	 * Fourth guide step, shown once while FIRST_TO_QUERYBUSINESS_CONSUME is set. The right margin
	 * is one sixteenth of the phone width (1080 px gives 67 px), and the rule is cleared and then
	 * added again, so the icon ends up aligned right. A tap hides the overlay and requests the
	 * curtain ad.
	 */
	public void showQueryBusinessTranslucentView() {
		boolean flag = SharedDbUitls.getInstance(mContext).getPreBoolean(
				Constant.FIRST_TO_QUERYBUSINESS_CONSUME, true);
		if (flag) {
			mHandler.postDelayed(new Runnable() {
				@SuppressLint("InlinedApi")
				@TargetApi(17)
				public void run() {
					translucentLayout.setVisibility(View.VISIBLE);
					translucentLayout.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							translucentLayout.setVisibility(View.GONE);
							MyLog.writeSystemLog("窗帘广告网络请求 第四个功能引导结束");
							getCurtainAd();
						}
					});
					HomeFragment fragment = (HomeFragment) viewPagerAdapter
							.getItem(0);
					int[] consumeLayoutLocation = fragment.getConsumeLocation();
					int[] consuemLayoutParams = fragment.getConsumeParams();
					iconImg.setBackgroundResource(R.drawable.query_business_img);
					RelativeLayout.LayoutParams iconImgLayoutParams = (RelativeLayout.LayoutParams) iconImg
							.getLayoutParams();
					int width = AppConfig.getPhoneWidth(AppTabFragment.this)/16;
					iconImgLayoutParams.setMargins(0, consumeLayoutLocation[1]
							+ consuemLayoutParams[1] / 2, width, 0);
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
						iconImgLayoutParams
								.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					} else {
						iconImgLayoutParams.addRule(
								RelativeLayout.ALIGN_PARENT_RIGHT, 0);
					}
					iconImgLayoutParams
							.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					iconImg.setLayoutParams(iconImgLayoutParams);
					SharedDbUitls
							.getInstance(mContext)
							.setPreBoolean(
									Constant.FIRST_TO_QUERYBUSINESS_CONSUME,
									false);
				}
			}, 0);

		}
	}

	/**
	 * This and the following helpers return [x, y] window coordinates or [width, height] of the
	 * title buttons and the mine tab; sizes stay 0 until layout, which is why the guide steps read
	 * them from delayed runnables.
	 */
	public int[] getMessageCenterLocation() {
		int[] location = { 0, 0 };
		titleRightBtnImg.getLocationInWindow(location);
		return location;
	}

	public int[] getMessageCenterParams() {
		int[] params = new int[] { titleRightBtnImg.getWidth(),
				titleRightBtnImg.getHeight() };
		return params;
	}

	public int[] getMineLocation() {
		int[] location = { 0, 0 };
		mineImage.getLocationInWindow(location);
		return location;
	}

	public int[] getMineParams() {
		return new int[] { mineImage.getWidth(), mineImage.getHeight() };
	}

	public int[] getMenuLocation() {
		int[] location = { 0, 0 };
		titleLeftbtnImg.getLocationInWindow(location);
		return location;
	}

	public int[] getMenuParams() {
		int[] params = new int[] { titleLeftbtnImg.getWidth(),
				titleLeftbtnImg.getHeight() };
		return params;
	}

	/**
	 * Created as a field on the main thread, so every case runs on the UI thread: 0 runs
	 * cleanExite, 1 runs dealPushMessage, 4 starts the push service, 5 resends the CID and 8 exits
	 * the app; other codes are ignored.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				cleanExite();
				break;
			case 1:
				dealPushMessage();
				break;
			case 4:
				// 开启push服务
				Intent intent = new Intent(
						"com.lanviza.cmcc.cservice.PushService");
				// Limiting the intent to this app's package makes the service intent explicit,
				// which startService requires from API 21.
				intent.setPackage(mContext.getPackageName());
				mContext.startService(intent);
				break;
			case 5:
				sendCIDToServer();
				break;
			case 8:
				MyActivityManager.getInstance().exitApp(mContext);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		unregisterReceiver(showLoginTimeBrocadCastResver);
		unregisterReceiver(dynamicReceiver);
		unregisterReceiver(pushMessageFlag);
	}

	// radiobutton切换监听
	@Override
	public void onCheckedChanged(RadioGroup group, int id) {
		// Sets the title for the chosen tab and passes 1 to dealMallRightImg only for mall. A
		// swipe also lands here, because setTabSelection checks the new button; the nested
		// setTabSelection then finds the button already checked, so no further callback follows.
		switch (id) {
		case R.id.radio_home:
			titleNameTxt.setText("");
			WebtrendsUtils.getInstance(mContext).onButtonClick("/AppTabFragment/HomeFragment", "首页", "ZF10000", "ZF1000000", "ZF10000", "点击系统框架的'首页'", "click");
			titleNameTxt.setBackgroundResource(R.drawable.home_title_img);
			dealMallRightImg(0);
			setTabSelection(0);
			break;
		case R.id.radio_mine:
			titleNameTxt.setText(getString(R.string.mine_title));
			WebtrendsUtils.getInstance(mContext).onButtonClick("/AppTabFragment/MineFragment", "我的", "ZF10001", "ZF1000100", "ZF10001", "点击系统框架底部的'我的'", "click");
			titleNameTxt.setBackgroundColor(Color.TRANSPARENT);
			dealMallRightImg(0);
			setTabSelection(1);
			break;
		case R.id.radio_mall:
			titleNameTxt.setText(getString(R.string.mall_title));
			WebtrendsUtils.getInstance(mContext).onButtonClick("/AppTabFragment/MallFragment", "商城", "ZF10002", "ZF1000200", "ZF10002", "点击系统框架底部的'商城'", "click");
			titleNameTxt.setBackgroundColor(Color.TRANSPARENT);
			dealMallRightImg(1);
			setTabSelection(2);
			break;
		case R.id.radio_server:
			titleNameTxt.setText(getString(R.string.server_title));
			WebtrendsUtils.getInstance(mContext).onButtonClick("/AppTabFragment/ServerFragment", "服务", "ZF10003", "ZF1000300", "ZF10003", "点击系统框架底部的'服务'", "click");
			titleNameTxt.setBackgroundColor(Color.TRANSPARENT);
			dealMallRightImg(0);
			setTabSelection(3);
			break;
		case R.id.radio_integral:
			titleNameTxt.setText(getString(R.string.integral_title));
			WebtrendsUtils.getInstance(mContext).onButtonClick("/AppTabFragment/IntegralFragment", "积分", "ZF10004", "ZF1000401", "ZF10004", "点击系统框架底部的'积分'", "click");
			titleNameTxt.setBackgroundColor(Color.TRANSPARENT);
			dealMallRightImg(0);
			setTabSelection(4);
			break;
		default:
			break;
		}

	}

	/**
	 * With 1 the title's right image becomes the scan button and the dot is hidden; any other
	 * value brings back the message-center image, with the dot shown from the stored notices
	 * unless the message center was already visited.
	 */
	private void dealMallRightImg(int index) {
		if (index == 1) {// 只留扫描二维码所对应的右边导航按钮
			titleRightBtnImgTip.setVisibility(View.GONE);
			titleRightBtnImg.setBackgroundResource(R.drawable.saomiao_img);
			titleRightBtnImg.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					WebtrendsUtils.getInstance(mContext).onButtonClick("/AppTabFragment/MallFragment", "扫一扫", "CF00600", "CF0060002", "CF00600", "点击系统框架'商城'顶部的扫码", "click");
					PageIntent.getInstent().startIntent(mContext, null, "CF00600");
				}
			});
		} else {
			if (getNewCenterReadState() && !isNewsCenterClick) {
				titleRightBtnImgTip.setVisibility(View.VISIBLE);
			} else {
				titleRightBtnImgTip.setVisibility(View.GONE);
			}
			titleRightBtnImg.setBackgroundResource(R.drawable.title_liuyan_img);
			titleRightBtnImg.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					isNewsCenterClick = true;
					WebtrendsUtils.getInstance(mContext).onButtonClick("/AppTabFragment/NewsCenterActivity", "消息中心", "DF01601", "DF0160100", "DF01601", "点击系统框架的'消息中心'", "click");
					PageIntent.getInstent().startIntent(mContext, null,"DF01601");
				}
			});
		}
	}

	/**
	 * Puts all five tab icons back to their normal drawables so setTabSelection only has to apply
	 * the pressed one.
	 */
	private void clearSelection() {
		Drawable nowDrawable = this.getResources().getDrawable(
				R.drawable.home_now);
		Drawable mineDrawable = this.getResources().getDrawable(
				R.drawable.mine_now);
		Drawable mallDrawable = this.getResources().getDrawable(
				R.drawable.mall_now);
		Drawable serveiceDrawable = this.getResources().getDrawable(
				R.drawable.service_now);
		Drawable excitationDrawable = this.getResources().getDrawable(
				R.drawable.excitation_now);

		homeImage.setCompoundDrawablesWithIntrinsicBounds(null, nowDrawable,
				null, null);
		mineImage.setCompoundDrawablesWithIntrinsicBounds(null, mineDrawable,
				null, null);
		mallImage.setCompoundDrawablesWithIntrinsicBounds(null, mallDrawable,
				null, null);
		serverImage.setCompoundDrawablesWithIntrinsicBounds(null,
				serveiceDrawable, null, null);
		integralImage.setCompoundDrawablesWithIntrinsicBounds(null,
				excitationDrawable, null, null);
	}

	/*
	 * 切换到指定页卡，并刷新底部按钮的图片和字体颜色
	 */

	final void setTabSelection(int index) {
		viewPager.setCurrentItem(index, false); // false:不显示滑动动画
		Drawable drawable = null;
		// 重置tab所有按钮为默认状态
		
		clearSelection();
		// An index outside 0 to 4 throws IndexOutOfBoundsException here, before any tab state
		// changes.
		RadioButton image = (RadioButton) list.get(index);
		switch (index) {
		case 0:
			drawable = this.getResources().getDrawable(R.drawable.home_pressed);
			mallFragment.onStop();
			serverFragment.onStop();
			integralFragment.onStop();
			break;
		case 1:
			drawable = this.getResources().getDrawable(R.drawable.mine_pressed);
			serverFragment.onStop();
			integralFragment.onStop();
			break;
		case 2:
			drawable = this.getResources().getDrawable(R.drawable.mall_pressed);
			homeFragment.onStop();
			integralFragment.onStop();
			break;
		case 3:
			drawable = this.getResources().getDrawable(
					R.drawable.server_pressed);
			homeFragment.onStop();
			mineFragment.onStop();
			break;
		case 4:
			drawable = this.getResources().getDrawable(
					R.drawable.excitation_pressed);
			homeFragment.onStop();
			mineFragment.onStop();
			mallFragment.onStop();
			break;
		}
		// 情感化营销的拖动按钮只在“我的”页显示
		if (index == 1 && isShowDragcontrol) {
			// isShowDragcontrol is set only by ongetemSucceed, so page 1 shows the control only
			// after marketing data arrived.
			dragControl.setVisibility(View.VISIBLE);
		} else {
			dragControl.setVisibility(View.GONE);
		}

		// 显示窗帘广告
		if (index == showCurtainIndex) {
			// On the ad's page the bell shows, and the ad opens automatically the first time while
			// AppConfig.isShowedAd is still false.
			bellImageview.setVisibility(View.VISIBLE);

			// 用户当天没有响应的广告时才需要显示
			if (!AppConfig.isShowedAd) {
				AppConfig.isShowedAd = true;
				Bundle bundle = new Bundle();
				bundle.putString("actionurl", curtainAdActionUrl);
				bundle.putString("imgurl", curtainAdImageUrl);
				bundle.putString("id", curtainAdId);
				PageIntent.getInstent().startIntent(mContext, bundle,
						"BF01102");
			}
		} else {
			bellImageview.setVisibility(View.GONE);
		}

		// 为TextView控件添加图片
		image.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null,
				null);
		// 改变对应的tv的图文颜色
		for (int i = 0; i < list.size(); i++) {
			// Checking the selected button fires onCheckedChanged only when it was not checked
			// yet, which ends the swipe-to-tab loop.
			RadioButton imagenow = (RadioButton) list.get(i);
			if (i == index) {
				imagenow.setChecked(true);
				imagenow.setTextColor(getResources().getColor(
						R.color.text_select_color));
			} else {
				imagenow.setTextColor(getResources().getColor(
						R.color.white_basecolor));
			}
		}
	}

	@Override
	public void onloginSucceed() {
		// After auto-login it refreshes the login time and title, sends "Broadcast.Push" with the
		// three stored switch values, queues a CID resend after 1000 ms and refreshes the side
		// menu.
		showLoginTime();
		setPageName();
		int pushSwitch = SharedDbUitls.getInstance(mContext).getPreInt(
				"PUSHSWITCH");
		int monthSwitch = SharedDbUitls.getInstance(mContext).getPreInt(
				"MONTHSWITCH");
		int nightSwitch = SharedDbUitls.getInstance(mContext).getPreInt(
				"NIGHTSWITCH");
		Intent push = new Intent("Broadcast.Push");
		push.putExtra("pushSwitch", pushSwitch);
		push.putExtra("monthSwitch", monthSwitch);
		push.putExtra("nightSwitch", nightSwitch);
		sendBroadcast(push);

		handler.sendEmptyMessageDelayed(5, 1000);
		MenuFragment.updateMenu();

	}

	/**
	 * Counts failed CID sends. Only the first failure queues a retry after 1000 ms; the count is
	 * never reset here, so from the second failure on there is no retry.
	 */
	private int cidFailState = 0;

	@Override
	public void onSendCidFailure() {
		cidFailState++;
		if (cidFailState <= 1) {
			handler.sendEmptyMessageDelayed(5, 1000);
		}
	}

	/**
	 * This failure callback and the two below are left empty, so these errors cause no action on
	 * this screen.
	 */
	@Override
	public void onHttpFailure(String code, String resultMessage) {

	}

	@Override
	public void onFailureShowDialog(String code, String resultMessage) {

	}

	@Override
	public void onFailureShowPage(String code, String resultMessage) {

	}

}
