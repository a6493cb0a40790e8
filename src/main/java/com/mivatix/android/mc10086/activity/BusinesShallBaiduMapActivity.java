/*
 * Shows nearby business halls on a Baidu map tab. onCreate creates and initialises the BMapManager
 * before initMapActivity. On first display, or when a hall point is stored under
 * point_lat/point_lon in the USER_INFORMATION preferences, onResume rebinds the title bar and map
 * views and sends a hall query through requestHalls with callBack. setupMap sets the zoom from
 * screen density, clears all overlays, centres on the stored point or the user position, draws
 * markers from nodes via addHallOverlays and adds a fresh location overlay. onPause and onResume
 * stop and restart the map manager and location tracking; onDestroy releases the manager.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.tools.MyWeiboAuthListener;
import com.android.common.sdk.tools.SsoHandler;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.baidu.mapapi.OverlayItem;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.AppConstants;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.businesslist.BusinessListInfoBean;
import com.mivatix.android.userdef.hallwlanposnear.HallWLanPosNearInfoBean;
import com.mivatix.android.userdef.hallwlanposnear.HallWLanPosNearNodeBean;
import com.mivatix.android.userdef.hallwlanposnear.HallWLanPosNearRetDataBean;
import com.lanviza.lib.tools.DebugLog;
import com.lanviza.lib.tools.DeviceUtil;
import com.weibo.sdk.android.Weibo;

import java.util.List;

/**
 * 营业厅地图
 */
public class BusinesShallBaiduMapActivity extends MapActivity {
	
	private final int mode = 1;
	SsoHandler ssoHandler;
	Context context = null;
	SharedPreferences preferences = null;
	/**
	 * User position parsed in onResume from the "latitudes"/"longitudes" preference strings; each
	 * stays null until a non-empty value has been stored.
	 */
	Double latitude = null;
	Double longitude = null;
	HallWLanPosNearRetDataBean retData;
	/**
	 * Hall entries that addHallOverlays turns into map markers; a null or empty list draws
	 * nothing.
	 */
	List<HallWLanPosNearNodeBean> nodes = null;
	List<HallWLanPosNearNodeBean> allNodes = null;
	
	private BMapManager mapManager = null;
	private ImageView refreshButton = null;
	
	MapView mapView = null;
	View popupView = null;
	MapController mapController;
	
	private TextView shareButton;
	
	private TextView moreView;
	protected RelativeLayout rightLayout;
	protected TextView rightText;
	MyLocationOverlay locationOverlay = null;
	HallOverlay hallOverlay = null;
	private Drawable marker = null;
	/**
	 * True only until the first onResume finishes, so the full view setup and hall query run once
	 * even when no hall point is stored.
	 */
	private boolean firstLaunch = true;

	/**
	 * A single instance is attached to both the share button and the refresh button in onResume.
	 */
	private final View.OnClickListener clickListener = new MapButtonClickListener(this);
	
	/**
	 * @see com.baidu.mapapi.MapActivity#isRouteDisplayed()
	 */
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// ssoHandler is created by showShareDialog, so sign-in results are forwarded only after a
		// share dialog has been opened.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.business_hall_list_and_map_page_map);
		MC10086Application.getInstance().addActivity(this);
		DebugLog.trace();
		
