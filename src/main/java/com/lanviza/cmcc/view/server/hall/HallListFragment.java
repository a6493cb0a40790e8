/*
 * Shows a paged list of service halls for one city, fetched through HallListPresenter, with
 * keyword search, city switching, pull to refresh and load more. On first load it uses the
 * latitude, longitude and city cached in SharedDbUitls. If any of the three is empty, it starts a
 * Baidu LocationClient instead, and MyLocationListenner writes the fix into this fragment's
 * fields, caches it and requests page one. The presenter answers through setShallList, which
 * replaces the rows, or setMoreShallList, which appends them. currentPage, unit and the derived
 * pageCount decide whether load more stays enabled. Search, refresh, reload and city change all
 * reset currentPage to 1 and resend the current city, trimmed keyword and coordinates.
 */
package com.lanviza.cmcc.view.server.hall;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lanviza.cmcc.R;
import com.lanviza.cmcc.base.BaseFragment;
import com.lanviza.cmcc.beans.server.hall.list.HallOnListInfo;
import com.lanviza.cmcc.beans.server.hall.list.HallOnListRetBean;
import com.lanviza.cmcc.beans.server.hall.sHistory.SearchHistoryInfo;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.server.hall.HallListPresenter;
import com.lanviza.lib.tools.Constant;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.view.LoadView;
import com.lanviza.lib.view.xlistview.XListView;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业厅列表fragment
 * 
 */
