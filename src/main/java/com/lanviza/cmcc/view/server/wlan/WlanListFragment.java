/*
 * Shows a paged, pull-to-refresh list of WLAN hotspots for one city, filtered by an optional
 * keyword. On start the city and coordinates come from saved preferences; if any of them is
 * missing, a location fix is requested, and its listener stores them and sends the first query. A
 * city picked in the chooser activity arrives later through toggleCity. Every query turns cityName
 * into province and city codes with getCityInfo and goes to WlanListPresenter, which answers
 * through setWlanList for a first page or setMoreWlanList for a later one. Refresh, search,
 * reload, city change and location set currentPage back to 1 before calling getWlanList, while
 * onLoadMore increments it and calls getMoreWlanList.
 */
package com.lanviza.cmcc.view.server.wlan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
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
import com.lanviza.cmcc.beans.server.wlan.sHistory.WlanSearchHistoryInfo;
import com.lanviza.cmcc.beans.server.wlan.servic.WlanServicInfo;
import com.lanviza.cmcc.beans.server.wlan.servic.WlanServicReqBean;
import com.lanviza.cmcc.beans.server.wlan.servic.WlanServicRetBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.db.WlanCityDBUtil;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.server.wlan.WlanListPresenter;
import com.lanviza.cmcc.view.home.citychoose.CityChooseforWlanActivity;
import com.lanviza.lib.tools.Constant;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.view.LoadView.ReLoadDataListener;
import com.lanviza.lib.view.xlistview.XListView;
import com.lanviza.lib.view.xlistview.XListView.IXListViewListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.List;

