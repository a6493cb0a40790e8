/*
 * Shows WLAN service points on a Baidu map, plans a route from the user to a tapped point, and can
 * hand that route to an external map app. On view creation it reads cached coordinates from
 * SharedDbUitls. If both are present it asks WlanListPresenter for points straight away; otherwise
 * it starts a LocationClient, and the listener caches the fix and then loads. The presenter
 * answers through setWlanList, which rebuilds the markers in addMarkers. A marker tap stores the
 * destination, fills the detail panel and calls routePlan with the current mode. RoutePlanSearch
 * results arrive in listener, which swaps in a single route overlay, and the start/end coordinate
 * strings are shared by routing and external navigation.
 */
package com.lanviza.cmcc.view.server.wlan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption.DrivingPolicy;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.wlan.servic.WlanServicInfo;
import com.lanviza.cmcc.beans.server.wlan.servic.WlanServicRetBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.server.wlan.WlanListPresenter;
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.Constant;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.view.MyPopupWindow;
import com.lanviza.lib.view.MyPopupWindow.IPopupWindowListen;
import com.lanviza.sdk.module.ModuleInterface;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own view-click and marker-click listener, and implements WlanListInf so the
 * presenter can deliver results back here.
 */
public class WlanBMapFragment extends Fragment implements View.OnClickListener
	,OnMarkerClickListener,WlanListInf{
	/**
	 * Package names that isAvilible looks for, to decide which external navigation app can be
	 * launched from the sans_map button.
	 */
	public final static String BAIDU_MAP = "com.baidu.BaiduMap";
	public final static String GAODE_MAP = "com.autonavi.minimap";
	
	/**
	 * Set in onAttach. It is used to start the detail screen and as the popup's anchor.
	 */
	WlanTabActivity tabActivity;
	/**
	 * Icon for ordinary service points; locSite is the highlighted icon for the selected or center
	 * point. Both are recycled in onDestroy.
	 */
	private BitmapDescriptor site;
	private BitmapDescriptor locSite;
	
	private MapView mapView = null;							//定义mapView对象
	BaiduMap mBaiduMap = null;								//定义百度地图对象Map
	/**
	 * Holds the service-point markers made by createMarker and createCenterMarker. onMarkerClick
	 * walks this list to reset icons, and the my-location marker is never added to it.
	 */
	private List<Marker> markerList;
	private View detailView = null;								//地图上中心位置Marker视图
	TextView titleTxt = null;
	private TextView addrTxt = null;
	String cityName = null;
	/**
	 * The user's last known position as strings, with "" meaning unknown. addMarkers reads
	 * mLatitude to decide whether the my-location marker can be drawn.
	 */
	String mLatitude = "";
	String mLongitude = ""; 
	private WlanServicInfo mWlanDetail = null;				//其他页面传过来的服务点信息对象(不为null表示进入则直接定位于此点)
	LocationClient mLocationClient;								//地图定位LocationClient对象
	private BDLocationListener myListener;
	private WlanListPresenter wlanListPresenter = null;	
	private boolean isShowLocation = true;						//true表示定位到当前地点，false表示定位到所点服务点
	private WlanServicInfo mCurrWlan;
	/**
	 * currLatitude/currLongitude are the route start, and endLatitude/endLongitude the destination
	 * set by onMarkerClick. routePlan and the navigation intents need all four to be non-empty.
	 */
	String currLatitude = "";
	String currLongitude = "";
	String endLatitude = "";
	String endLongitude = "";
	
	private ImageView sans_map = null;
	/**
	 * Reused for whichever external map intent is built last.
	 */
	Intent intentMap = null;
    MyPopupWindow pop = null;
    
    //路径规划相关  
    private RoutePlanSearch mSearch = null;    
    /**
     * Route mode codes handled by the switch in routePlan. The chosen mode persists in routePlan,
     * so a later marker tap plans with the last mode the user picked.
     */
    private final int TRANSIT = 0x24;//路径规划，换乘  
    private final int DRIV = 0x25;//路径规划，驾车  
    private final int WALK = 0x26;//路径规划，步行  
    private int routePlan = TRANSIT;  
    /**
     * The one route overlay currently drawn. Each successful search result removes it before
     * drawing a new one.
     */
    OverlayManager overlay = null;  
	private ImageView transitBut = null;
	private ImageView drivBut = null;
	private ImageView walkBut = null;
	private TextView mapAlterTxt = null;
    
	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the host is not a WlanTabActivity.
		tabActivity = (WlanTabActivity) activity;
		AppConfig.getUserInfo(activity);//初始化配置参数
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		return inflater.inflate(R.layout.wlan_map_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initViews must run first: initLocationData may call loadData, which needs the presenter,
		// and the presenter's callback draws on mBaiduMap.
		initViews();
		//判断是否有经纬度，有则不需要重新定位，直接获取服务点
		initLocationData();
	}
	
	/**
	 * 初始化地图数据
	 */
	private void initViews(){
		//初始化服务点图标
		site = BitmapDescriptorFactory.fromResource(R.drawable.wlan_site);
		locSite = BitmapDescriptorFactory.fromResource(R.drawable.icon_mark);
		myListener = new MyLocationListenner();
		// Created before any loadData call, with this fragment as the callback target for list
		// results and failures.
		wlanListPresenter = new WlanListPresenter(getActivity(),(WlanListInf) this);
		markerList = new ArrayList<Marker>();		//Wlan服务点集合
		mapView = (MapView) getView().findViewById(R.id.bmapView);		//初始化地图控件，
		detailView = getView().findViewById(R.id.wlan_detail_layout);
		titleTxt = (TextView) getView().findViewById(R.id.marker_wlan_detail_name);
		addrTxt = (TextView) getView().findViewById(R.id.marker_wlan_detail_addr);
		// Tapping the detail panel opens WlanDetailActivity for mCurrWlan.
		detailView.setOnClickListener(this);
		
		sans_map = (ImageView) getView().findViewById(R.id.sans_map);
		sans_map.setOnClickListener(this);
		// The external-navigation button starts hidden.
		sans_map.setVisibility(View.GONE);
		
		ImageView onKeyLocation = (ImageView) getView().findViewById(R.id.one_key_locate_imgv);
		onKeyLocation.setOnClickListener(this);
		
		mBaiduMap = mapView.getMap();									//获取Map对象
		// Only zoom and pan stay available, so the map stays flat and north-up.
		mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);	//禁用俯视和旋转手势
		mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
		// The starting zoom depends on screen density; see getDefZoom.
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(getDefZoom()));									//设置地图放大级别
		mBaiduMap.setOnMarkerClickListener(this);						//Marker点监听事件
		
		/**
		 * 隐藏右下角的放大和缩放按钮
		 */
		int childCount = mapView.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = mapView.getChildAt(i);
			if (child instanceof ZoomControls) {
				child.setVisibility(View.INVISIBLE);
			}
		}
		
		/**
		 * 规划路线
		 */
		mapAlterTxt = (TextView) getView().findViewById(R.id.back_tv);
		
		mSearch = RoutePlanSearch.newInstance(); 
	    // The listener must be registered before any search is issued, or results have no
	    // receiver. mSearch is destroyed in onDestroy.
	    mSearch.setOnGetRoutePlanResultListener(listener);
	    
	    transitBut = (ImageView)getView().findViewById(R.id.route_plan_transitbut);
	    transitBut.setOnClickListener(this);
	    
	    drivBut = (ImageView)getView().findViewById(R.id.route_plan_drivbut);
	    drivBut.setOnClickListener(this);
	    
	    walkBut = (ImageView)getView().findViewById(R.id.route_plan_walkbut);
	    walkBut.setOnClickListener(this);
	}
	
	/**
	 * 初始化定位数据
	 */
	private void initLocationData(){
		//百度地图经纬度
		mLatitude = SharedDbUitls.getInstance(getActivity()).getPreString(Constant.LOCATION_LAT);
		mLongitude = SharedDbUitls.getInstance(getActivity()).getPreString(Constant.LOCATION_LONT);
		cityName = SharedDbUitls.getInstance(getActivity()).getPreString(Constant.LOCATION_CITYNAME);
		
		//当经纬度不为空时，不需要重新定位，直接使用缓存的经纬度加载数据
		if(!("".equals(mLatitude)) && !("".equals(mLongitude))){
			currLatitude = mLatitude;
			currLongitude = mLongitude;
			// cityName may be "" if it was never cached. It is passed as-is to getCityInfo.
			this.loadData(mLatitude, mLongitude,cityName);
		}else if("".equals(mLatitude) || "".equals(mLongitude)){
			this.position();						//定义定位方法
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// MapView must receive the host lifecycle calls; onResume and onPause forward them.
		mapView.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops location updates, recycles the two shared icons and destroys the route search
		// before destroying the MapView.
		if(mLocationClient != null) mLocationClient.stop();
		if(site != null) site.recycle();
		if(locSite != null) locSite.recycle();
		if (mSearch != null){
			mSearch.destroy();
		}
		mapView.onDestroy();								//销毁地图控件
	}
	
	//地图定位监听类
	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			mLocationClient.stop();
			// Nothing is done after the fragment is detached, but the client has already been
			// stopped above.
			if(getActivity() != null) {
				//判断地图定位是否完成，定位结果类型为61、161、65、66时表示定位成功
				if (location == null) {
					ModuleInterface.getInstance().showToast(getActivity(), WlanBMapFragment.this.getString(R.string.wlan_bmap_string), 0);
					return;
				}
				int locateType = location.getLocType();
				// For any other type, the failure toast is shown and the cached coordinates stay
				// unchanged.
				if(locateType == 61
						|| locateType == 161
						|| locateType == 65
						|| locateType == 66){
					mLatitude = location.getLatitude()+"";
					mLongitude = location.getLongitude()+"";
					currLatitude = mLatitude;
					currLongitude = mLongitude;
					// Removes spaces and every occurrence of the R.string.shi text from the city
					// name; a null city becomes "".
					cityName = location.getCity() == null ? "" : location.getCity().replaceAll(" ", "").replaceAll(getActivity().getResources().getString(R.string.shi), "");
					// A fix without a city name is not persisted, so the next launch locates
					// again, but the data is still loaded below with the fresh coordinates.
					if (cityName != null && !"".equals(cityName)) {
						SharedDbUitls.getInstance(WlanBMapFragment.this.getActivity()).setPreString(Constant.LOCATION_LAT, String.valueOf(mLatitude));
						SharedDbUitls.getInstance(WlanBMapFragment.this.getActivity()).setPreString(Constant.LOCATION_LONT, String.valueOf(mLongitude));
						SharedDbUitls.getInstance(WlanBMapFragment.this.getActivity()).setPreString(Constant.LOCATION_CITYNAME, cityName);
					}
					WlanBMapFragment.this.loadData(mLatitude, mLongitude,cityName);
					//百度地图定位加载进度提示框，定位完成，
					ModuleInterface.getInstance().showToast(getActivity(), WlanBMapFragment.this.getString(R.string.wlan_bmap_location_over_string), 0);//百度地图定位完成
				}else{
					//百度地图定位加载进度提示框，定位失败
					ModuleInterface.getInstance().showToast(getActivity(), WlanBMapFragment.this.getString(R.string.wlan_bmap_string), 0);
				}
			}
		}
	}
	
	/**
	 * 回调获取Wlan地图服务点数据
	 */
	@Override
	public void setWlanList(WlanServicRetBean wlanList) {
		// A null result is ignored. mWlanDetail is passed as the center, so a point chosen through
		// setDetailInfo stays highlighted on each refresh.
		if(wlanList != null){
			this.addMarkers(wlanList.getWlan(), mWlanDetail);	//添加Marker到百度地图上
		}
	}

	@Override
	public void setMoreWlanList(WlanServicRetBean wlanList) {
	}

	/**
	 * Http请求失败不走业务派发时的业务处理
	 */
	@Override
	public void onHttpFailure(String code, String message) {
		MyLog.writeSystemLog("50001map");
		// The toast is skipped once the fragment has no activity.
		if(getActivity() != null)
			ModuleInterface.getInstance().showToast(getActivity(), message, Toast.LENGTH_LONG);
	}

	@Override
	public void onFailureShowDialog(String code, String message) {
		if(getActivity() != null){
			TipUtil.getInstant().judgeType(getActivity(), code, message);
		}
	}

	@Override
	public void onFailureShowPage(String errorCode,String message) {
	}

	/**
	 * 定义Marker点击事件
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		Bundle extars = marker.getExtraInfo();
		// Type 1 marks the my-location marker and type 2 marks service points. Returning true
		// consumes the tap so the SDK does no default handling.
		if(extars == null || extars.getInt("type") == 1) return true;		//无附加信息或点击的Marker为当前点
		
		double maLat = marker.getPosition().latitude;
		double maLng = marker.getPosition().longitude;
		// Markers are compared by exact coordinates, not identity, so any marker sharing the
		// tapped position keeps its current icon while all others revert to site.
		if(markerList != null && markerList.size() > 0){
			for(Marker marker1:markerList){
				double tempLat = marker1.getPosition().latitude;
				double tempLng = marker1.getPosition().longitude;
				if(maLat != tempLat || maLng != tempLng){
					marker1.setIcon(site);		//其他点的样式
				}
			}
		}
		// The tapped marker is highlighted last, after the other markers have been reset.
		marker.setIcon(locSite);		//当前点的样式
		Bundle bundle = marker.getExtraInfo();			//取出Marker中保存的服务点实体
		if(bundle == null) return true;
		WlanServicInfo wlanServicInfo = (WlanServicInfo) bundle.getSerializable("wlan_info");
		if(wlanServicInfo == null) return true;
		mCurrWlan = wlanServicInfo;
		// Stored as strings; routePlan parses them with Double.valueOf.
		endLatitude = wlanServicInfo.getLatitude();
		endLongitude = wlanServicInfo.getLongitude();
		setDetailValue(wlanServicInfo.getName(), wlanServicInfo.getDist(),wlanServicInfo.getAddress());		//设置detailView数据
		// Plans at once with the last chosen mode. This is a no-op until the user's own position
		// is known.
		routePlan(routePlan);
		// Changes the header label; onActivityResult sets it back to R.string.back.
		mapAlterTxt.setText(R.string.map_va);
		return true;
	}
	
	/**
	 * 三种交通路线规划 
	 * @param i 选择哪种路线
	 */
	private void routePlan(int i){
		// Any empty coordinate skips the search silently. A non-numeric string makes
		// Double.valueOf throw NumberFormatException.
		if(!"".equals(currLatitude) && !"".equals(currLongitude)
				&& !"".equals(endLatitude) && !"".equals(endLongitude)){
			PlanNode stNode = PlanNode.withLocation(new LatLng(Double.valueOf(currLatitude), Double.valueOf(currLongitude)));
			PlanNode enNode = PlanNode.withLocation(new LatLng(Double.valueOf(endLatitude), Double.valueOf(endLongitude)));
			switch (i) {
				case TRANSIT:   
					// Transit search needs a city; it uses AppConfig.cityName, not this fragment's
					// cityName field.
					mSearch.transitSearch((new TransitRoutePlanOption()).from(stNode).city(AppConfig.cityName).to(enNode));     
					break;   
				case DRIV:  
					mSearch.drivingSearch((new DrivingRoutePlanOption())
							.from(stNode).to(enNode) .policy(DrivingPolicy.ECAR_FEE_FIRST));   
					break;   
				case WALK:   
					mSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode).to(enNode)); 
					break;   
				default:  break;  
			} 	
		}
	}
	
	/**
	 * 点击view的时候
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Setting isShowLocation back to true makes the next addMarkers draw the my-location
		// marker. The fresh fix from position() triggers that reload.
		case R.id.one_key_locate_imgv:		//一键定位(其实就是回到当前点)
			isShowLocation = true;
			position();
			break;
		case R.id.wlan_detail_layout:		//点击detailView跳转到详情页面
			Intent intent = new Intent(tabActivity, WlanDetailActivity.class);
			// The fragment's cityName is copied onto mCurrWlan before it is sent. The detail
			// screen is started through tabActivity, so the host activity receives the result.
			mCurrWlan.setCityName(cityName);
			intent.putExtra("wlan_info", mCurrWlan);
			tabActivity.startActivityForResult(intent, 0);
			break;
		case R.id.sans_map:
			if(tabActivity!=null){
			// If both apps are installed, the user picks one from a popup; if only one is
			// installed, it is launched directly; if none, a dialog is shown.
			if(isAvilible(tabActivity, BAIDU_MAP) && isAvilible(tabActivity, GAODE_MAP)){
			    pop = new MyPopupWindow(tabActivity, LayoutParams.MATCH_PARENT
			    		, LayoutParams.WRAP_CONTENT, 
			    		new String[]{"百度地图","高德地图"}, new IPopupWindowListen() {
						@Override  
			            public void popupItemClick(AdapterView<?> parent, View view,
							int position, long id) {
			            	switch (position) {
							case 0:
								try {
									// Launching needs the user's position and a selected point
									// title; the destination coordinates come from the last marker
									// tap.
									if(!"".equals(currLatitude) && !"".equals(currLongitude) && !"".equals(titleTxt.getText())){
										// Intent.getIntent parses an intent: URI naming the bdapp
										// scheme and BAIDU_MAP package, with driving mode from the
										// current position to the tapped point and the tapped
										// point's title as the destination name.
										intentMap = Intent.getIntent("intent://map/direction?"
												+ "origin=latlng:"+currLatitude+","+currLongitude+"|name:我当前的位置&"
												+ "destination=latlng:"+endLatitude+","+endLongitude+"|name:"+titleTxt.getText()+"&"
												+ "mode=driving&"
												+ "region="+AppConfig.cityName+"&" 
												+ "src=yourCompanyName|yourAppName"
												+ "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
										startActivity(intentMap);
									}
								} catch (URISyntaxException e) {
									e.printStackTrace();
								}
								// The popup is dismissed whether or not an app was launched.
								pop.dismiss();
								break;

							case 1:
								try {
									if(!"".equals(currLatitude) && !"".equals(currLongitude) && !"".equals(titleTxt.getText())){
										// A VIEW intent with an androidamap route URI, restricted
										// by setPackage to GAODE_MAP, so no other app resolves it.
										intentMap = new Intent("android.intent.action.VIEW",
								            android.net.Uri.parse("androidamap://route?sourceApplication=softname"
								            		+"&slat="+currLatitude+"&slon="+currLongitude+"&sname=当前位置"+"&dlat="+endLatitude+"&dlon="+endLongitude
													+"&dname="+titleTxt.getText()+"&dev=1&m=2&t=2"));
										intentMap.setPackage(GAODE_MAP);
										intentMap.addCategory("android.intent.category.DEFAULT");
										
										startActivity(intentMap);
									}
								} catch (Exception e) {
									Log.e("", tabActivity.getResources().
										getString(R.string.net_error_cartoon));
									e.printStackTrace();
								}
								pop.dismiss();
								break;
								
							case 2:
								pop.dismiss();
								break;
							}
			            }  
			        });  
			        
					pop.setTitle("请选择以下几种方式");
					pop.setBackgroundDrawable(new BitmapDrawable());  
			        pop.setOutsideTouchable(true);  
			        // Shown at the bottom center of the host's wlanLayout.
			        pop.showPopupWindow(tabActivity.wlanLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}else if(isAvilible(tabActivity, BAIDU_MAP)){
			    try {
			    	if(!"".equals(currLatitude) && !"".equals(currLongitude) && !"".equals(titleTxt.getText())){
						intentMap = Intent.getIntent("intent://map/direction?"
								+ "origin=latlng:"+currLatitude+","+currLongitude+"|name:我当前的位置&"
								+ "destination=latlng:"+endLatitude+","+endLongitude+"|name:"+titleTxt.getText()+"&"
								+ "mode=driving&"
								+ "region="+AppConfig.cityName+"&" 
								+ "src=yourCompanyName|yourAppName"
								+ "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
						startActivity(intentMap);
					}
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
			}else if(isAvilible(tabActivity, GAODE_MAP)){
				if(!"".equals(currLatitude) && !"".equals(currLongitude) && !"".equals(titleTxt.getText())){
					 intentMap = new Intent("android.intent.action.VIEW",
							 android.net.Uri.parse("androidamap://route?sourceApplication=softname"
							            +"&slat="+currLatitude+"&slon="+currLongitude+"&sname=当前位置"+"&dlat="
									+endLatitude+"&dlon="+endLongitude
									+"&dname="+titleTxt.getText()+"&dev=1&m=2&t=2"));
					 intentMap.setPackage(GAODE_MAP);
					 intentMap.addCategory("android.intent.category.DEFAULT");
					 startActivity(intentMap);
				}
			}else{
				// A one-button dialog telling the user that no supported map app is installed.
				ModuleInterface.getInstance().showDialog(getActivity(), getResources()
						.getString(R.string.wlan_no_map_app), "", "知道了", null);
			}
			}
			break;
			
		case R.id.route_plan_transitbut:
			// Each mode button follows the same pattern: store the mode, light its icon, dim the
			// other two and re-plan toward the current destination.
			routePlan = TRANSIT;
			transitBut.setImageResource(R.drawable.icon_bus_on);
			walkBut.setImageResource(R.drawable.icon_walk_off);
			drivBut.setImageResource(R.drawable.icon_drive_off);
			routePlan(routePlan);
			break;
		case R.id.route_plan_drivbut:
			routePlan = DRIV;
			drivBut.setImageResource(R.drawable.icon_drive_on);
			transitBut.setImageResource(R.drawable.icon_bus_off);
			walkBut.setImageResource(R.drawable.icon_walk_off);
			routePlan(routePlan);
			break;
		case R.id.route_plan_walkbut:
			routePlan = WALK;
			walkBut.setImageResource(R.drawable.icon_walk_on);
			transitBut.setImageResource(R.drawable.icon_bus_off);
			drivBut.setImageResource(R.drawable.icon_drive_off);
			routePlan(routePlan);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Each callback shows a toast for a null or failed result. On success it removes the previous
	 * overlay, builds a mode-specific overlay, draws the first route line and zooms to fit.
	 */
	OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {   
	    @Override  
	    public void onGetWalkingRouteResult(WalkingRouteResult result) {   
	       if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {    
	            Toast.makeText(WlanBMapFragment.this.getActivity(), "抱歉，未找到结果", Toast.LENGTH_SHORT).show();   
	            return;
	       }   
	  
	       if (result.error == SearchResult.ERRORNO.NO_ERROR) {   
	           if (overlay!=null){   
	               overlay.removeFromMap();   
	           }   
	           // The marker-click listener is set back to this fragment, so taps still go to
	           // onMarkerClick rather than the route overlay.
	           overlay = new WalkingRouteOverlay(mBaiduMap);   
	           // Marker clicks keep going to this fragment's onMarkerClick rather than the
	           // route overlay.
	           mBaiduMap.setOnMarkerClickListener(WlanBMapFragment.this);   
	           ((WalkingRouteOverlay) overlay).setData(result.getRouteLines().get(0));   
	           overlay.addToMap();   
	           overlay.zoomToSpan();   
	       }   
	    }   
	  
	    @Override  
	    public void onGetTransitRouteResult(TransitRouteResult result) {   
	       if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {    
	            Toast.makeText(WlanBMapFragment.this.getActivity(), "抱歉，未找到结果", Toast.LENGTH_SHORT).show();   
	            return;
	       }   
	  
	       if (result.error == SearchResult.ERRORNO.NO_ERROR) {   
	           if (overlay!=null){   
	               overlay.removeFromMap();   
	           }   
	           overlay = new TransitRouteOverlay(mBaiduMap);   
	           // Transit is the only result that checks mBaiduMap before drawing.
	           if (mBaiduMap!= null){
	        	   mBaiduMap.setOnMarkerClickListener(WlanBMapFragment.this);
	        	   ((TransitRouteOverlay) overlay).setData(result.getRouteLines().get(0));   
	        	   overlay.addToMap();   
	        	   overlay.zoomToSpan();   
	           }   
	       }   
	    }   
	  
	    @Override  
	    public void onGetDrivingRouteResult(DrivingRouteResult result) {  
	       if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {    
	            Toast.makeText(WlanBMapFragment.this.getActivity(), "抱歉，未找到结果", Toast.LENGTH_SHORT).show();   
	            return;
	       }   
	  
	       if (result.error == SearchResult.ERRORNO.NO_ERROR) {   
	           if (overlay!=null){   
	               overlay.removeFromMap();   
	           }   
	           overlay = new DrivingRouteOverlay(mBaiduMap);   
	           mBaiduMap.setOnMarkerClickListener(WlanBMapFragment.this);    
	           ((DrivingRouteOverlay) overlay).setData(result.getRouteLines().get(0));   
	           overlay.addToMap();   
	           overlay.zoomToSpan();   
	       } 
	    }      
	};
	
	/**
	 * 监听按钮pop的返回
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Restores the header label after returning from another screen; the request code, result
		// code and data are not read.
		mapAlterTxt.setText(R.string.back);
	}
	
	/**
	 * 搜索其他界面过来的服务点详情，在百度地图中定位该点，并且显示浮动的view
	 * @param wlan 其他页面传过来的Wlan服务点详情实体
	 */
	public void setDetailInfo(WlanServicInfo wlan){
		// Setting both fields and clearing isShowLocation makes addMarkers show this point's
		// detail panel instead of the my-location marker. It needs initViews to have run, since it
		// uses mBaiduMap.
		this.mWlanDetail = wlan;
		this.mCurrWlan = wlan;
		this.isShowLocation = false;
		this.loadData(wlan.getLatitude(), wlan.getLongitude(),wlan.getCityName());
		// Zooms to the maximum level so the chosen point is shown close up; loadData's markers
		// arrive later through setWlanList.
		this.mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(mBaiduMap.getMaxZoomLevel()));
	}
	
	/**
	 * Marker保存中心的详情布局
	 * @param name
	 * @param distance
	 * @param addr
	 */
	private void setDetailValue(String name,String distance,String addr){
		// Example: distance "500m" and addr "X St" show "500m|X St"; a null or empty distance
		// shows only "X St".
		detailView.setVisibility(View.VISIBLE);
		titleTxt.setText(name);
		if(distance == null || "".equals(distance))
			addrTxt.setText(addr);
		else
			addrTxt.setText(distance + "|" + addr);
	}
	
	/**
	 * 根据分辨率来获取地图的默认放大级别
	 * @return
	 */
	private float getDefZoom(){
		// ren >= 2.0 gives 14, 1.5 to <2.0 gives 13, and anything below 1.5 gives 12; for example,
		// 3.0 gives 14 and 0.75 gives 12. A NaN fails every comparison and keeps the default 13.
		float zoom = 13f;
		float ren = AppUtils.getSystemScreen(getActivity());
		if(ren >= 2.0f)			zoom = 14f;
		else if(ren >= 1.5f && ren < 2.0f) zoom = 13f;
		else if(ren >= 1.0f && ren < 1.5f) zoom = 12f;
		else if(ren < 1f)	   zoom = 12f;
		return zoom;
	}
	
	/**
	 * 重新设置地图中心点
	 * @param point
	 */
	private void setMapCenter(LatLng point){
		// Moves the center without changing the zoom level.
		MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(point);
		mBaiduMap.setMapStatus(mapStatus);
	}
	
	/**
	 * 在地图上添加服务点标注
	 * @param wlanList Wlan实体集合
	 * @param currWlan 中心服务点
	 */
	private void addMarkers(List<WlanServicInfo> wlanList,final WlanServicInfo currWlan){
		/**
		 * 手动点击选择的数据的时候，不显示中间的view布局
		 */
		detailView.setVisibility(View.GONE);
		// Clears everything drawn on the map, including any route overlay and the my-location
		// marker, before rebuilding.
		mBaiduMap.clear();
		if(wlanList != null && wlanList.size() > 0){
			if(markerList != null && markerList.size() > 0){
				for(Marker marker:markerList)		marker.remove(); 
				markerList.clear();		//清空标注列表
			}else{
				markerList = new ArrayList<Marker>();
			}
			/**
			 * 跳过与中心服务点经纬度相同的服务点，中心服务点单独创建
			 */
			for(WlanServicInfo wlan:wlanList){
				String lat = wlan.getLatitude();
				String lon = wlan.getLongitude();
				if(currWlan != null){
					String wLat = currWlan.getLatitude();
					String wLon = currWlan.getLongitude();
					// Coordinates are compared as strings, so "39.90" and "39.9" count as
					// different points and both get a marker.
					if(!(lat.equals(wLat) && lon.equals(wLon))){
						// A non-numeric coordinate makes Double.parseDouble throw
						// NumberFormatException; a null one throws NullPointerException.
						this.createMarker(Double.parseDouble(lat), Double.parseDouble(lon), wlan);
					}
				}else{
					this.createMarker(Double.parseDouble(lat), Double.parseDouble(lon), wlan);
				}
			}
		}
		/**
		 * 创建中心服务点标注
		 */
		this.createCenterMarker(currWlan);
		
		/**
		 * 当前定位点，点击一键定位时
		 */
		if(!"".equals(mLatitude) && isShowLocation){
			this.showMyLocation(Double.parseDouble(mLatitude), Double.parseDouble(mLongitude));
		}else if(!isShowLocation){
			setDetailValue(mWlanDetail.getName(), mWlanDetail.getDist(), mWlanDetail.getAddress());
		}
	}
	
	/**
	 * 创建服务点标注，除开center标准
	 * @param lat
	 * @param lon
	 * @param wlan
	 */
	private void createMarker(double lat,double lon,WlanServicInfo wlan){
		LatLng point = new LatLng(lat, lon);
		OverlayOptions tempOption = new MarkerOptions()
														.position(point)
														.icon(site)
														.zIndex(6);		//显示标注优越级
		Marker marker = (Marker) mBaiduMap.addOverlay(tempOption);
		marker.setTitle(wlan.getName());
		marker.setPosition(point);
		Bundle bundle = new Bundle();
		// Type 2 makes onMarkerClick treat this as a selectable service point; the info object is
		// read back under "wlan_info".
		bundle.putInt("type", 2);
		bundle.putSerializable("wlan_info", wlan);
		marker.setExtraInfo(bundle);
		markerList.add(marker);
	}
	
	/**
	 * 创建center标注
	 * @param wlan
	 */
	private void createCenterMarker(WlanServicInfo wlan){
		// With no center point, the map centers on the user when coordinates are known, and
		// otherwise stays where it is.
		if(wlan != null){
			double lat = Double.parseDouble(wlan.getLatitude());
			double lon = Double.parseDouble(wlan.getLongitude());
			LatLng point2 = new LatLng(lat, lon);
			OverlayOptions tempOption2 = new MarkerOptions()
															.position(point2)
															.icon(locSite)
															.zIndex(9);
			Marker marker2 = (Marker) mBaiduMap.addOverlay(tempOption2);
			marker2.setPosition(point2);
			marker2.setTitle(wlan.getName());
			Bundle bundle = new Bundle();
			bundle.putInt("type", 2);
			bundle.putSerializable("wlan_info", wlan);
			marker2.setExtraInfo(bundle);
			this.setMapCenter(point2);
			// The center marker is added to markerList, so a tap elsewhere resets its icon to site
			// like any other point.
			markerList.add(marker2);
		}else{
			if(!"".equals(mLatitude) && !"".equals(mLongitude)){
				this.setMapCenter(new LatLng(Double.parseDouble(mLatitude), Double.parseDouble(mLongitude)));
			}
		}
	}
	
	/**
	 * 地图定位
	 */
	private void position(){
		// Stops any earlier client before creating a new one, so only the latest client delivers
		// to myListener.
		if(mLocationClient != null) mLocationClient.stop();
		mLocationClient = new LocationClient(getActivity());		//定位地图后，处理和返回监听数据
		mLocationClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setIsNeedAddress(true);								//LocationClientOption对象设置
		// Requests bd09ll coordinates, the type the map's LatLng values use, so results can be
		// plotted without conversion.
		option.setCoorType("bd09ll");
		option.setScanSpan(5000);  //5s定位一次
		mLocationClient.setLocOption(option);
		mLocationClient.start();
		// Asks for a fix right after start; the listener stops the client once the fix arrives.
		mLocationClient.requestLocation();									//请求定位
	}
	
	/**
	 * 加载Wlan服务点数据
	 * @param lat Wlan服务点Latitude地理纬度
	 * @param lon Wlan服务点Longitude地理经度
	 * @param cityName 城市名称
	 */
	final void loadData(String lat,String lon,String cityName){
		// Province and city codes are looked up from the city name through
		// WlanListFragment.getCityInfo.
		String codeProvince = WlanListFragment.getCityInfo(cityName, getActivity()).getProvinceCode();		//获取省编码
		String cityCode = WlanListFragment.getCityInfo(cityName, getActivity()).getCityCode();		//获取市编码
		// The result arrives asynchronously in setWlanList, or in one of the failure callbacks.
		wlanListPresenter.getWlanList("1", "20", "", "2", lat, lon,cityName,codeProvince,cityCode);		//地图定位传入经纬度
	}
	
	private void showMyLocation(double lat,double lon){
		LatLng point = new LatLng(lat, lon);
		// Creates a new descriptor on each call. The marker is not in markerList, and its type 1
		// makes onMarkerClick ignore taps on it.
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.mylocation_icon);
		OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
		Bundle bundle = new Bundle();										//Bundle实体与Marker绑定Extar数据
		bundle.putInt("type", 1);
		Marker marker = (Marker) mBaiduMap.addOverlay(option);
		marker.setExtraInfo(bundle);
		this.setMapCenter(point);
	}
	
	/**
	 * Lists all installed packages with flags 0 and checks whether packageName is among them. The
	 * sans_map handler can call it up to three times per tap.
	 */
	private boolean isAvilible(Context context, String packageName){    
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager    
        List<PackageInfo> pInfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息    
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名    
        //从pinfo中将包名字逐一取出，压入pName list中    
        if(pInfo != null){    
            for(int i = 0; i < pInfo.size(); i++){    
                String pn = pInfo.get(i).packageName;    
                pName.add(pn);    
            }    
        }    
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE    
    }   
}