public class HallListFragment extends BaseFragment implements TextWatcher,View.OnClickListener, View.OnFocusChangeListener , AdapterView.OnItemClickListener ,HallInf ,SearchHistory.OnHistoryClickListener , LoadView.ReLoadDataListener ,
		XListView.IXListViewListener {

	
	/** 定位请求的间隔时间 **/
	private static final int UPDATE_TIME = 1000*5;
	private XListView listView = null;   	   /** 加载us信息**/
	private HallListAdapter adapter = null;
	private SearchHistory historyView;    	   /** 搜索历史**/
	private Button btnofSearch = null;          /** 搜索**/
	EditText editSearch = null;         /** 搜索关键字编辑**/
	TextView citySearchTxt = null;             /** 查询城市按钮**/
	HallListPresenter shallPresenter = null;  //网点列表逻辑层
	LocationClient mLocationClient;           //Baidulocation的locationclient
	
	/**
	 * The listener keeps a reference to this fragment and writes latitude, longitude, cityname and
	 * citySearchTxt directly, so these fields are shared state between the fragment and the
	 * location callback.
	 */
	private BDLocationListener myListener = new MyLocationListenner(this);// 构建listener
	String longitude=null;   //经度
	String latitude=null;   //纬度
	String cityname = null;   //城市名
	/**
	 * One-based page index. Refresh, search, reload and city change set it back to 1, and
	 * onLoadMore increments it before asking for the next page.
	 */
	int currentPage = 1;   //当前页码
	int unit = 20;   //页大小
	/**
	 * Recomputed from the server's total count on every result and compared with currentPage to
	 * switch load more on or off.
	 */
	private int pageCount =1 ;
	private List<HallOnListInfo> mData = new ArrayList<HallOnListInfo>();
	
	private TextView msgTxt=null;   //提示
	private boolean isPrepared=false;   //fragment 是否加载完毕
	/**
	 * Set once the first load has been started, so later lazyLoad calls on the same instance do
	 * nothing.
	 */
	private boolean isLoadData=false;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		AppConfig.getUserInfo(mContext);//获取用户信息
		shallPresenter = new HallListPresenter(mContext, this);//业务处理层
		historyView = new SearchHistory(mContext,this);//搜索历史
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.shop_hall_list_layout, container, false);
		initView(contentView);//初始化view
		lazyLoad();
		return contentView;

	}


	/**
	 * 描述：初始化view
	 */
	private void initView(View contentLayout) {
		editSearch = (EditText) contentLayout.findViewById(R.id.editSearch);
		btnofSearch = (Button) contentLayout.findViewById(R.id.imgSearch);
		citySearchTxt =  (TextView) contentLayout.findViewById(R.id.citySearchTxt);
		listView = (XListView)contentLayout.findViewById(R.id.list_hall);
		msgTxt = (TextView) contentLayout.findViewById(R.id.txt_msg);
		msgTxt.setVisibility(View.GONE);
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		btnofSearch.setOnClickListener(this);
		citySearchTxt.setOnClickListener(this);
		editSearch.setOnFocusChangeListener(this);
		listView.setOnItemClickListener(this);
		editSearch.setHint(getString(R.string.shop_hall_search_hint));
		editSearch.addTextChangedListener(this);
	}

	
	
	@Override
	protected void lazyLoad() {
		if (!isLoadData) {
			latitude=SharedDbUitls.getInstance(mContext).getPreString(Constant.LOCATION_LAT,"");
			longitude=SharedDbUitls.getInstance(mContext).getPreString(Constant.LOCATION_LONT,"");
			cityname=SharedDbUitls.getInstance(mContext).getPreString(Constant.LOCATION_CITYNAME,"");
			// Cached values are used only when all three are non-empty; otherwise a fresh location
			// fix is requested, and its listener issues the first list request itself.
			if (!"".equals(latitude)&&!"".equals(longitude)&&!"".equals(cityname)) {
				citySearchTxt.setText(cityname);
				shallPresenter.getShallList(cityname,
						"", 
						longitude, 
						latitude, 
						currentPage, 
						unit);
			}else {
				position();
			}
			isLoadData = true;
		}
		
		
	}

	/**
	 * 定位方法
	 */
	public void position() {
		// 调用百度定位服务
		mLocationClient = new LocationClient(getActivity());	
		mLocationClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setIsNeedAddress(true); //设置是否需要地址信息，默认为无地址
		option.setCoorType("bd09ll");  //设置坐标类型
		// Asks for a fix every 5000 ms, but the listener stops the client after its first non-null
		// callback.
		option.setScanSpan(UPDATE_TIME); //设置发起定位请求的间隔时间，为0则为单次请求
		mLocationClient.setLocOption(option);
		mLocationClient.start();
		mLocationClient.requestLocation();   //发起请求
	}
	
	/**
	 * 描述：切换城市
	 */
	public void toggleCity(Intent data) {
		// A null result leaves city, keyword and page untouched.
		if (data != null) {
			Bundle b = data.getExtras();
			cityname = b.getString("cityName");
			citySearchTxt.setText(cityname);
			// Coordinates are cleared, so after a city change requests carry only the city name
			// and keyword until a new location fix arrives.
			longitude = "";
			latitude = "";
			currentPage = 1;
			shallPresenter.getShallList(cityname,
					""+editSearch.getText().toString().trim(), 
					longitude, 
					latitude, 
					currentPage, 
					unit);
		}
	}
	
	/**
	 * Handles a page-one result by replacing all rows. The adapter is created on the first result
	 * and wraps mData. A null vo only stops the refresh indicator and hides the message.
	 */
	@Override
	public void setShallList(Object vo) {
		msgTxt.setVisibility(View.GONE);
		listView.stopRefresh();
		if(adapter == null){
			adapter = new HallListAdapter(getActivity(), mData);
			listView.setAdapter(adapter);
		}
		if (vo != null) {
			HallOnListRetBean hallOnListRetBean = (HallOnListRetBean) vo;
			if (hallOnListRetBean.getTotalCount() > 0) {
				List<HallOnListInfo> resulList = hallOnListRetBean.getHall();
				// Ceiling division: a total of 45 with unit 20 gives 45 / 20 + 1 = 3 pages, while
				// a total of 40 gives exactly 2.
				if (hallOnListRetBean.getTotalCount() % unit == 0) {
					pageCount = hallOnListRetBean.getTotalCount() / unit;
				} else {
					pageCount = ( hallOnListRetBean.getTotalCount() / unit) + 1;
				}
				// With 3 pages and currentPage 1, load more is enabled; on page 3 it is disabled.
				if (currentPage < pageCount) {
					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false);// 最后一页，
				}
				adapter.setListData(resulList);
				adapter.notifyDataSetChanged();
			} else {
				// A zero total clears the list and shows the no-hall message in place of the rows.
				listView.setPullLoadEnable(false);// 最后一页，
				adapter.setListData(null);
				adapter.notifyDataSetChanged();
				msgTxt.setText("尊敬的用户，您搜索的地点暂无营业厅。");
				msgTxt.setVisibility(View.VISIBLE);
			}
		}
	
	}

	/**
	 * Handles a load more result by appending rows through addData. A zero total leaves the rows
	 * as they are and shows no message.
	 */
	@Override
	public void setMoreShallList(Object vo) {
		listView.stopLoadMore();
		if(adapter == null){
			adapter = new HallListAdapter(getActivity(), mData);
			listView.setAdapter(adapter);
		}
		if (vo != null) {
			HallOnListRetBean hallOnListRetBean = (HallOnListRetBean) vo;
			if (hallOnListRetBean.getTotalCount() > 0) {
				List<HallOnListInfo> resulList = hallOnListRetBean.getHall();
				if (hallOnListRetBean.getTotalCount() % unit == 0) {
					pageCount = hallOnListRetBean.getTotalCount() / unit;
				} else {
					pageCount = ( hallOnListRetBean.getTotalCount() / unit) + 1;
				}
				if (currentPage < pageCount) {
					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false);// 最后一页，
				}
				adapter.addData(resulList);
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onRefresh() {
		currentPage = 1;//设置为1
		
		shallPresenter.getShallList(cityname,
				""+editSearch.getText().toString().trim(), 
				longitude, 
				latitude, 
				currentPage,
				unit);

	}

	
	@Override
	public void onLoadMore() {
		// The page is advanced before the request, so the result handled in setMoreShallList is
		// compared against the page just asked for.
		currentPage++;
		shallPresenter.getMoreShallList(cityname,
				""+editSearch.getText().toString().trim(), 
				longitude, 
				latitude,
				currentPage,
				unit);
	}

	
	@Override
	public void reLoadData() {
		currentPage = 1;
		shallPresenter.getShallList(cityname,
				""+editSearch.getText().toString().trim(), 
				longitude, 
				latitude,
				currentPage,
				unit);
		
	}
	
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			//获得焦点显示输入框
			if (editSearch.getText().length()>0&&editSearch.isEnabled()) {
				historyView.show(v);
			}
		}else {
			if(historyView!=null&&historyView.isShowing()){
				historyView.dismiss();
			}
			
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.citySearchTxt://切換城市
			// The chosen city comes back to HallTabActivity.onActivityResult under
			// REQ_CODE_TOGGLE_CITY, which passes it to toggleCity.
			PageIntent.getInstent().startForResoult(getActivity(), null, "CF00703", HallTabActivity.REQ_CODE_TOGGLE_CITY);
			break;
		case R.id.imgSearch://搜索营业厅
			String keyword = editSearch.getText().toString();
			// The emptiness check uses the untrimmed text, so a keyword of spaces passes and is
			// saved to history, while the request sends the trimmed text.
			if(keyword!=null&&!"".equals(keyword)){
				historyView.saveKeyword(keyword);
				currentPage =1 ;
				shallPresenter.getShallList(cityname,
						""+editSearch.getText().toString().trim(), 
						longitude, 
						latitude,
						currentPage,
						unit);
			}else{
				//提示输入查询条件
				Toast.makeText(getActivity(), getString(R.string.shop_hall_search_tips), Toast.LENGTH_SHORT).show();
			}
			
			break;
			

		default:
			break;
		}
	}
	
	
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// The search button is visible only while the field holds at least one character.
		if (editSearch.getText().toString().length() > 0) {
			btnofSearch.setVisibility(View.VISIBLE);
		
		} else {
			btnofSearch.setVisibility(View.GONE);
		
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row is read through the list's own adapter, so the position is resolved exactly as
		// the clicked list reports it.
		HallOnListInfo bean = (HallOnListInfo) parent.getAdapter().getItem(position);
		if(bean!=null){
			Intent intent = new Intent(getActivity(), HallDetailActivity.class);
			intent.putExtra("chnnlId", bean.getChnnlId());//渠道ID
			intent.putExtra("address", bean.getAddress());//地址
			intent.putExtra("name", bean.getBusName());//名称
			intent.putExtra("distance", bean.getDistance());//距离
			// Started from the host activity, so the result arrives in
			// HallTabActivity.onActivityResult under REQ_CODE_GOTO_DETAIL.
			getActivity().startActivityForResult(intent,HallTabActivity.REQ_CODE_GOTO_DETAIL);
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The client exists only if position() ran, which happens when no usable cached location
		// was found.
		if (mLocationClient != null) {
			mLocationClient.unRegisterLocationListener(myListener);
			mLocationClient.stop();
		}
		System.gc();
	}

	@Override
	public void onHttpFailure(String eqid, String resmsg) {
		// Failures that arrive after the fragment has detached are dropped without a toast.
		if (getActivity() != null) {
			ModuleInterface.getInstance().showToast(getActivity(), resmsg,
					Toast.LENGTH_LONG);
		}
	}

	@Override
	public void onFailureShowDialog(String eqid, String resmsg) {
		if (getActivity() != null) {

			int judgeType = TipUtil.getInstant().judgeType(getActivity(),
					eqid, resmsg);
			// When TipUtil does not show the failure in a dialog, the message area is shown with
			// empty text instead.
			if (judgeType != TipUtil.INDIALOG) {
				msgTxt.setText("");
				msgTxt.setVisibility(View.VISIBLE);

			}

		}
		
		
	}

	@Override
	public void onFailureShowPage(String eqid, String resmsg) {

	}
	
	@Override
	public void onHistoryClick(SearchHistoryInfo bean) {
		
		if(bean!=null){
			String keyword = bean.getKeyword();
			if(keyword!=null&&!"".equals(keyword)){
				editSearch.setText(keyword);
				// Puts the cursor after the restored keyword.
				editSearch.setSelection(editSearch.getText().length());
			}else{
				editSearch.setText("");
			}
		}else{
			editSearch.setText("");
		}
	
	}

	/**
	 * 定位类
	 *
	 */
	public static class MyLocationListenner implements BDLocationListener {

		
		/**
		 * Held explicitly because the class is static and has no implicit link to the fragment.
		 */
		private HallListFragment fragment=null;

		public MyLocationListenner(HallListFragment fragment) {
			super();
			this.fragment = fragment;
		}

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location == null) {
				return;
			}
			//回调方法
			if (location.getLocType() == 61 || location.getLocType() == 161||location.getLocType()==65||location.getLocType()==66) {
				
				
				// For the four accepted location types, coordinates are stored as decimal strings
				// and the city name is taken from the fix.
				fragment.latitude = location.getLatitude() + "";
				fragment.longitude = location.getLongitude() + "";
				String city = location.getCity();
				if (city != null && !"".equals(city)) {
					// Strips all spaces and every occurrence of the R.string.city text from the
					// reported city name before showing it.
					fragment.cityname = city.replaceAll(" ", "").replaceAll(fragment.getString(R.string.city), "");
					fragment.citySearchTxt.setText(fragment.cityname);
				}
				// Caching all three values lets the next lazyLoad skip location and request the
				// list directly.
				SharedDbUitls.getInstance(fragment.mContext).setPreString(Constant.LOCATION_LAT, String.valueOf(fragment.latitude));
				SharedDbUitls.getInstance(fragment.mContext).setPreString(Constant.LOCATION_LONT, String.valueOf(fragment.longitude));
				SharedDbUitls.getInstance(fragment.mContext).setPreString(Constant.LOCATION_CITYNAME, fragment.cityname);
				fragment.shallPresenter.getShallList(fragment.cityname, 
						""+fragment.editSearch.getText().toString().trim(), 
						fragment.longitude, 
						fragment.latitude,
						fragment.currentPage,
						fragment.unit);
				
			} else if(AppConfig.islogin){
				// When the fix is not accepted and the user is logged in, AppConfig.cityName
				// stands in for a missing city. The coordinates keep their previous values.
				if (fragment.cityname == null || "".equals(fragment.cityname)) {
					fragment.cityname =AppConfig.cityName.replaceAll(fragment.getString(R.string.city), "");
				}
				fragment.shallPresenter.getShallList(fragment.cityname,
						""+fragment.editSearch.getText().toString().trim(), 
						fragment.longitude, fragment.latitude,
						fragment.currentPage, fragment.unit);
			}
			
			// Stops further periodic fixes after any non-null callback, whether or not the list
			// was requested. A null location returns before this point and leaves the client
			// running.
			fragment.mLocationClient.stop();

		}

	}


}
