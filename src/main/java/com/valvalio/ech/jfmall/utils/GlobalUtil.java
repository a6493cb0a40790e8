/*
 * Holds app-wide state in a lazily created singleton: the login flag and user, the token read at
 * construction, home-page data kept through plain getters and setters, a bitmap cache seeded with
 * the placeholder image, and shared image display options. Static helpers beside it check network
 * connectivity, convert sp to pixels and keep a broadcast-receiving flag. logOut clears the login
 * state and, when homeHandler has been set, tells it to hide the user info.
 */
package com.valvalio.ech.jfmall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.valvalio.ech.jfmall.entity.HomeActivityItem;
import com.valvalio.ech.jfmall.entity.HomeMenuItem;
import com.valvalio.ech.jfmall.entity.HomeScoreItem;
import com.valvalio.ech.jfmall.entity.ICanSimpleProduct;
import com.valvalio.ech.jfmall.entity.IndexInfoItem;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.lanviza.sdk.module.ModuleInterface;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GlobalUtil {
	/** 图片缓存 */
	public HashMap<String, SoftReference<Bitmap>> imagesCache = new HashMap<String, SoftReference<Bitmap>>();
	public HashMap<String, SoftReference<Bitmap>> drawableImagesCache = new HashMap<String, SoftReference<Bitmap>>();
	private Context context;
	/**
	 * Zero means not yet measured; getScreenWidth fills it on first use.
	 */
	public int displayWidth = 0;
	/**
	 * 是否有短信发送权限
	 */
	public boolean can_push_smscode = true;
	public boolean is_login = false;
	/** The outcome of the last UserDao request: "0" success, "error" a server message (ERROR_MESSAGE), else no network. */
	public static String ERROR_TYPE = "";
	public static String ERROR_MESSAGE = "";
	private static GlobalUtil instance = null;
	private IndexInfoItem indexInfo = new IndexInfoItem();
	private List<ICanSimpleProduct> icanProModels = new ArrayList<ICanSimpleProduct>();
	public UserModel user;
	private List<HomeScoreItem> homeScoreItems = null;
	private List<HomeMenuItem> homeMenuItems;
	private HomeActivityItem activityItem;
	public String url = "";
	private String iCanExchangeMoreUrl;
	public boolean is_cmwap;
	private String hotSearchUrl;

	/**
	 * Synchronized so two threads cannot build two instances; the context from the first call is
	 * the one kept, and later arguments are ignored.
	 */
	public static synchronized GlobalUtil getInstance(Context context) {
		if (instance == null) {
			instance = new GlobalUtil(context);
		}
		return instance;
	}

	/**
	 * Assigned from outside; logOut sends it a message only when it is non-null.
	 */
	public Handler homeHandler;

	public HashMap<String, Object> networktype;
	public String token = "";

	public String version = "";
	/** The client's pattern the native API sends with each request. */
	public String pattern = "";
	private DisplayImageOptions imageOptions;
	public static ArrayList<HashMap<String, Object>> clickTime = new ArrayList<HashMap<String, Object>>();

	public static int getClickTimeLength() {
		return clickTime.size();
	}

	/**
	 * Returns the external storage root with a trailing slash, so callers can append a file name
	 * directly.
	 */
	public static String getFileUtils() {
		return Environment.getExternalStorageDirectory() + "/";
	}

	public static boolean isNetworkAvailable(Context context) {
		boolean isAvailable = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns false when the service is missing or reports no networks; otherwise returns true
		// as soon as any network is CONNECTED, so Wi-Fi disconnected but mobile connected gives
		// true.
		if (connectivityManager != null) {
			NetworkInfo[] networkInfos = connectivityManager
					.getAllNetworkInfo();
			if ((networkInfos != null)
					&& (networkInfos.length > 0))
				for (int i = 0;; i++) {
					if (i >= networkInfos.length)
						break;
					if (networkInfos[i].getState() != NetworkInfo.State.CONNECTED)
						continue;
					isAvailable = true;
					break;
				}
		}
		return isAvailable;
	}

	/**
	 * Starts true and changes only through setReceiveBroadcast; being static, it is shared apart
	 * from the singleton.
	 */
	private static boolean receiveBroadcast = true;

	/**
	 * 是否接收广播
	 * 
	 * @return receiveBroadcast
	 */
	public static boolean isReceiveBroadcast() {
		return receiveBroadcast;
	}

	/**
	 * @param receiveBroadcast
	 *            the receiveBroadcast to set
	 */
	public static void setReceiveBroadcast(boolean receiveBroadcast) {
		GlobalUtil.receiveBroadcast = receiveBroadcast;
	}

	private GlobalUtil(Context con) {
		context = con;
		// The placeholder is decoded once and cached under the key background_non_load; the soft
		// reference may be cleared under memory pressure.
		Bitmap background_non = BitmapFactory.decodeResource(
				con.getResources(), GeneralUtil
						.findDrawableID("jfmall_no_image"));
		imagesCache.put("background_non_load", new SoftReference<Bitmap>(
				background_non));
		this.networktype = new HashMap<String, Object>();
		is_cmwap = false;
		can_push_smscode = true;
		is_login = false;
		// Read once here, so later token changes in the module are not seen unless token is
		// reassigned.
		this.token = ModuleInterface.getInstance().getToken(context);
		version = "2.5.0";
		// Loading, empty-URL and failed loads all show the same placeholder; RGB_565 uses two
		// bytes per pixel instead of ARGB_8888's four but drops transparency, and images are
		// cached in memory and on disk.
		this.imageOptions = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.showImageOnLoading(
						GeneralUtil.findDrawableID("jfmall_no_image"))
				.showImageForEmptyUri(
						GeneralUtil.findDrawableID("jfmall_no_image"))
				.showImageOnFail(
						GeneralUtil.findDrawableID("jfmall_no_image"))
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(0)
				.build();
		version = "2.5.0";
	}

	public Context getContext() {
		return context;
	}

	public DisplayImageOptions getImageOptions() {
		return imageOptions;
	}

	public int getScreenWidth() {
		// Measures once via ScreenUtil and reuses the value; any non-positive cached width
		// triggers a new measurement.
		if (displayWidth <= 0) {
			displayWidth = ScreenUtil.getScreenWidth(context);
		}
		return displayWidth;
	}

	public void logOut() {
		// The flag and user are cleared before notifying, so anything read while handling
		// HIDE_USER_INFO already reflects the logged-out state.
		this.is_login = false;
		this.user = null;
		if (this.homeHandler != null) {
			this.homeHandler.sendEmptyMessage(Global.HIDE_USER_INFO);
		}
	}
	
	public static void sendErrorInfo(Handler mHandler, Message msg) {
		// Only forwards the message; mHandler must not be null.
		mHandler.sendMessage(msg);
	}
	
	/**
	 * 把SP转成PX
	 * 
	 * @param dip sp值
	 * @return px值
	 */
	public static int sp2px(Context con, float dip) {
		// scaledDensity includes the user's font scale; adding 0.5 before truncating rounds to
		// nearest, so 15sp at scale 1.5 gives 22.5 + 0.5 = 23.0, which becomes 23.
		final float scale = con.getResources().getDisplayMetrics().scaledDensity;
		return (int) (dip * scale + 0.5f);
	}

	public boolean isCan_push_smscode() {
		return can_push_smscode;
	}

	public void setCan_push_smscode(boolean can_push_smscode) {
		this.can_push_smscode = can_push_smscode;
	}

	public IndexInfoItem getIndexInfo() {
		return indexInfo;
	}

	public void setIndexInfo(IndexInfoItem indexInfo) {
		this.indexInfo = indexInfo;
	}

	public List<ICanSimpleProduct> getIcanProModels() {
		return icanProModels;
	}

	public void setIcanProModels(List<ICanSimpleProduct> icanProModels) {
		this.icanProModels = icanProModels;
	}

	public List<HomeScoreItem> getHomeScoreItems() {
		return homeScoreItems;
	}

	public void setHomeScoreItems(List<HomeScoreItem> homeScoreItems) {
		this.homeScoreItems = homeScoreItems;
	}

	public String getHotSearchUrl() {
		return hotSearchUrl;
	}

	public void setHotSearchUrl(String hotSearchUrl) {
		this.hotSearchUrl = hotSearchUrl;
	}

	public boolean isIs_login() {
		return is_login;
	}

	public void setIs_login(boolean is_login) {
		this.is_login = is_login;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the activityItem
	 */
	public HomeActivityItem getActivityItem() {
		return activityItem;
	}

	/**
	 * @param activityItem
	 *            the activityItem to set
	 */
	public void setActivityItem(HomeActivityItem activityItem) {
		this.activityItem = activityItem;
	}

	/**
	 * @return the iCanExchangeMoreUrl
	 */
	public String getiCanExchangeMoreUrl() {
		return iCanExchangeMoreUrl;
	}

	/**
	 * @param iCanExchangeMoreUrl
	 *            the iCanExchangeMoreUrl to set
	 */
	public void setiCanExchangeMoreUrl(String iCanExchangeMoreUrl) {
		this.iCanExchangeMoreUrl = iCanExchangeMoreUrl;
	}

	/**
	 * @return the homeMenuItems
	 */
	public List<HomeMenuItem> getHomeMenuItems() {
		return homeMenuItems;
	}

	/**
	 * @param homeMenuItems
	 *            the homeMenuItems to set
	 */
	public void setHomeMenuItems(List<HomeMenuItem> homeMenuItems) {
		this.homeMenuItems = homeMenuItems;
	}

}
