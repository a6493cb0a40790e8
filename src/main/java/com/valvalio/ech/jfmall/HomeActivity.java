/*
 * Runs the mall's home screen. It shares screen width, UI handler, token and current user with
 * other screens through the AppManager singleton, and it checks login state through GlobalUtil.
 * onCreate wires each menu tile to a helper listener, shows a progress dialog and starts
 * InitThread. onResume compares the module's login state and phone number with
 * AppManager.currentUser, and then loads, refreshes or clears the user. Every navigation starts
 * its screen with FLAG_ACTIVITY_CLEAR_TOP, then pushes an ActivityRecord onto
 * AppManager.activityStack, keyed by the layout resource id as a string.
 */
package com.valvalio.ech.jfmall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.valvalio.ech.jfmall.bean.ActivityRecord;
import com.valvalio.ech.jfmall.bean.ProductLoader;
import com.valvalio.ech.jfmall.bean.ServiceItemHolder;
import com.valvalio.ech.jfmall.config.MenuConfig;
import com.valvalio.ech.jfmall.dao.DataDao;
import com.valvalio.ech.jfmall.entity.HomeMenuItem;
import com.valvalio.ech.jfmall.personal.AddressListActivity;
import com.valvalio.ech.jfmall.personal.MyCollectionActivity;
import com.valvalio.ech.jfmall.personal.OrderListActivity;
import com.valvalio.ech.jfmall.personal.ShoppingCartActivity;
import com.valvalio.ech.jfmall.product.ICanExchangeWareActivity;
import com.valvalio.ech.jfmall.product.ProductDetailActivity;
import com.valvalio.ech.jfmall.utils.AppManager;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.utils.ResourceUtil;
import com.valvalio.ech.jfmall.utils.widget.PromotionGalleryAdapter;
import com.valvalio.ech.jfmall.utils.widget.promotion.PromotionGallery;
import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Interface.ProgressCancelCallBack;
import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.activity.BaseTabActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城主界面
 * 
 */
public class HomeActivity extends BaseTabActivity {
	/**
	 * Stays null until initPromotionGallery looks it up in the inflated layout.
	 */
	public PromotionGallery promotionGallery;
	/**
	 * Raw list whose elements are always cast to ServiceItemHolder; its order fixes gallery
	 * positions and the modulo lookup in openProductDetail.
	 */
	public List productList = new ArrayList();
	/**
	 * It is not kept within the list range; openProductDetail reduces it modulo
	 * productList.size().
	 */
	public int currentIndex;// 当前展示在广告位的商品指示
	DataDao dataDao;
	ProductLoader productLoader;
	/**
	 * These are boxed Booleans, so they stay null until onCreate sets both to false.
	 */
	public Boolean loginChecked, dataLoaded;

	public String title;
	RelativeLayout loginContent;
	/**
	 * Created in onCreate, stored in AppManager, and passed both to the gallery adapter and to
	 * loadUserInfo from onResume.
	 */
	Handler uiHandler;

	public int screenWidth;// 屏幕宽度

	/**
	 * Each helper object below is built with this activity, so it can reach the package-visible
	 * fields and methods here.
	 */
	Runnable refreshRunnable = new AppItemHolder(this);

	/* init 业务逻辑类使用的回调function,用于刷新UI */
	ICallBack updateCallback = new UserInfoCallback(this);

	/* init SDK对话框回调类 */
	SDKDialogClickListener dialogClickListener = new DialogClickHandler(this);

	/* 用户进度条回调/取消功能 */
	ProgressCancelCallBack progressCancelListener = new ProgressCancelHandler(this);

