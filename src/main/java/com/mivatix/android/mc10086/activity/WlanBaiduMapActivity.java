/*
 * Shows WLAN hotspots on a Baidu map inside a tab, centred either on a pending focus point or on
 * the user's last stored position. onCreate sets up the map manager. onResume rebuilds the screen
 * on its first run, or whenever a focus point is stored in point_lat/point_lon: it reads the
 * stored user coordinates, wires the title bar and buttons, and calls requestHotspots, which hands
 * the reply to HotspotRequestCallback. initMapView clears the overlays, draws the markers from
 * hotspotList, centres the map, resets the focus point to "-1" and adds a new location overlay.
 * onPause stops location tracking and the map manager, and onResume starts them again.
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
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.AppConstants;
import com.mivatix.android.userdef.businesslist.BusinessListInfoBean;
import com.mivatix.android.userdef.wlanhotspot.WlanHotspotEnterInfoBean;
import com.mivatix.android.userdef.wlanhotspot.WlanHotspotListItemBean;
import com.mivatix.android.userdef.wlanhotspot.WlanHotspotRetDataBean;
import com.lanviza.lib.tools.DebugLog;
import com.lanviza.lib.tools.DisplayUtil;
import com.weibo.sdk.android.Weibo;

import java.util.List;

public class WlanBaiduMapActivity extends MapActivity {

	/**
	 * One listener instance is shared by the switch, list and locate buttons.
	 */
	private final View.OnClickListener clickListener = new MapClickListener(this);

	/**
	 * Set by shareToWeibo and kept in a field so that onActivityResult can pass the authorisation
	 * result back to it.
	 */
	SsoHandler ssoHandler;
	Context context = null;
	SharedPreferences preferences = null;
	/**
	 * User position parsed in onResume from the "latitudes"/"longitudes" preferences; it stays
	 * null until a non-empty value has been read.
	 */
	Double userLatitude = null;
	Double userLongitude = null;
	WlanHotspotRetDataBean retData = null;
	List<WlanHotspotListItemBean> hotspotList = null;
	List<WlanHotspotListItemBean> hotspotListCopy = null;

	private BMapManager mapManager = null;

	private ImageView locateButton = null;
	MapView mapView = null;
	View popupView = null;
	MapController mapController = null;

	private TextView listButton = null;
	private TextView switchButton = null;
	protected RelativeLayout titleBar = null;
	protected TextView rightButton = null;

	MyLocationOverlay locationOverlay = null;
	HotspotOverlay hotspotOverlay = null;
	private Drawable marker = null;
	/**
	 * Lets onResume build the screen on its first call even when no focus point is stored.
	 */
	private boolean firstResume = true;

	@Override
	protected boolean isRouteDisplayed() {
		// No route is ever drawn on this map.
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// ssoHandler is null until a share has been started, so results from other requests are
		// only passed to super.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wlan_baidu_map_interface);

		// 将activity放入全局的list中
		MC10086Application.getInstance().addActivity(this);
		DebugLog.logMethod();
		// Inside a tab host, getParent returns the hosting activity; that context is used for the
		// map manager, the location overlay and openWlanPackages.
		context = this.getParent();
		preferences = this.getSharedPreferences("USER_INFORMATION", MODE_PRIVATE);
		// 百度地图的初始化
		mapManager = new BMapManager(context);
		mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		// Must run after mapManager.init, because the map views created later in onResume depend
		// on the initialised manager.
		initMapActivity(mapManager);
	}

	private void initTitleBar() {
		// 显示标题栏及右侧按钮
		rightButton = (TextView) findViewById(R.id.textView2);
		titleBar = (RelativeLayout) findViewById(R.id.title);
		rightButton.setVisibility(View.VISIBLE);
		titleBar.setVisibility(View.VISIBLE);
		// The right title button is wired to WlanMapBackClickListener each time this runs.
		rightButton.setOnClickListener(new WlanMapBackClickListener(this));
	}

	// 按用户所在省市打开WLAN套餐业务列表
	static void openWlanPackages(WlanBaiduMapActivity activity) {
		activity.preferences = activity.getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
		// Missing location preferences default to "", so the request then carries empty city and
		// province fields.
		String city = activity.preferences.getString("city_of_user_phone", "");
		String province = activity.preferences.getString("province_of_user_phone", "");
		Bundle bundle = new Bundle();
		bundle.putString("TITLE", "WLAN套餐");
		BusinessListInfoBean bean = new BusinessListInfoBean();
		bean.setCodeValue(29);
		bean.setGuid_flag("1");
		bean.setLOC_CITY(city);
		bean.setLOC_PROVINCE(province);
		bean.setCUR_PAGE("1");
		// Launched through the parent context together with a bundle that holds the screen title;
		// no callback is given.
		BusinessManager.getInstance().executeInterface(activity.context, BusinessTransactionActivity.class, bean, bundle, null);
	}

	static void initMapView(WlanBaiduMapActivity activity) {
		activity.mapController = activity.mapView.getController();
		// 根据屏幕密度设置缩放级别
		float density = DisplayUtil.getDensity(activity);
		// Zoom rises with screen density: at 2.0 and above it is 14, from 1.5 to below 2.0 it is
		// 13, and anything lower is 12. For example, 1.5 gives 13 and 1.0 gives 12. A NaN density
		// matches no branch and keeps the starting value of 13.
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
		activity.mapController.setZoom(zoom);
		// The bubble view is inflated and attached only once, then hidden until a hotspot is
		// tapped.
		if (activity.popupView == null) {
			activity.popupView = activity.getLayoutInflater().inflate(R.layout.provincefeatureslayout_item, null);
			// 81 = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
			activity.mapView.addView(activity.popupView, new MapView.LayoutParams(-2, -2, null, 81));
			activity.popupView.setVisibility(View.GONE);
		}
		String lat = activity.preferences.getString("point_lat", "-1");
		String lon = activity.preferences.getString("point_lon", "-1");
		// Every overlay is removed before new ones are added, so repeated calls never stack
		// markers or location overlays.
		activity.mapView.getOverlays().removeAll(activity.mapView.getOverlays());
		activity.mapView.invalidate();
		GeoPoint point;
		// The stored "-1" means no focus point is pending. A stored point takes priority over the
		// user position, and it is reset to "-1" afterwards so that the next call centres on the
		// user again.
		if (!lat.equals("-1") && !lon.equals("-1")) {
			// GeoPoint takes integer microdegrees, so degrees are scaled by 1E6 and truncated; for
			// example, 39.915 becomes 39915000.
			point = new GeoPoint((int) (Double.parseDouble(lat) * 1E6), (int) (Double.parseDouble(lon) * 1E6));
			activity.addHotspotOverlays();
			if (activity.hotspotOverlay != null) {
				activity.hotspotOverlay.setFocusPoint(point);
			}
			activity.preferences.edit().putString("point_lat", "-1").putString("point_lon", "-1").commit();
		} else {
			point = new GeoPoint((int) (activity.userLatitude * 1E6), (int) (activity.userLongitude * 1E6));
			activity.addHotspotOverlays();
		}
		if (activity.mapController != null) {
			activity.mapController.setCenter(point);
			activity.mapController.animateTo(point);
		}
		// The old overlay's location and compass updates are switched off before it is replaced,
		// so the abandoned overlay stops receiving updates.
		if (activity.locationOverlay != null) {
			activity.locationOverlay.disableMyLocation();
			activity.locationOverlay.disableCompass();
		}
		activity.locationOverlay = new MyLocationOverlay(activity.context, activity.mapView);
		activity.locationOverlay.enableMyLocation();
		activity.locationOverlay.enableCompass();
		activity.mapView.getOverlays().add(activity.locationOverlay);
	}

	static void shareToWeibo(WlanBaiduMapActivity activity) {
		String name = activity.getString(R.string.wlan_map_switch_list);
		// Each "@" in the share text template is replaced with the screen's title string.
		String text = activity.getResources().getString(2131231210).replace("@", name);
		Weibo weibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://www.sina.com.cn");
		activity.ssoHandler = new SsoHandler(activity, weibo, activity.findViewById(2131099699));
		ModuleInterface.getInstance().showShareDialog(activity, text, activity.ssoHandler,
				new MyWeiboAuthListener(activity, text, AppConstants.weiboShareParam));
	}

	@Override
	protected void onPause() {

		DebugLog.logMethod();

		// Location and compass updates are paused here and switched on again in onResume, so they
		// only run while the screen is visible.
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
			// Setting the manager to null makes later onPause/onResume calls skip their
			// map-manager steps.
			mapManager.destroy();
			mapManager = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {

		DebugLog.logMethod();

		// Everything in this block is skipped once onDestroy has released the manager.
		if (mapManager != null) {

			String lati = preferences.getString("point_lat", "-1");
			preferences.getString("point_lon", "-1");
			// The views and the hotspot request are rebuilt only on the first resume or when
			// another screen has stored a focus point; ordinary resumes just restart location
			// tracking and the manager.
			if (!lati.equals("-1") || firstResume) {

				String lat = preferences.getString("latitudes", "");
				String lng = preferences.getString("longitudes", "");

				// An empty stored value leaves the previous coordinate in place.
				if (lat != null && !lat.equals("")) {
					userLatitude = Double.parseDouble(lat);
				}
				if (lng != null && !lng.equals("")) {
					userLongitude = Double.parseDouble(lng);
				}

				TextView title_text = (TextView) findViewById(R.id.txt_wlan);
				locateButton = (ImageView) findViewById(R.id.my_location_button);
				switchButton = (TextView) findViewById(R.id.txt_switch);
				titleBar = (RelativeLayout) findViewById(R.id.title);
				titleBar.setVisibility(View.VISIBLE);
				initTitleBar();
				title_text.setText(getString(R.string.wlan_map_switch_list));
				switchButton.setVisibility(View.VISIBLE);
				switchButton = (TextView) findViewById(R.id.txt_switch);
				switchButton.setBackgroundResource(R.drawable.button_textview2);

				switchButton.setOnClickListener(clickListener);
				// 右侧按钮可见时调整切换按钮的边距
				if (rightButton.getVisibility() == View.VISIBLE) {
					RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) switchButton.getLayoutParams();
					lp.rightMargin = -20;
					switchButton.setLayoutParams(lp);
				}

				initTitleBar();
				listButton = (TextView) findViewById(R.id.txt_list);
				listButton.setOnClickListener(clickListener);
				locateButton.setOnClickListener(clickListener);

				// 创建地图
				mapView = (MapView) findViewById(R.id.MapView);
				mapView.setTraffic(true);
				mapView.setBuiltInZoomControls(false);

				// 得到箭头drawable
				marker = this.getResources().getDrawable(R.drawable.arrow_hotspot);
				marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
				// Starts as an empty overlay; addHotspotOverlays replaces it once hotspots have
				// been received.
				hotspotOverlay = new HotspotOverlay(this, marker);
				// 向服务器请求hotspot
				requestHotspots();
			}
			if (locationOverlay != null) {
				locationOverlay.enableMyLocation();
				locationOverlay.enableCompass();
			}
			mapManager.start();
		}
		firstResume = false;

		super.onResume();
	}

	final void addHotspotOverlays() {

		DebugLog.logMethod();

		// hotspotList is filled elsewhere. When it is null or empty, nothing is added and
		// hotspotOverlay keeps its previous instance.
		List<WlanHotspotListItemBean> hotspotList = this.hotspotList;
		if (null != hotspotList && hotspotList.size() > 0) {
			hotspotOverlay = new HotspotOverlay(this, marker);
			// 地图中增加hotspot
			for (int i = 0; i < hotspotList.size(); ++i) {
				// Coordinates arrive as strings; a value that is not a number makes
				// Double.parseDouble throw and stops the loop.
				double longitude = Double.parseDouble(hotspotList.get(i).getLongitude());
				double latitude = Double.parseDouble(hotspotList.get(i).getLatitude());
				GeoPoint p;
				p = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
				String title = hotspotList.get(i).getName();
				String address = hotspotList.get(i).getAddress();
				OverlayItem oi = new OverlayItem(p, title, address);
				hotspotOverlay.addItem(oi);
			}
			// The overlay is added only after all items are in place, as a single overlay for
			// every hotspot.
			mapView.getOverlays().add(hotspotOverlay);
		}
	}

	final void requestHotspots() {

		// Any open bubble is hidden before a new result set replaces the markers.
		if (popupView != null) {
			popupView.setVisibility(View.GONE); // 隐藏气泡
		}
		HotspotRequestCallback requestCallback = new HotspotRequestCallback(this);
		WlanHotspotEnterInfoBean bean = new WlanHotspotEnterInfoBean();
		String lat = preferences.getString("point_lat", "-1");
		String lon = preferences.getString("point_lon", "-1");
		// The request is made around the pending focus point if one exists, otherwise around the
		// user position.
		if (!lat.equals("-1") && !lon.equals("-1")) {
			bean.setLongitude("" + lon);
			bean.setLatitude("" + lat);
		} else {
			bean.setLongitude("" + userLongitude);
			bean.setLatitude("" + userLatitude);
		}
		bean.setUnit("20");
		bean.setCodeValue(90);
		bean.setCurrentPage("1");
		bean.setKeyWord("");
		bean.setSysType(DisplayUtil.getSysType(this));
		bean.setMapType("2");
		// 请求Wlan热点信息
		BusinessManager.getInstance().executeInterface(this, WlanInformationActivity.class, bean, null, requestCallback);
	}

}
