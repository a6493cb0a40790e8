/*
 * Shows nearby service halls as markers on a Baidu map inside HallTabActivity, and plans transit,
 * driving or walking routes to a tapped hall. On first load it reads a stored position from
 * SharedDbUitls. If none is stored, it starts a LocationClient whose MyLocationListenner saves the
 * fix and asks HallBMapPresenter for halls. The presenter answers through setHallList, which
 * clears the map and redraws the hall markers plus either the user's own marker or a hall
 * preselected through setDetailInfo. Tapping a hall sets the route end, fills the detail bar and
 * runs routePlan, whose RoutePlanSearch results the listener draws as one route overlay at a time.
 */
package com.lanviza.cmcc.view.server.hall;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.lanviza.cmcc.base.BaseFragment;
import com.lanviza.cmcc.beans.server.hall.map.HallOnMapInfo;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.server.hall.HallBMapPresenter;
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.Constant;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.view.MyPopupWindow;
import com.lanviza.sdk.module.ModuleInterface;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 营业厅百度地图
 */
public class HallBMapFragment extends BaseFragment implements OnClickListener,OnMarkerClickListener,
HallBMapInf{
    /**
     * Created anew on every position() call; the listener reaches it through the fragment so it
     * can stop it after the first callback.
     */
    LocationClient mLocationClient;
    /**
     * A static nested class that reaches fragment state only through the fragment reference passed
     * to its constructor.
     */
    public static class  MyLocationListenner implements BDLocationListener {
    	final HallBMapFragment mfragment ;
    	public MyLocationListenner(HallBMapFragment mapFragment) { 
    		this.mfragment = mapFragment;
		}
      
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping on the first callback means the 5000 ms scan span set in position() yields
            // one fix per request.
            mfragment.mLocationClient.stop();
            if(mfragment.getActivity()!=null){
                if (location == null){
                	ModuleInterface.getInstance().showToast(mfragment.getActivity(), mfragment.getString(R.string.netor_no_link_hall), 0);
                    return;
                }else{
                    // getLocType returns a result code; only the GPS, network, cache and offline
                    // codes count as a usable fix, and every other code gets the same toast as a
                    // null location.
                    int errorCode = location.getLocType();
                    if(BDLocation.TypeGpsLocation == errorCode||BDLocation.TypeNetWorkLocation == errorCode 
                            ||BDLocation.TypeCacheLocation == errorCode||BDLocation.TypeOffLineLocation == errorCode){
                        mfragment.mLatitude = location.getLatitude()+"";
                        mfragment.mLongitude = location.getLongitude()+"";
                        // The curr fields are the route start used by routePlan and the external
                        // app links; setDetailInfo may later overwrite mLatitude with a hall's
                        // position, but only a fix sets the curr fields.
                        mfragment.currLatitude = mfragment.mLatitude;
                        mfragment.currLongitude = mfragment.mLongitude;
                        // With no city from the SDK, the previously stored name is kept; otherwise
                        // spaces and the cityh string are stripped before storing.
                        String cityName = location.getCity() == null ? SharedDbUitls.getInstance(mfragment.mContext).getPreString(Constant.LOCATION_CITYNAME, "")
                                : location.getCity().replace(" ", "").replaceAll(mfragment.getString(R.string.cityh), "");
                        // These stored values are what initLocationData reads on the next load, so
                        // a later visit can skip a fresh fix.
                        SharedDbUitls.getInstance(mfragment.mContext).setPreString(Constant.LOCATION_LAT, mfragment.mLatitude+"");
                        SharedDbUitls.getInstance(mfragment.mContext).setPreString(Constant.LOCATION_LONT, mfragment.mLongitude+"");
                        SharedDbUitls.getInstance(mfragment.mContext).setPreString(Constant.LOCATION_CITYNAME,cityName);
                     
                        // The presenter was built with this fragment as its view and reports back
                        // through setHallList or the failure callbacks.
                        mfragment.hallBMapPresenter.getHallList(mfragment.mLongitude, mfragment.mLatitude);
                        ModuleInterface.getInstance().showToast(mfragment.getActivity(), mfragment.getString(R.string.locat_successed), 0);
                    }else{
                    	
                    	ModuleInterface.getInstance().showToast(mfragment.getActivity(),mfragment.getString(R.string.netor_no_link_hall), 0);
                    }
                    
                }
            } 
           
        }
     }
   
    /**
     * Created in initViews and registered with each new LocationClient, so position() must not run
     * before initViews.
     */
    private BDLocationListener myListener ;
    /**
     * Cast from the host in onCreate; a host of any other type throws ClassCastException there.
     */
    HallTabActivity tabActivity;
   
    private MapView mapView  = null;
    BaiduMap mBaiduMap = null;//管理地图的所有操作
    /**
     * site is the normal hall icon and locSite the selected one; onMarkerClick swaps them, and
     * onDestroy recycles both.
     */
    private BitmapDescriptor site;//地图的覆盖物
    private BitmapDescriptor locSite ;
    /**
     * Bottom detail bar; setDetailValue stores the shown HallOnMapInfo in its tag, and onClick
     * reads it back to open the detail screen.
     */
    private View detailView =null;
    HallBMapPresenter hallBMapPresenter;
    TextView titleTxt =null;//标题
    private TextView addrTxt = null;//详细地址
    String mLatitude="";//当前位置纬度
    String mLongitude="";//当前位置经度
    /**
     * Holds every hall marker but not the my-location marker, so onMarkerClick can reset icons and
     * clearMapAll can remove them.
     */
    private List<Marker> markerList;
    private HallOnMapInfo selectedInfo= null;//存放选中的HallOnMapInfo对象
    /**
     * When true, a loaded hall list is centred on the user's position; setDetailInfo sets it false
     * to highlight selectedInfo instead, and the location button sets it back to true.
     */
    private boolean isShowlocation = true;
    
    /**切换地图***/
    private ImageView sans_map = null;  
    
    Intent intentMap = null;
	MyPopupWindow pop;
	
	/**
	 * Filled from the tapped or preselected hall; while either stays empty, routePlan does
	 * nothing.
	 */
	String endLatitude= "";//终点的纬度
	String endLongitude = "";//终点的经度
	
	String currLatitude= "";//当前位置的纬度
	String currLongitude = "";//当前位置的经度
	
    /**
     * Arbitrary distinct codes matched by routePlan's switch; the routePlan field starts at
     * TRANSIT.
     */
    private final int TRANSIT = 0x21;//公交模式
    private final int DRIV = 0x22;//驾车模式
    private final int WALK = 0x23;//步行模式
    
	private RoutePlanSearch mSearch = null; // 搜索模块
	private int routePlan = TRANSIT;
	/**
	 * Only one route is drawn at a time: each result handler removes this overlay before replacing
	 * it.
	 */
	OverlayManager overlay = null;//路线管理类
	
	/**
	 * All three handlers follow the same pattern: any result other than NO_ERROR shows a toast and
	 * stops, otherwise the first route line replaces the current overlay.
	 */
	OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {

		/**
		 * 路线查询结果的异步回调
		 */
		@Override
		public void onGetDrivingRouteResult(DrivingRouteResult result) {
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				Toast.makeText(getActivity(), "抱歉，未找到结果", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
				// 起终点或途经点地址有岐义
				return;
			}
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			
				if(overlay!=null){
					overlay.removeFromMap();
				}
				// The fragment stays the marker listener, so hall marker clicks keep working
				// after a route is drawn.
				overlay = new DrivingRouteOverlay(mBaiduMap);
				mBaiduMap.setOnMarkerClickListener(HallBMapFragment.this);
				((DrivingRouteOverlay)overlay).setData(result.getRouteLines().get(0));
				overlay.addToMap();
				overlay.zoomToSpan();
			}

		}

		@Override
		public void onGetTransitRouteResult(TransitRouteResult result) {
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				Toast.makeText(getActivity(), "抱歉，未找到结果", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {// 起终点或途经点地址有岐义
				return;
			}
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				if(overlay!=null){
					overlay.removeFromMap();
				}
				overlay = new TransitRouteOverlay(mBaiduMap);
				// Drawing and the listener reset run only while mBaiduMap is set; the overlay
				// field is replaced either way.
				if(mBaiduMap!=null){
					mBaiduMap.setOnMarkerClickListener(HallBMapFragment.this);
					((TransitRouteOverlay)overlay).setData(result.getRouteLines().get(0));
					overlay.addToMap();
					overlay.zoomToSpan();
				}
			
			}

		}

		@Override
		public void onGetWalkingRouteResult(WalkingRouteResult result) {
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				Toast.makeText(getActivity(), "抱歉，未找到结果", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {// 起终点或途经点地址有岐义
				return;
			}
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				if(overlay!=null){
					overlay.removeFromMap();
				}
				 // Same replace-and-draw steps as the driving handler, using a walking overlay.
				 overlay = new WalkingRouteOverlay(mBaiduMap);
				mBaiduMap.setOnMarkerClickListener(HallBMapFragment.this);
				((WalkingRouteOverlay)overlay).setData(result.getRouteLines().get(0));
				overlay.addToMap();
				overlay.zoomToSpan();
			}

		
		}
	};
	private ImageView transitBut = null;
	private ImageView drivBut = null;
	private ImageView walkBut = null;
	private TextView mapAlterTxt = null;
	private boolean isPrepared;
	/**
	 * Guards lazyLoad so the location and hall loading start at most once per fragment instance.
	 */
	private boolean isLoadData = false;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set to the host activity before initViews and lazyLoad use it for
        // SharedDbUitls.
        mContext = getActivity();
        tabActivity = (HallTabActivity)getActivity();
        AppConfig.getUserInfo(mContext);
       
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hall_bmapfragment_view, container,
				false);	
		initViews(view);
		
		// Calling lazyLoad here starts loading as soon as the view exists; isLoadData turns any
		// later call into a no-op.
		lazyLoad();
		return view;
		
	}
	
	  private void initViews(View view) {
		// Both descriptors are created once and shared by every hall marker.
		site = BitmapDescriptorFactory.fromResource(R.drawable.shop_map_icon);
		locSite = BitmapDescriptorFactory.fromResource(R.drawable.sel_shop_map_icon);
		myListener =  new MyLocationListenner(this);
		// The presenter is built here; setDetailInfo recreates it if called before this view
		// exists.
		hallBMapPresenter = new HallBMapPresenter(getActivity(), this);
		
		markerList=new ArrayList<Marker>();
		mapView = (MapView)view.findViewById(R.id.mapView);
		detailView = view.findViewById(R.id.detileLayout);
		titleTxt = (TextView) view.findViewById(R.id.tv_titleTxt);
		addrTxt = (TextView) view.findViewById(R.id.tv_addrTxt);
	
		detailView.setOnClickListener(this);
		sans_map = (ImageView) view.findViewById(R.id.iv_sans_map);
		sans_map.setOnClickListener(this);
		sans_map.setVisibility(View.GONE);// 隐藏地图切换
		ImageView locationIV = (ImageView) view.findViewById(R.id.iv_location);
		locationIV.setOnClickListener(this);
		
		mBaiduMap = mapView.getMap();
		mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);//屏蔽俯视
		mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);//屏蔽旋转
		// The starting zoom depends on screen density; see getDefZoom.
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(this.getDefZoom()));
		// The fragment receives every marker click; the route handlers set it again after drawing
		// a route.
		mBaiduMap.setOnMarkerClickListener(this);
		
		// 隐藏地图自带的缩放控件
		int count = mapView.getChildCount();
		// Scans only the MapView's direct children; INVISIBLE hides the built-in zoom buttons but
		// keeps their layout space.
		for (int i = 0; i < count; i++) {
			View child = mapView.getChildAt(i);
			if (child instanceof ZoomControls) {
				child.setVisibility(View.INVISIBLE);
			}
		}
		mapAlterTxt = (TextView) view.findViewById(R.id.tv_mapAlterTxt);
		// One search instance serves all three route types, and onDestroy destroys it.
		mSearch = RoutePlanSearch.newInstance();
		mSearch.setOnGetRoutePlanResultListener(listener);
		transitBut = (ImageView) view.findViewById(R.id.transitBut);
		transitBut.setOnClickListener(this);
		drivBut = (ImageView) view.findViewById(R.id.drivBut);
		drivBut.setOnClickListener(this);
		walkBut = (ImageView) view.findViewById(R.id.walkBut);
		walkBut.setOnClickListener(this);
	
	}
	  
	@Override
	protected void lazyLoad() {
		if (!isLoadData){
			initLocationData();
			isLoadData = true;
		}
		
		
	}  
		
	private void initLocationData(){
		// An empty default means no position was stored yet.
		mLatitude = SharedDbUitls.getInstance(mContext).getPreString(Constant.LOCATION_LAT, "");
		mLongitude = SharedDbUitls.getInstance(mContext).getPreString(Constant.LOCATION_LONT, "");
		// With stored values such as "31.2" and "121.4", the start point is set and halls are
		// requested right away; if either value is empty, position() runs and the listener does
		// both after a fix.
		if(!"".equals(mLatitude)&&!"".equals(mLongitude)){
			currLatitude = mLatitude;
			currLongitude = mLongitude;
		}
		if(!"".equals(mLatitude)&&!"".equals(mLongitude)){
			hallBMapPresenter.getHallList(mLongitude, mLatitude);
		}else{
			position();
		}
		
	}
	
	
	/**定位方法 */
	private void position(){
		// Stops any earlier client before replacing it, so repeated taps on the location button do
		// not leave the old one running.
		if(mLocationClient != null){
		    mLocationClient.stop();
		}
		mLocationClient = new LocationClient(getActivity());
		mLocationClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		// An address is requested so the listener's getCity can return a city name to store.
		option.setIsNeedAddress(true);
		
		option.setCoorType("bd09ll");//设置百度地图的坐标
        // The 5000 ms span would repeat fixes, but the listener stops the client after the first.
        option.setScanSpan(5000);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        // requestLocation after start asks for a fix immediately instead of waiting for the first
        // scan.
        mLocationClient.requestLocation();
	}
    
	@Override
	public void onPause() {
		super.onPause();
		// The MapView must receive the fragment's pause and resume calls to manage its own
		// rendering.
		mapView.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}
	@Override
	public void onDestroy() {
		// Releases the location client, both icons and the search before the MapView itself is
		// destroyed.
		super.onDestroy();
		if(mLocationClient != null){
		    mLocationClient.stop();
		}
		if(site!=null){
		    site.recycle();
		}
        if(locSite!=null){
            locSite.recycle();
        }
        if(mSearch!=null){
        	mSearch.destroy();
        }
		mapView.onDestroy();
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setHallList(Object value) {
		
		// Clearing first makes each response replace the previous markers, route and detail bar
		// instead of adding to them.
		clearMapAll();
		if(value!=null){
			// The value must be a List of HallOnMapInfo; a hall whose latitude or longitude is not
			// numeric makes parseDouble throw NumberFormatException.
			List<HallOnMapInfo> hallList = (List<HallOnMapInfo>)value;
			if(hallList!=null&&hallList.size()>0){
				for(int i=0;i<hallList.size();i++){
					String latitude = hallList.get(i).getLatitude();
					String longitude = hallList.get(i).getLongitude();
					setMarker(Double.parseDouble(latitude), Double.parseDouble(longitude), hallList.get(i));
				}
			}
		}
		
		// After setDetailInfo with a hall at "30.5","114.3", isShowlocation is false and mLatitude
		// is "30.5", so the second branch runs and that hall is highlighted and centred instead of
		// the user.
		if(!"".equals(mLatitude)&&isShowlocation){//定位的
			showMyLocation(Double.parseDouble(mLatitude), Double.parseDouble(mLongitude));
		}else if(!isShowlocation){
			// selectedInfo is set only by setDetailInfo, which is also the only place
			// isShowlocation becomes false.
			setSelectedMarker(Double.parseDouble(selectedInfo.getLatitude()), 
					Double.parseDouble(selectedInfo.getLongitude()), selectedInfo);
			if(selectedInfo!= null){
				// Making the highlighted hall the route end lets the mode buttons plan to it
				// without a tap.
				this.endLatitude = selectedInfo.getLatitude();
				this.endLongitude = selectedInfo.getLongitude();
			}
			setDetailValue(selectedInfo);
			
		}
	
		
	}
	
	
	/**清除地图上的所有覆盖物**/
	private void clearMapAll(){
		// mBaiduMap.clear also removes the route overlay and the my-location marker, which are not
		// in markerList.
		if(detailView!=null)
			detailView.setVisibility(View.GONE);
		if(mBaiduMap!=null)
			mBaiduMap.clear();//清除所有覆盖物
		if(markerList!=null){
		    for (Marker marker : markerList) {
		        marker.remove();
            }
		    markerList.clear();
		}else{
		    markerList=new ArrayList<Marker>();
		}
	}
	
	/**设置地图的覆盖物**/
	private void setMarker(double latitude,double longitude,HallOnMapInfo hallInfo){

	    // Hall markers carry the HallOnMapInfo as a Serializable plus type 2 in their extra info;
	    // onMarkerClick reads both back.
	    LatLng llo = new LatLng(latitude, longitude);
		MarkerOptions markerO = new MarkerOptions()
		.position(llo)
		.icon(site)
		.zIndex(6);
		Marker marker = (Marker)mBaiduMap.addOverlay(markerO);
	    marker.setTitle(hallInfo.getBusName());
	    marker.setPosition(llo);
	    Bundle tag = new Bundle();
	    tag.putSerializable("hall_info", hallInfo);
	    tag.putInt("type", 2);
	    marker.setExtraInfo(tag);
	    markerList.add(marker);
	   
	    
	}
	/**设置选中的覆盖物**/
	private void setSelectedMarker(double latitude, double longitude, final HallOnMapInfo hallInfo){
		
		// Same as setMarker but with the selected icon; it is also added to markerList so a later
		// click can reset its icon, and the map is centred on it.
		LatLng llo1 = new LatLng(latitude, longitude);
		MarkerOptions markerO = new MarkerOptions().position(llo1)
				.icon(locSite).zIndex(6);
		final Marker marker = (Marker) mBaiduMap.addOverlay(markerO);
		marker.setTitle(hallInfo.getBusName());
	    marker.setPosition(llo1);
	    Bundle tag = new Bundle();
	    tag.putSerializable("hall_info", hallInfo);
	    tag.putInt("type", 2);
	    marker.setExtraInfo(tag);
	    markerList.add(marker);
	    setMapCenter(llo1);
	}
	
	private void setMapCenter(LatLng llo1){
		// newLatLng moves only the centre and keeps the current zoom.
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(llo1);
		mBaiduMap.setMapStatus(u); 
	}
	
	@Override
	public void onHttpFailure(String method, String failureMsg) {
	    // getActivity is null once the fragment is detached, so late failures are dropped
	    // silently.
	    if(getActivity()!=null)
	    	ModuleInterface.getInstance().showToast(getActivity(), failureMsg, 1);

	}

	@Override
	public void onFailureShowDialog(String method, String failureMsg) {
	    if ( getActivity() != null) {
            TipUtil.getInstant().judgeType(getActivity(), method, failureMsg);
        }
	}

	@Override
	public void onFailureShowPage(String method, String failureMsg) {
		
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Bundle.getInt returns 0 when "type" is missing, so only the my-location marker, type 1,
		// is ignored.
		Bundle bundle = marker.getExtraInfo(); 
		if(bundle != null){
			int type = bundle.getInt("type");
			if(type!=1){
				double markerLatitude = marker.getPosition().latitude;
				double markerLongitude = marker.getPosition().longitude;
				// Other markers are matched by exact coordinate equality, so a second hall at the
				// same position keeps its current icon.
				if(markerList!=null&&markerList.size()>0){
					for(Marker mapMarker:markerList){
						double mapLatitude = mapMarker.getPosition().latitude;
						double mapLongitude = mapMarker.getPosition().longitude;
						if(markerLatitude==mapLatitude&&
								markerLongitude==mapLongitude){
							continue;
						}
						mapMarker.setIcon(site);
					}
				}
				marker.setIcon(locSite);
				Bundle b1 = marker.getExtraInfo(); 
				if(b1 != null){
					HallOnMapInfo info = (HallOnMapInfo)b1.getSerializable("hall_info");
					if(info != null){
						this.endLatitude = info.getLatitude();
						this.endLongitude = info.getLongitude();
						setDetailValue(info);
						// Replans with the last chosen mode; until a start point exists, routePlan
						// returns without searching.
						routePlan(routePlan);
						mapAlterTxt.setText(R.string.map_title_alter);
					}
				}
				
			}
		}
		    
		// Returning true consumes the click.
		return true;
	}
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.detileLayout:
			// The tag was set by setDetailValue, and the bar is visible only after that.
			HallOnMapInfo detineHallInfo = (HallOnMapInfo)v.getTag();
			Intent intentDetail = new Intent(tabActivity,HallDetailActivity.class);
			intentDetail.putExtra("chnnlId", detineHallInfo.getChnnlId());
			intentDetail.putExtra("address", detineHallInfo.getAddress());
			intentDetail.putExtra("name", detineHallInfo.getBusName());
			intentDetail.putExtra("distance", detineHallInfo.getDistance());
			// Started through the host activity with request code 2.
			tabActivity.startActivityForResult(intentDetail, 2);
			
			break;
		case R.id.iv_sans_map: //地图切换
			if(tabActivity!=null){
				// With both apps installed, a chooser popup is shown; with one, that app opens
				// directly; with neither, a dialog is shown.
				if(isAvilible(tabActivity, BAIDU_MAP)&& isAvilible(tabActivity, GAODE_MAP)){
					pop = new MyPopupWindow(tabActivity, LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT, new String[] {"百度地图", "高德地图"},
							new MyPopupWindow.IPopupWindowListen() {
								@Override
								public void popupItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									switch (position) {
									case 0: // 百度地图
										try {
											// A link opens only when the start point is known and
											// the detail title is not empty.
											if(!"".equals(currLatitude)&&!"".equals(currLongitude)&&!"".equals(titleTxt.getText())){
												// Intent.getIntent parses the intent URI, which can
												// throw URISyntaxException; the route is requested
												// in driving mode within AppConfig.cityName.
												intentMap = Intent.getIntent("intent://map/direction?"
														+ "origin=latlng:"+currLatitude+","+currLongitude+"|name:我当前的位置"
														+ "&destination=latlng:"+endLatitude+","+endLongitude+"|name:"+titleTxt.getText()
														+ "&mode=driving" + "&region="+AppConfig.cityName
														+ "&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
												startActivity(intentMap);
											}
											
										} catch (URISyntaxException e) {
											e.printStackTrace();
										}

										pop.dismiss();
										break;
									case 1: // 高德地图
										try {
											if(!"".equals(currLatitude)&&!"".equals(currLongitude)&&!"".equals(titleTxt.getText())){
												// A VIEW intent pinned to the GAODE_MAP package, so
												// no other app handles the route link.
												intentMap = new Intent("android.intent.action.VIEW",
														Uri
																.parse("androidamap://route?sourceApplication=softname&slat="+currLatitude+"&slon="
																		+currLongitude+"&sname=当前位置&dlat="
																		+endLatitude+"&dlon="+endLongitude+"&dname="
																		+ titleTxt.getText()+ "&dev=1&m=2&t=2"));
												intentMap.setPackage("com.autonavi.minimap");
												intentMap.addCategory("android.intent.category.DEFAULT");
												startActivity(intentMap);
											}
											
										} catch (Exception e) {
											Log.e("", tabActivity.getResources().getString(R.string.url_perform_failed));
											e.printStackTrace();
										}

										pop.dismiss();
										break;
									case 2: // 取消
										pop.dismiss();
										break;
									}
								}
							});
					pop.setTitle("请选择以下几种方式");
					// An empty background drawable together with outside touch lets a tap outside
					// the popup dismiss it.
					pop.setBackgroundDrawable(new BitmapDrawable());
					pop.setOutsideTouchable(true);
					pop.showPopupWindow(tabActivity.hallLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}else{
					if(isAvilible(tabActivity, BAIDU_MAP)){
						try {
							// Same checks and link as the Baidu choice in the popup.
							if(!"".equals(currLatitude)&&!"".equals(currLongitude)&&!"".equals(titleTxt.getText())){
								intentMap = Intent.getIntent("intent://map/direction?"
										+ "origin=latlng:"+currLatitude+","+currLongitude+"|name:我当前的位置"
										+ "&destination=latlng:"+endLatitude+","+endLongitude+"|name:"+titleTxt.getText()
										+ "&mode=driving" + "&region="+AppConfig.cityName
										+ "&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
								startActivity(intentMap);
							}
							
						} catch (URISyntaxException e) {
							e.printStackTrace();
						}
					}else if(isAvilible(tabActivity, GAODE_MAP)){
						// Same route link as the popup's second choice, without its exception
						// handler.
						if(!"".equals(currLatitude)&&!"".equals(currLongitude)&&!"".equals(titleTxt.getText())){
							intentMap = new Intent("android.intent.action.VIEW",
									   Uri
											.parse("androidamap://route?sourceApplication=softname&slat="+currLatitude+"&slon="
													+currLongitude+"&sname=当前位置&dlat="
													+endLatitude+"&dlon="+endLongitude+"&dname="
													+ titleTxt.getText()+ "&dev=1&m=2&t=2"));
							intentMap.setPackage("com.autonavi.minimap");
							intentMap.addCategory("android.intent.category.DEFAULT");
							startActivity(intentMap);
						}
						
					}else{
						ModuleInterface.getInstance().showDialog(getActivity(),getResources().getString(R.string.uninstalled_navigation_application),
								"", "知道了",null);
								
					}
				}
			
				}

			break;
		case R.id.iv_location:
		    // Back to position mode: the next hall list after this fix is centred on the user.
		    isShowlocation = true;
			position();
			break;
		case R.id.transitBut:
			// Each mode button stores its mode, highlights its own icon, resets the other two and
			// replans at once.
			routePlan = TRANSIT;
			transitBut.setImageResource(R.drawable.icon_bus_sel);
			walkBut.setImageResource(R.drawable.icon_walk_nor);
			drivBut.setImageResource(R.drawable.icon_drive_nor);
			routePlan(routePlan);
			break;
		case R.id.drivBut:
			routePlan = DRIV;
			drivBut.setImageResource(R.drawable.icon_drive_sel);
			transitBut.setImageResource(R.drawable.icon_bus_nor);
			walkBut.setImageResource(R.drawable.icon_walk_nor);
			routePlan(routePlan);
			break;
		case R.id.walkBut:
			routePlan = WALK;
			walkBut.setImageResource(R.drawable.icon_walk_sel);
			transitBut.setImageResource(R.drawable.icon_bus_nor);
			drivBut.setImageResource(R.drawable.icon_drive_nor);
			routePlan(routePlan);
			break;
		}
	}
	
	private void routePlan(int planType){
		// A missing start or end point ends the call with no search and no message.
		if("".equals(currLatitude)||"".equals(currLongitude)||"".equals(endLatitude)||"".equals(endLongitude)){
			return;
		}
		PlanNode stNode = PlanNode.withLocation(new LatLng(Double.valueOf(currLatitude),  
                Double.valueOf(currLongitude))); 
		PlanNode enNode = PlanNode.withLocation(new LatLng(Double.valueOf(endLatitude),  
                Double.valueOf(endLongitude)));   

		switch(planType){
		case TRANSIT:
			mSearch.transitSearch(new TransitRoutePlanOption().
					  from(stNode).city(AppConfig.cityName).to(enNode));   
			break;
		case DRIV:
			mSearch.drivingSearch(new DrivingRoutePlanOption()  
             .from(stNode).to(enNode).policy(DrivingPolicy.ECAR_FEE_FIRST)); 
			
			break;
		case WALK:
			mSearch.walkingSearch(new WalkingRoutePlanOption()
				.from(stNode).to(enNode));
			
			break;						
		}
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Any returning activity resets the header text that onMarkerClick changed to
	    // map_title_alter.
	    mapAlterTxt.setText(R.string.map_title);
		
	}
	
	/**
	 * Focuses the map on a given hall: its coordinates become mLatitude and mLongitude, so halls
	 * are fetched around it, and setHallList then highlights it. Needs the view created, since
	 * mBaiduMap is used directly.
	 */
	public void setDetailInfo(HallOnMapInfo mapInfo) {
		
			if(hallBMapPresenter==null) hallBMapPresenter = new HallBMapPresenter(getActivity(), this);
			this.selectedInfo = mapInfo;
			this.mLongitude = mapInfo.getLongitude();
			this.mLatitude= mapInfo.getLatitude();
			isShowlocation = false;
			hallBMapPresenter.getHallList(mapInfo.getLongitude(),mapInfo.getLatitude());
			mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(mBaiduMap.getMaxZoomLevel()));
			
	}
	
	
	private void setDetailValue(HallOnMapInfo info){
		// A hall without a distance leaves the bar hidden and its tag unchanged.
		if(info.getDistance()!= null){
			detailView.setVisibility(View.VISIBLE);
			detailView.setTag(info);
			titleTxt.setText(info.getBusName());
			addrTxt.setText(info.getDistance()+ "|" + info.getAddress());
		}
		
		
	}
	/**获取默认缩放级别**/
	private float getDefZoom(){
		// For the value from AppUtils.getSystemScreen, 3.0 gives 14, 1.5 gives 13, and both 1.0
		// and 0.75 give 12.
		float defaultZoom = 13F;
		float density = AppUtils.getSystemScreen(getActivity());
		if(density >= 2){
			defaultZoom = 14F;
		}else if(density >= 1.5 && density < 2){
			defaultZoom = 13F;
		}else if(density >= 1 && density < 1.5){
			defaultZoom = 12F;
		}else if(density < 1){
			defaultZoom = 12F;
		}
		return defaultZoom;
	}
	
	/**
	 * Package names checked by isAvilible and targeted by the navigation intents.
	 */
	public static final String BAIDU_MAP = "com.baidu.BaiduMap";
	public static final String GAODE_MAP = "com.autonavi.minimap";
	private void showMyLocation(double latitude,double longitude){
		LatLng myLocationLatlng = new LatLng(latitude, longitude);
		BitmapDescriptor bmp = BitmapDescriptorFactory.fromResource(R.drawable.myloc);
		MarkerOptions  op = new MarkerOptions().position(myLocationLatlng).icon(bmp);
		// Type 1 marks the user's own marker, which onMarkerClick ignores; it is not kept in
		// markerList, so only mBaiduMap.clear removes it.
		Marker mk = (Marker)mBaiduMap.addOverlay(op);
		Bundle b = new Bundle();
		b.putInt("type", 1);
		mk.setExtraInfo(b);
		setMapCenter(myLocationLatlng);
	}
	
	/**
	 * Collects every installed package name and checks whether the given name is among them; a
	 * null package list gives false.
	 */
	private boolean isAvilible(Context context, String packageName){
	    //获取packagemanager
	    final PackageManager packageManager = context.getPackageManager();
	    //获取所有已安装程序的包信息
	    List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
	    //用于存储所有已安装程序的包名
	    List<String> packageNames = new ArrayList<String>();
	    //将包名逐一取出，放入packageNames中
	    if(packageInfos != null){
	    for(int i = 0; i < packageInfos.size(); i++){
	    	 String packName = packageInfos.get(i).packageName; 
	    packageNames.add(packName);
	    }
	    }
	    //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
	    return packageNames.contains(packageName);
	}

}