	/**
	 * 初始化广告位商品画廊
	 */
	static void initPromotionGallery(HomeActivity activity) {
		// Needs the jfmall_main layout set and productList filled beforehand; an empty list gives
		// an empty gallery.
		activity.promotionGallery = (PromotionGallery) activity.findViewById(ResourceUtil.getViewId("home_crazy_gallery"));
		activity.promotionGallery.setFadingEdgeLength(0);
		activity.promotionGallery.setAnimationDuration(0);
		ArrayList imageUrls = new ArrayList();
		// Six passes build parallel lists, so index k of every list comes from the same product k.
		for (int i = 0; i < activity.productList.size(); i++) {
			imageUrls.add(((ServiceItemHolder) activity.productList.get(i)).getImageUrl());
		}
		ArrayList wareNames = new ArrayList();
		for (int i = 0; i < activity.productList.size(); i++) {
			wareNames.add(((ServiceItemHolder) activity.productList.get(i)).getWareName());
		}
		ArrayList wareIds = new ArrayList();
		for (int i = 0; i < activity.productList.size(); i++) {
			wareIds.add(((ServiceItemHolder) activity.productList.get(i)).getWareId());
		}
		ArrayList prices = new ArrayList();
		for (int i = 0; i < activity.productList.size(); i++) {
			prices.add(((ServiceItemHolder) activity.productList.get(i)).getPrice());
		}
		ArrayList points = new ArrayList();
		for (int i = 0; i < activity.productList.size(); i++) {
			points.add(((ServiceItemHolder) activity.productList.get(i)).getPoints());
		}
		ArrayList descriptions = new ArrayList();
		for (int i = 0; i < activity.productList.size(); i++) {
			descriptions.add(((ServiceItemHolder) activity.productList.get(i)).getDescription());
		}
		// The adapter also gets screenWidth and uiHandler, so both must be set in onCreate before
		// this runs.
		PromotionGalleryAdapter adapter = new PromotionGalleryAdapter(imageUrls, wareNames, wareIds, activity,
				prices, points, descriptions, activity.screenWidth, activity.promotionGallery, activity.uiHandler);
		activity.promotionGallery.setAdapter(adapter);
		activity.promotionGallery.setPicSize(imageUrls.size());
		// Selects a position past the item count: with 4 products it selects 5, which the modulo
		// in openProductDetail would map to item 1.
		activity.promotionGallery.setSelection(activity.productList.size() + 1, true);
		activity.promotionGallery.setOnItemClickListener(new PromotionItemClickListener(activity));
	}

	/**
	 * 调用业务逻辑接口，刷新用户信息
	 */
	public final void refreshUserData() {
		// Each call starts a new thread, so quick repeated resumes can run several refreshes at
		// once.
		new RefreshUserDataThread(this).start();
	}

	/**
	 * 为首页6个按钮提供 跳转
	 * 
	 * @param i
	 */
	public final void startMenuActivity(int i) {
		// Only 1 to 6 open a screen; any other value does nothing.
		// As in the user centre, an entry that needs a user (MenuConfig's flag) asks for a login first.
		if (i >= 1 && i <= 6 && !(GlobalUtil.getInstance(this).is_login && GlobalUtil.getInstance(this).user != null)) {
			// Maps the button number to a MenuConfig index: 1→2, 2→0, 3→1, 4→3, 5→4, 6→5, so
			// menuItems needs at least six entries.
			HomeMenuItem item = MenuConfig.menuItems[new int[] { 2, 0, 1, 3, 4, 5 }[i - 1]];
			if (item.isNeedLogin()) {
				// Shows a cancel/confirm dialog tagged "noLogin" with the item's hint text; the
				// return below stops navigation until the user logs in.
				com.lanviza.sdk.module.ModuleInterface.getInstance().showDialog(this, getString(item.getNoLoginHint()), "取消",
						"确定", new LoginFirstListener(this), "noLogin", true, null);
				return;
			}
		}
		// For a value outside 1 to 6, intent stays null and nothing is started or pushed.
		Intent intent = null;
		String resourceName = "";
		Bundle bundle = new Bundle();
		switch (i) {
			case 1:// 热门礼品
				intent = new Intent(this, ICanExchangeWareActivity.class);
				// Cases 1 and 4 open the same list screen and differ only in this serviceName
				// extra ("ICanExchangeWare" against "getLocalWare").
				bundle.putString("serviceName", "ICanExchangeWare");
				intent.putExtras(bundle);
				startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				resourceName = "jfmall_product_list_activity";
				// The record is pushed after startActivity, keyed by the target layout's id, so
				// the stack mirrors the screens opened from here.
				AppManager.getInstance(HomeActivity.this).activityStack.push(new ActivityRecord(String .valueOf(ResourceUtil.getResId(resourceName)), intent, this));
				break;
			case 2:// 我的订单
				intent = new Intent(this, OrderListActivity.class);
				startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				resourceName = "jfmall_order_list";
				AppManager.getInstance(HomeActivity.this).activityStack.push(new ActivityRecord(String .valueOf(ResourceUtil.getResId(resourceName)), intent, this));
				break;
			case 3:// 配送地址
				intent = new Intent(this, AddressListActivity.class);
				startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				resourceName = "jfmall_address_list";
				AppManager.getInstance(HomeActivity.this).activityStack.push(new ActivityRecord(String .valueOf(ResourceUtil.getResId(resourceName)), intent, this));
				break;
			case 4:// 本地城市礼品
				intent = new Intent(this, ICanExchangeWareActivity.class);
				bundle.putString("serviceName", "getLocalWare");
				intent.putExtras(bundle);
				startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				resourceName = "jfmall_product_list_activity";
				AppManager.getInstance(HomeActivity.this).activityStack.push(new ActivityRecord(String.valueOf(ResourceUtil.getResId(resourceName)), intent, this));
				break;
			case 5:// 我的收藏
				intent = new Intent(this, MyCollectionActivity.class);
				startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				resourceName = "jfmall_collection_activity";
				AppManager.getInstance(HomeActivity.this).activityStack.push(new ActivityRecord(String .valueOf(ResourceUtil.getResId(resourceName)), intent, this));
				break;
			case 6:// 购物车
				intent = new Intent(this, ShoppingCartActivity.class);
				startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				resourceName = "jfmall_shoppingcart_activity";
				AppManager.getInstance(HomeActivity.this).activityStack.push(new ActivityRecord(String .valueOf(ResourceUtil.getResId(resourceName)), intent, this));
				break;
			default:
				break;
		}
	}