public class WlanListFragment extends Fragment implements TextWatcher, View.OnClickListener,
        View.OnFocusChangeListener, AdapterView.OnItemClickListener, WlanListInf,
        WlanSearchHistory.OnHistoryClickListener, ReLoadDataListener,
        IXListViewListener{

    private WlanTabActivity tabActivity;
	private XListView listView = null;
    private WlanListAdapter adapter = null;
    private Button btnofSearch = null;
    EditText editSearch = null;
    TextView citySearchTxt = null;
    /**
     * One-based index of the last requested page; it is compared with pageCount to decide whether
     * pull-to-load stays enabled.
     */
    int currentPage = 1;
    /**
     * Page total computed from the server's total count in both result callbacks.
     */
    private int pageCount = 0;
    /**
     * Page size sent with every request and used as the divisor for pageCount.
     */
    int unit = 20;
    String mapType = "2";
    private WlanSearchHistory historyView;
    /**
     * Scan interval in milliseconds given to the location client; the listener stops the client on
     * its first callback anyway.
     */
    private static final int UPDATE_TIME = 5000;
    LocationClient mLocationClient;
    /**
     * Created with the field initialisers and bound to this fragment; registered in position and
     * unregistered in onDestroy.
     */
    private BDLocationListener myListener = new MyLocationListenner(this);
    /**
     * Empty coordinates mean none are known; toggleCity clears them, so requests after a city
     * change carry empty coordinates.
     */
    String longitude = "";
    String latitude = "";
    String cityName = "";
    private List<WlanServicInfo> mData = new ArrayList<WlanServicInfo>();
    private TextView msgTxt = null;
    WlanListPresenter mPresenter;
    /**
     * Province and city codes, recomputed from cityName before each request.
     */
    String procode = "";
    String wlancode = "";
    /**
     * Root view kept from onViewCreated so onCreateView can return it again instead of inflating a
     * new one.
     */
    private View pageRoot;
    /**
     * Set in onAttach and read by the static location listener to reach the preferences.
     */
    static Context mContext;
    
    /**
     * Builds a request bean holding only the province and city codes for a city name. A non-empty
     * areaId loses every 市 character, so "北京市" becomes "北京"; a null or empty areaId falls back to
     * AppConfig.cityName. The name is looked up in the local WLAN city table, whose pair holds the
     * province code as first and the city code as second, and fixed default codes are used when
     * the lookup gives null. Callers call it twice per request, once for each code.
     */
    public static WlanServicReqBean getCityInfo(String areaId, Context context) {
        WlanServicReqBean reqBean = new WlanServicReqBean();
        Pair<String, String> pair = null;
        String city = "";
        if(areaId != null && !"".equals(areaId)) {
            city = areaId.replaceAll("市", "");
        } else {
            city = AppConfig.cityName;
        }
        // 获取省份ID 和地市ID
        WlanCityDBUtil wlanCityDB = new WlanCityDBUtil(context);
        pair = wlanCityDB.getWlanCityByName(city);

        if (pair != null) {
            reqBean.setCityCode(pair.second);
            reqBean.setProvinceCode(pair.first);
        } else {
            reqBean.setCityCode("110000");
            reqBean.setProvinceCode("100");
        }
        return reqBean;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a WlanTabActivity, because the cast throws otherwise; item clicks start
        // the detail screen through it.
        tabActivity = (WlanTabActivity) activity;
        mContext = activity;
        AppConfig.getUserInfo(activity);
        // Presenter and history popup are built here, before any view exists, so the later
        // lifecycle steps and the focus handler can use them.
        mPresenter = new WlanListPresenter(activity, this);
        historyView = new WlanSearchHistory(activity, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        int layoutId = R.layout.wlan_list_layout;
        // Returns the root kept from an earlier onViewCreated when there is one, and inflates the
        // layout only the first time.
        View rootLayout = pageRoot;
        if (rootLayout == null) {
            rootLayout = inflater.inflate(layoutId, container, false);   
        }
        return rootLayout;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageRoot = view;
        editSearch = (EditText) view.findViewById(R.id.editview_search);
        btnofSearch = (Button) view.findViewById(R.id.btn_search);
        citySearchTxt = (TextView) view.findViewById(R.id.wlan_city);
        listView = (XListView) view.findViewById(R.id.listview);
        msgTxt = (TextView) view.findViewById(R.id.msg_content);
        // The no-result message stays hidden until a result or a failure shows it.
        msgTxt.setVisibility(View.GONE);
        listView.setXListViewListener(this);
        listView.setPullRefreshEnable(true);
        // Load-more starts enabled; the first result then turns it on or off using pageCount.
        listView.setPullLoadEnable(true);
        btnofSearch.setOnClickListener(this);
        citySearchTxt.setOnClickListener(this);
        editSearch.setOnFocusChangeListener(this);
        listView.setOnItemClickListener(this);
        editSearch.addTextChangedListener(this);
    }
    
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cityName = SharedDbUitls.getInstance(getActivity()).getPreString(Constant.LOCATION_CITYNAME,
                "");
        latitude = SharedDbUitls.getInstance(getActivity()).getPreString(Constant.LOCATION_LAT,
                "");
        longitude = SharedDbUitls.getInstance(getActivity()).getPreString(Constant.LOCATION_LONT,
                "");
        // All three saved values must be non-empty to query at once; if any one is missing, a
        // location fix is started and its listener sends the first query.
        if (!"".equals(latitude) && !"".equals(longitude) && !"".equals(cityName)) {
            citySearchTxt.setText(cityName);
            procode = getCityInfo(cityName, getActivity()).getProvinceCode();
            wlancode = getCityInfo(cityName, getActivity()).getCityCode();
            mPresenter.getWlanList("" + currentPage, "" + unit,
                    editSearch.getText().toString().trim(), mapType, latitude, longitude, cityName,
                    procode, wlancode);
        } else {
            position();
        }

    }
    
	/**
	 * Starts a new location client each time it is called. The address must be requested because
	 * the listener reads getCity, and coordinates come back as bd09ll. start followed by
	 * requestLocation asks for a fix at once.
	 */
	public void position() {
	    mLocationClient = new LocationClient(getActivity());
		mLocationClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setIsNeedAddress(true);
		option.setCoorType("bd09ll"); // 设置返回值的坐标类型。
		option.setScanSpan(UPDATE_TIME);
		mLocationClient.setLocOption(option);
		mLocationClient.start();
		mLocationClient.requestLocation();
	}

    /**
     * Receives the city chooser's result, passed on by WlanTabActivity. Only the "cityname" extra
     * is used: it replaces cityName, the coordinates are cleared, and page 1 is requested again
     * with the current keyword.
     */
    public void toggleCity(Intent data) {
        if(data != null) {
            data.getExtras().getString("proid");
            data.getExtras().getString("wlancode");
            cityName = data.getExtras().getString("cityname");
            citySearchTxt.setText(cityName);
            currentPage = 1;
            longitude = "";
            latitude = "";
            String procode = WlanListFragment.getCityInfo(cityName, getActivity()).getProvinceCode();
            String wlan = WlanListFragment.getCityInfo(cityName, getActivity()).getCityCode();
            mPresenter.getWlanList(""+currentPage, ""+unit, editSearch.getText().toString().trim(), mapType, latitude, longitude, cityName, 
                    procode, wlan);
        }
    }
    
    /**
     * Replaces the list with a first page of results. The adapter is created the first time any
     * result arrives, so it exists before it is filled or cleared.
     */
    @Override
    public void setWlanList(WlanServicRetBean wlanList) {
        msgTxt.setVisibility(View.GONE);
        listView.stopRefresh();
        if (adapter == null) {
            adapter = new WlanListAdapter(getActivity(), mData);
            listView.setAdapter(adapter);
        }
        // A null bean and a zero total are handled the same way: the list is emptied, load-more is
        // disabled and the no-hotspot message is shown.
        if (wlanList != null) {
            if (wlanList.getTotalCount() > 0) {
                List<WlanServicInfo> mDataTmp = wlanList.getWlan();
                // pageCount is the total divided by unit, rounded up; for example a total of 45
                // with unit 20 gives 45 / 20 + 1 = 3 pages, and a total of 40 gives exactly 2.
                if (wlanList.getTotalCount() % unit == 0) {
                    pageCount = wlanList.getTotalCount() / unit;
                } else {
                    pageCount = wlanList.getTotalCount() / unit + 1;
                }
                // Load-more stays on only while pages remain; with currentPage 1 and pageCount 3
                // it stays enabled, and at page 3 it turns off.
                if (currentPage < pageCount) {
                    listView.setPullLoadEnable(true);
                } else {
                    listView.setPullLoadEnable(false);
                }
                adapter.setListData(mDataTmp);
                adapter.notifyDataSetChanged();
            } else {
                listView.setPullLoadEnable(false);
                adapter.setListData(null);
                adapter.notifyDataSetChanged();
                msgTxt.setText("尊敬的用户，您搜索的地点暂无WLAN热点。");
                msgTxt.setVisibility(View.VISIBLE);
            }
        }else{
            listView.setPullLoadEnable(false);
            adapter.setListData(null);
            adapter.notifyDataSetChanged();
            msgTxt.setText("尊敬的用户，您搜索的地点暂无WLAN热点。");
            msgTxt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends a later page to what is shown, using the same page arithmetic as setWlanList. A null
     * bean or a zero total changes nothing except stopping the load-more spinner, and currentPage
     * keeps the value onLoadMore gave it.
     */
    @Override
    public void setMoreWlanList(WlanServicRetBean wlanList) {
        msgTxt.setVisibility(View.GONE);
        listView.stopLoadMore();
        if (adapter == null) {
            adapter = new WlanListAdapter(getActivity(), mData);
            listView.setAdapter(adapter);
        }
        if (wlanList != null && wlanList.getTotalCount() > 0) {
            List<WlanServicInfo> mDataTmp = wlanList.getWlan();
            if (wlanList.getTotalCount() % unit == 0) {
                pageCount = wlanList.getTotalCount() / unit;
            } else {
                pageCount = wlanList.getTotalCount() / unit + 1;
            }
            if (currentPage < pageCount) {
                listView.setPullLoadEnable(true);
            } else {
                listView.setPullLoadEnable(false);
            }

            adapter.addData(mDataTmp);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull-down refresh asks again for page 1 with the current keyword, coordinates and city.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        procode = WlanListFragment.getCityInfo(cityName, getActivity()).getProvinceCode();
        wlancode = WlanListFragment.getCityInfo(cityName, getActivity()).getCityCode();
        mPresenter.getWlanList(""+currentPage, ""+unit, editSearch.getText().toString().trim(), mapType, latitude, longitude, cityName, 
                procode, wlancode);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the number sent is that of the page being fetched;
        // for example 1 becomes 2 on the first load-more.
        currentPage++;
        procode = WlanListFragment.getCityInfo(cityName, getActivity()).getProvinceCode();
        wlancode = WlanListFragment.getCityInfo(cityName, getActivity()).getCityCode();
        mPresenter.getMoreWlanList(""+currentPage, ""+unit, editSearch.getText().toString().trim(), mapType, latitude, longitude, cityName, 
                procode, wlancode);
    }
    
    /**
     * Retry from the load view works like onRefresh and restarts at page 1.
     */
    @Override
    public void reLoadData() {
        currentPage = 1;
        procode = WlanListFragment.getCityInfo(cityName, getActivity()).getProvinceCode();
        wlancode = WlanListFragment.getCityInfo(cityName, getActivity()).getCityCode();
        mPresenter.getWlanList(""+currentPage, ""+unit, editSearch.getText().toString().trim(), mapType, latitude, longitude, cityName, 
                procode, wlancode);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            historyView.show(v);
        } else {
            if (historyView != null && historyView.isShowing()) {
                historyView.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.wlan_city:
            Intent intent = new Intent(getActivity(), CityChooseforWlanActivity.class);
            // Started from the host activity, so the result goes to
            // WlanTabActivity.onActivityResult, which calls toggleCity.
            getActivity().startActivityForResult(intent, WlanTabActivity.REQ_CODE_TOGGLE_CITY);
            break;
        case R.id.btn_search:
            String keyword = "" + editSearch.getText().toString();
            // An empty keyword only shows a hint. Otherwise the keyword is stored in the search
            // history, and page 1 is searched with the trimmed text.
            if(!"".equals(keyword)){
                // 保存搜索关键字，用于搜索之后的下拉选项
                historyView.saveKeyword(keyword);
                currentPage = 1;
                procode = WlanListFragment.getCityInfo(cityName, getActivity()).getProvinceCode();
                wlancode = WlanListFragment.getCityInfo(cityName, getActivity()).getCityCode();
                mPresenter.getWlanList(""+currentPage, ""+unit, editSearch.getText().toString().trim(), mapType, latitude, longitude, cityName, 
                        procode, wlancode);
            }else{
                ModuleInterface.getInstance().showToast(getActivity(), getString(R.string.input_wlan_search_hint), Toast.LENGTH_SHORT);
            }
            break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The search button is visible only while the field holds text, so clearing the field
        // hides it again.
        if (editSearch.getText().toString().length() > 0) {
            btnofSearch.setVisibility(View.VISIBLE);
        } else {
            btnofSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WlanServicInfo mData = null;
        // The clicked item is read from the view's own adapter, and a null item opens nothing.
        mData = (WlanServicInfo) parent.getAdapter().getItem(position);
        if(mData != null) {
            // The current city name is added to the item before it is passed to the detail screen.
            mData.setCityName(cityName);
            Intent it = new Intent(tabActivity, WlanDetailActivity.class);
            it.putExtra("wlan_info", mData);
            // Started through the tab activity with REQ_CODE_GOTO_DETAIL; an OK result there hands
            // the item to the map fragment and switches to the map tab.
            tabActivity.startActivityForResult(it, WlanTabActivity.REQ_CODE_GOTO_DETAIL);
        }
    }
    
    @Override
    public void onHttpFailure(String errorCode, String errorDesc) {
        MyLog.writeSystemLog("50001list");
        // getActivity() is null once the fragment is detached, so the toast is skipped in that
        // case.
        if(getActivity() != null) {
            ModuleInterface.getInstance().showToast(getActivity(), errorDesc, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onFailureShowDialog(String errorCode, String errorDesc) {
        if(getActivity() != null) {
            TipUtil tip = TipUtil.getInstant();
            // TipUtil decides how the error is shown; when it is not shown in a dialog, the
            // message area is made visible with empty text.
            if(tip.judgeType(getActivity(), errorCode, errorDesc) != TipUtil.INDIALOG) {
            	msgTxt.setText("");
                msgTxt.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    public void onFailureShowPage(String errorCode, String errorDesc) {

    }

    @Override
    public void onHistoryClick(WlanSearchHistoryInfo keyItem) {
        if (keyItem != null) {
            String kw = keyItem.getKeyword();
            if (kw != null && !"".equals(kw)) {
                editSearch.setText(kw);
                editSearch.setSelection(editSearch.getText().length());
            } else {
                editSearch.setText("");
            }
        } else {
            editSearch.setText("");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mLocationClient exists only if position ran, so the client is stopped and the listener
        // removed only in that case.
        if (mLocationClient != null && myListener != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(myListener);
        }
        System.gc();
    }

    /**
     * Static listener that reaches the fragment through an explicit reference and writes its
     * package-visible fields directly.
     */
    public static class MyLocationListenner implements BDLocationListener {
        final WlanListFragment fragment;

        public MyLocationListenner(WlanListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The client is stopped before anything else, so only this first callback is handled;
            // a null location then does nothing more.
            fragment.mLocationClient.stop();
            int LocType = 0;
            if (location != null) {
                LocType = location.getLocType();
                switch (LocType) {
                // 定位成功：保存位置并按所在城市刷新列表
                case BDLocation.TypeGpsLocation:
                case BDLocation.TypeNetWorkLocation:
                case BDLocation.TypeCacheLocation:
                case BDLocation.TypeOffLineLocation:
                    fragment.latitude = location.getLatitude() + "";
                    fragment.longitude = location.getLongitude() + "";

                    String city = location.getCity();
                    // Without a city name the coordinates are updated, but nothing is saved and no
                    // query is sent.
                    if (city != null && !"".equals(city)) {
                        // Spaces and the city_unit string are stripped, so the name matches what
                        // getCityInfo looks up.
                        fragment.cityName = city.replaceAll(" ", "").replaceAll(fragment.getString(R.string.city_unit), "");
                        fragment.citySearchTxt.setText(fragment.cityName);
                        
                        // All three values are saved, so the next onActivityCreated can query at
                        // once without locating again.
                        SharedDbUitls.getInstance(WlanListFragment.mContext).setPreString(Constant.LOCATION_LAT, String.valueOf(fragment.latitude));
                        SharedDbUitls.getInstance(WlanListFragment.mContext).setPreString(Constant.LOCATION_LONT, String.valueOf(fragment.longitude));
                        SharedDbUitls.getInstance(WlanListFragment.mContext).setPreString(Constant.LOCATION_CITYNAME, fragment.cityName);
                        fragment.currentPage = 1;
                        fragment.procode = WlanListFragment.getCityInfo(fragment.cityName, fragment.getActivity()).getProvinceCode();
                        fragment.wlancode = WlanListFragment.getCityInfo(fragment.cityName, fragment.getActivity()).getCityCode();
                        fragment.mPresenter.getWlanList(""+fragment.currentPage, ""+fragment.unit, fragment.editSearch.getText().toString().trim(), fragment.mapType, fragment.latitude, fragment.longitude, fragment.cityName, 
                                fragment.procode, fragment.wlancode);
                    }
                    break;
                default:
                    ModuleInterface.getInstance().showToast(fragment.getActivity(),fragment.getString(R.string.wlan_location_failed_hint), Toast.LENGTH_SHORT);
                    // After a failed fix, page 1 is queried only for logged-in users, using
                    // whatever cityName holds; an empty name makes getCityInfo fall back to
                    // AppConfig.cityName.
                    if(AppConfig.islogin) {
                        fragment.currentPage = 1;
                        fragment.procode = WlanListFragment.getCityInfo(fragment.cityName, fragment.getActivity()).getProvinceCode();
                        fragment.wlancode = WlanListFragment.getCityInfo(fragment.cityName, fragment.getActivity()).getCityCode();
                        fragment.mPresenter.getWlanList(""+fragment.currentPage, ""+fragment.unit, fragment.editSearch.getText().toString().trim(), fragment.mapType, fragment.latitude, fragment.longitude, fragment.cityName, 
                                fragment.procode, fragment.wlancode);
                    }
                    break;
                }
            }
        }
    }
}