		// 将BMapManager初始化
		context = getParent();
		preferences = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
		mapManager = new BMapManager(context);
		mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		// 注意：必须首先初始化mapManager
		initMapActivity(mapManager);
	}
	
	@Override
	protected void onPause() {
		DebugLog.trace();
		// Location and compass updates stop while paused; onResume turns them back on when an
		// overlay exists.
		if (locationOverlay != null) {
			locationOverlay.disableMyLocation();
			locationOverlay.disableCompass();
		}
		if (mapManager != null) {
			mapManager.stop();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (mapManager != null) {
			mapManager.destroy();
			// Nulling the field makes the null checks in onPause and onResume skip the released
			// manager.
			mapManager = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	/**
	 * 首次显示或存在选中的营业厅坐标时，重新初始化界面并查询营业厅
	 */
	@Override
	protected void onResume() {
		DebugLog.trace();
		if (mapManager != null) {
			String latitudes = preferences.getString("point_lat", "-1");
			String longitudes = preferences.getString("point_lon", "-1");
			// A stored point_lat other than "-1" means a hall was chosen elsewhere, so the views
			// are rebuilt and halls queried again. Otherwise, after the first resume, the existing
			// markers stay and no query is sent.
			if (!latitudes.equals("-1") || firstLaunch) {
				String latStr = preferences.getString("latitudes", "");
				String lngStr = preferences.getString("longitudes", "");
				// An empty string keeps the previous value, which starts as null.
				if (latStr != null && !latStr.equals("")) {
					latitude = Double.parseDouble(latStr);
				}
				if (lngStr != null && !lngStr.equals("")) {
					longitude = Double.parseDouble(lngStr);
				}
				TextView title = (TextView) findViewById(R.id.top_title_text);
				refreshButton = (ImageView) findViewById(R.id.refresh);
				moreView = (TextView) findViewById(R.id.top_right_text);
				title.setText(getString(R.string.sort_business_hall));
				moreView.setVisibility(View.GONE);
				rightText = (TextView) findViewById(R.id.share_text);
				rightLayout = (RelativeLayout) findViewById(R.id.right_layout);
				rightText.setVisibility(View.VISIBLE);
				rightLayout.setVisibility(View.VISIBLE);
				rightText.setOnClickListener(new ListButtonClickListener(this));
				shareButton = (TextView) findViewById(2131100798);
				shareButton.setOnClickListener(clickListener);
				refreshButton.setOnClickListener(clickListener);
				mapView = (MapView) findViewById(R.id.bmapsView);
				mapView.setTraffic(true);
				mapView.setBuiltInZoomControls(false);
				marker = getResources().getDrawable(R.drawable.business_hall_flag);
				// Giving the marker its intrinsic bounds lets the overlay draw it at its natural
				// size.
				marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
				hallOverlay = new HallOverlay(this, marker);
				requestHalls();
			}
			// locationOverlay exists only after setupMap has run, so the first resume skips this
			// step.
			if (locationOverlay != null) {
				locationOverlay.enableMyLocation();
				locationOverlay.enableCompass();
			}
			mapManager.start();
		}
		// Cleared on every resume, including when mapManager is null.
		firstLaunch = false;
		super.onResume();
	}
	
	/**
	 * Builds a nearby-hall query and hands it to BusinessManager with callBack attached. A stored
	 * hall point takes priority, but only when both stored strings differ from "-1". Example:
	 * point_lat "39.9" with point_lon "-1" sends the user's latitude and longitude, converted to
	 * text.
	 */
	final void requestHalls() {
		
		// Any open popup is hidden before a new set of results arrives.
		if (popupView != null) {
			popupView.setVisibility(View.GONE);
		}
		
		String latString = preferences.getString("point_lat", "-1");
		String longString = preferences.getString("point_lon", "-1");
		HallWLanPosNearInfoBean info = new HallWLanPosNearInfoBean();
		info.setCodeValue(4);
		if (latString.equals("-1") || longString.equals("-1")) {
			info.setLongitude(longitude + "");
			info.setLatitude(latitude + "");
		} else {
			info.setLongitude(longString + "");
			info.setLatitude(latString + "");
		}
		info.setTypeFlag("0");
		info.setMapType("2");
		BusinessManager.getInstance().executeInterface(context, BusinesShallBaiduMapActivity.class, info, null, callBack);
	}
	
	/**
	 * Rebuilds hallOverlay from nodes and converts each decimal-degree string to the micro-degree
	 * int that GeoPoint takes. The cast truncates: "116.4074129" becomes 116407412. The overlay is
	 * added to the map once, after all items. A null or empty list leaves the previous overlay in
	 * place. A non-numeric coordinate throws NumberFormatException.
	 */
	final void addHallOverlays() {
		DebugLog.trace();
		if (nodes != null && nodes.size() > 0) {
			Drawable marker = this.marker;
			Context context = this.context;
			hallOverlay = new HallOverlay(this, marker);
			for(int i = 0; i < nodes.size(); i ++) {
				double tagLong = Double.parseDouble(nodes.get(i).getLongitude());
				int tagLati = (int) (Double.parseDouble(nodes.get(i).getLatitude()) * 1E6);
				int longitude = (int) (tagLong * 1E6);
				GeoPoint geoPoint = new GeoPoint(tagLati, longitude);
				String name = nodes.get(i).getHallWLanName();
				String address = nodes.get(i).getHallWLanAdd();
				OverlayItem item = new OverlayItem(geoPoint, name, address);
				hallOverlay.addItem(item);	
			}
			mapView.getOverlays().add(hallOverlay);
		}
	}
	
	/**
	 * Opens the WLAN package list in BusinessTransactionActivity for the province and city stored
	 * in preferences, starting at page 1. Empty strings are sent when these are unknown, and no
	 * callback is passed.
	 */
	final void openWlanPackages() {
		preferences = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
		String city = preferences.getString("city_of_user_phone", "");
		String province = preferences.getString("province_of_user_phone", "");
		Bundle bundle = new Bundle();
		bundle.putString("TITLE", "WLAN套餐");
		BusinessListInfoBean listInfo = new BusinessListInfoBean();
		listInfo.setCodeValue(29);
		listInfo.setGuid_flag("1");
		listInfo.setLOC_CITY(city);
		listInfo.setLOC_PROVINCE(province);
		listInfo.setCUR_PAGE("1");
		BusinessManager.getInstance().executeInterface(context, BusinessTransactionActivity.class, listInfo, bundle, null);
	}
	
	/**
	 * Zoom depends on screen density: 2.0 or more gives 14, 1.5 up to 2.0 gives 13, and below 1.5
	 * gives 12. A density of 1.5 therefore gets 13.
	 */
	final void setupMap() {
		mapController = mapView.getController();
		// 根据屏幕密度选择缩放级别
		float density = DeviceUtil.getDensity(this);
		int zoom = 13;
		if (density >= 2.0F) {
			zoom = 14;
		} else if (density >= 1.5F && density < 2.0F) {
			zoom = 13;
		} else if (density >= 1.0F && density < 1.5F) {
			zoom = 12;
		} else if (density < 1.0F) {
			zoom = 12;
		}
		mapController.setZoom(zoom);
		// The popup is inflated and attached only once; later calls reuse it and leave it hidden.
		if (popupView == null) {
			popupView = getLayoutInflater().inflate(R.layout.provincefeatureslayout_item, null);
			mapView.addView(popupView, new MapView.LayoutParams(-2, -2, null, 81));
			popupView.setVisibility(View.GONE);
		}
		String latString = preferences.getString("point_lat", "-1");
		String longString = preferences.getString("point_lon", "-1");
		// Passing the overlay list to its own removeAll empties it, which drops the old hall and
		// location overlays before they are added again.
		mapView.getOverlays().removeAll(mapView.getOverlays());
		mapView.invalidate();
		GeoPoint center;
		if (!latString.equals("-1") && !longString.equals("-1")) {
			// 定位到选中的营业厅，用完后清除该坐标
			center = new GeoPoint((int) (Double.parseDouble(latString) * 1E6),
					(int) (Double.parseDouble(longString) * 1E6));
			addHallOverlays();
			if (hallOverlay != null) {
				hallOverlay.focusPoint(center);
			}
			// Once this is reset, the point_lat check in onResume fails, so later resumes skip the
			// re-query until another hall point is stored.
			preferences.edit().putString("point_lat", "-1").putString("point_lon", "-1").commit();
		} else {
			// Unboxes latitude and longitude, so both must have been read from preferences before
			// this branch runs.
			center = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
			addHallOverlays();
		}
		if (mapController != null) {
			mapController.setCenter(center);
			mapController.animateTo(center);
		}
		// The old location overlay is switched off before it is replaced, so that only the new one
		// tracks position.
		if (locationOverlay != null) {
			locationOverlay.disableMyLocation();
			locationOverlay.disableCompass();
		}
		locationOverlay = new MyLocationOverlay(context, mapView);
		locationOverlay.enableMyLocation();
		locationOverlay.enableCompass();
		mapView.getOverlays().add(locationOverlay);
	}
	
	/**
	 * Builds the share text by replacing "@" in a string resource with the page title. A new
	 * SsoHandler is created on each call, and onActivityResult forwards to this latest one.
	 */
	final void showShareDialog() {
		String pageName = getString(R.string.sort_business_hall);
		String content = getResources().getString(2131231210).replace("@", pageName);
		Weibo weibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://www.sina.com.cn");
		ssoHandler = new SsoHandler(this, weibo, findViewById(2131099699));
		ModuleInterface.getInstance().showShareDialog(this, content, ssoHandler,
				new MyWeiboAuthListener(this, content, AppConstants.weiboShareParam));
	}
	
	/**
	 * Passed by requestHalls with every hall query.
	 */
	private final ICallBack callBack = new HallQueryCallBack(this);
}