	public final void loadUserInfo(Handler handler, String user_id) {
		showUserLoginView(); // the title shows the number now logged in, also after a login from the home's own question
		// Shows the progress dialog before the worker thread starts; a cancel goes to
		// progressCancelListener.
		ModuleInterface.getInstance().showProgressDialog(HomeActivity.this, progressCancelListener);
		// The thread gets the caller's handler and user id; onResume passes uiHandler and the
		// module's phone number.
		new LoadUserInfoThread(this, handler, user_id).start();
	}

	public final void openProductDetail() {
		// Wraps the position into range: currentIndex 9 with 4 products gives item 1. With an
		// empty list, the int modulo throws ArithmeticException.
		int i = currentIndex % productList.size();
		Intent intent = new Intent(this, ProductDetailActivity.class);
		Bundle bundle = new Bundle();
		// The whole product is passed as a Serializable extra under "product", so
		// ServiceItemHolder must be serializable.
		bundle.putSerializable("product", (ServiceItemHolder) productList.get(i));
		intent.putExtras(bundle);
		startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		String resourceName = "jfmall_product_detail_activity";
		AppManager.getInstance(HomeActivity.this).activityStack.push(new ActivityRecord(String .valueOf(ResourceUtil.getResId(resourceName)), intent, this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layouts and views are looked up by resource name through ResourceUtil, not through
		// generated R constants.
		setContentViewItem(ResourceUtil.getResId("jfmall_main"));
		// Both flags are reset on every creation, before any worker thread starts.
		loginChecked = false;
		dataLoaded = false;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		// Copies the width into AppManager so other screens can read it without measuring again.
		AppManager.getInstance(HomeActivity.this).screenWidth = screenWidth;
		ScrollView svMain = (ScrollView) findViewById(ResourceUtil .getViewId("home_activity_scrollview"));
		svMain.setVerticalScrollBarEnabled(false);
		svMain.setHorizontalScrollBarEnabled(false);

		productLoader = new ProductLoader();
		dataDao = new DataDao();
		// AppManager is initialised before the listeners and the UI handler are attached to it.
		AppManager.getInstance(HomeActivity.this).init();

		loginContent = (RelativeLayout) findViewById(ResourceUtil .getViewId("home_login_content"));
		/** 搜索 **/
		RelativeLayout searchMenu = (RelativeLayout) findViewById(ResourceUtil.getViewId("search_menu"));
		searchMenu.setOnClickListener(new SearchMenuClickListener(this));
		/**
		 * 我的首页
		 */
		((RelativeLayout) findViewById(ResourceUtil.getViewId("menu_mine"))) .setOnClickListener(new MineClickListener(this));
		/** 本地城市礼品 **/
		((RelativeLayout) findViewById(ResourceUtil.getViewId("local_list"))) .setOnClickListener(new LocalListClickListener(this));
		/** 热门礼品 **/
		((RelativeLayout) findViewById(ResourceUtil.getViewId("menu_hot_products"))) .setOnClickListener(new HotProductsClickListener(this));
		/** 查询订单 **/
		((RelativeLayout) findViewById(ResourceUtil.getViewId("menu_order"))) .setOnClickListener(new OrderClickListener(this));
		/** 配送地址 **/
		((RelativeLayout) findViewById(ResourceUtil.getViewId("menu_address"))) .setOnClickListener(new AddressClickListener(this));
		/** 我的购物车 **/
		((RelativeLayout) findViewById(ResourceUtil.getViewId("jfmall_shoppingcart"))) .setOnClickListener(new ShoppingCartClickListener(this));
		/** 我的收藏 **/
		((RelativeLayout) findViewById(ResourceUtil.getViewId("jfmall_collection"))) .setOnClickListener(new CollectionClickListener(this));
		/** 全部商品分类展示 **/
		((RelativeLayout) findViewById(ResourceUtil.getViewId("menu_list"))) .setOnClickListener(new MenuListClickListener(this));
		/** 品牌列表 order by category **/
		((RelativeLayout) findViewById(ResourceUtil.getViewId("menu_brand_category_list"))) .setOnClickListener(new BrandCategoryClickListener(this));
		/** 帮助信息 **/
		((RelativeLayout) findViewById(ResourceUtil.getViewId("jfmall_help"))) .setOnClickListener(new HelpClickListener(this));
		/** 浏览历史 **/
		((RelativeLayout) findViewById(ResourceUtil.getViewId("jfmall_history"))) .setOnClickListener(new HistoryClickListener(this));

		/**
		 * 初始化UI handler
		 */
		uiHandler = new UiHandlerImpl(this);
		// Shares the handler so that code outside this activity can post UI updates to this
		// screen.
		AppManager.getInstance(HomeActivity.this).uiHandler = uiHandler;
		// The dialog opens before InitThread starts; nothing in this method closes it.
		ModuleInterface.getInstance().showProgressDialog(HomeActivity.this, progressCancelListener);
		new InitThread(this).start();
	}

	@Override
	public void onResume() {
		// The login title is refreshed on every resume, whichever branch follows.
		showUserLoginView();
		// With no user loaded, a user is loaded only if the module reports a login; otherwise
		// nothing happens.
		if (AppManager.getInstance(HomeActivity.this).currentUser == null) {// 未加载过用户数据
			if (ModuleInterface.getInstance().isLogin(this)) {
				// The token is read from a fixed data directory before user info is requested.
				AppManager.getInstance(HomeActivity.this).token = ModuleInterface .getInstance() .getToken("/data/data/com.mivatix.android.mc10086.activity");
				loadUserInfo(uiHandler, ModuleInterface.getInstance() .getPhoneNumber(this));
			}

		} else {// 已加载用户信息，判断用户是否没变
			if (ModuleInterface.getInstance().isLogin(this)) {// 已登录
				// Matches the module's phone number against the stored user's mobile; a null phone
				// number here would throw NullPointerException.
				if (ModuleInterface.getInstance().getPhoneNumber(this) .equals(AppManager.getInstance(HomeActivity.this).currentUser.getUserMobile())) {// 当前用户未改变
					// For the same user, only a background refresh runs, without the progress
					// dialog.
					refreshUserData();
				} else {// 当前用户已改变
					// A changed user is cleared in the same way as a logout, and then the new
					// number's data is loaded.
					loginContent.setVisibility(View.GONE);
					AppManager.getInstance(HomeActivity.this).currentUser = null;
					AppManager.getInstance(HomeActivity.this).loggedIn = false;
					GlobalUtil.getInstance(this).logOut(); // the mall's requests name its user: the new number's must not carry the old one
					AppManager.getInstance(HomeActivity.this).token = ModuleInterface .getInstance() .getToken("/data/data/com.mivatix.android.mc10086.activity");
					loadUserInfo(uiHandler, ModuleInterface.getInstance() .getPhoneNumber(HomeActivity.this));
				}
			} else {// 未登录，清空用户数据
				// After a logout, the login content is hidden and both the AppManager user and the
				// GlobalUtil user are cleared.
				loginContent.setVisibility(View.GONE);
				AppManager.getInstance(HomeActivity.this).currentUser = null;
				AppManager.getInstance(HomeActivity.this).loggedIn = false;
				GlobalUtil.getInstance(this).logOut(); // its entries ask for a login again
			}
		}
		// The superclass onResume runs last, after all user-state handling.
		super.onResume();
	}
}
