/*
 * Lets the user pick a city from a searchable list with an A–Z side index. onCreate reads the flag
 * extra, builds the views and posts message 1 to CityChooseActivityHandler after 500 ms, which
 * calls startLoadData. The setCityData callback receives the list and builds a CityChooseAdapter
 * and its letter-to-position map. Typing switches to keyword search and hides the index. A tapped
 * city is returned to the caller as extras; when flag is 1 it is instead saved to preferences and
 * AppConfig before the handler opens the main tab screen, and back navigation is disabled.
 */
package com.lanviza.cmcc.view.home.citychoose;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.base.LocationListener;
import com.lanviza.cmcc.beans.citychoose.ProCityBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.presenter.home.citychoose.CityChoosePresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.tools.Constant;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.view.listsideBar.ListsideBar;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unused")
public class CityChooseActivity extends UIDetailActivity implements TextWatcher,AdapterView.OnItemClickListener,LocationListener,CityChooseInf,ListsideBar.OnTouchingLetterChangedListener{

	/**搜索输入框*/
	private EditText searchContent = null;
	/**删除按钮*/
	private Button deltetBtn=null;
	/**数据列表*/
	private ListView resListview = null;
	/**右侧索引条*/
	private ListsideBar listsideBar = null;
	/**控制器*/
	private CityChoosePresenter cityChoosePresenter = null;
	
	/**
	 * Posts back to this activity. Message 1 (INIT_WORD) is handled there as INITIALIZEDATA, and
	 * message 4 as STARTTAB.
	 */
	Handler mHandler = new CityChooseActivityHandler(this);
	/**加载数据的消息*/
	private static final int INIT_WORD=1;
	/** * 带有右导航的ListView数据列表  格式如 : A B C D E F ...*/
	private HashMap<String, Integer> hashMap = null;
	/** * ListView数据列表的适配器  */
	private CityChooseAdapter adapter = null;
	/**
	 * The launching intent, reused as the result intent so the chosen city's extras are added to
	 * it.
	 */
	private Intent intent = null;
	/**
	 * 1 means a city must be picked before continuing: back is blocked and the choice is
	 * persisted.
	 */
	private int flag;
	private TextView showLocationName = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//flag=1 时需先选择所在城市，不能返回
		flag = getIntent().getIntExtra("flag", 0);
		initViews();
		intent = getIntent();
		// The first full load runs 500 ms later through the handler rather than inline in
		// onCreate.
		mHandler.sendEmptyMessageDelayed(INIT_WORD, 500);
	}


	/** * 加载所有的View */
	private void initViews() {
		// 加载所有View的布局文件
		setContentViewItem(R.layout.choosecity_layout);
		// 查询框
		searchContent = (EditText) findViewById(R.id.choosecity_content);
		// 增加输入监听器
		searchContent.addTextChangedListener(this);
		// 删除按钮
		deltetBtn=(Button) findViewById(R.id.img_delete);
		// This button and the location label both use this activity's onClick.
		deltetBtn.setOnClickListener(this);
		// 数据显示列表
		resListview = (ListView) findViewById(R.id.listView);
		resListview.setSelected(true);

		// 右侧索引条
		listsideBar = (ListsideBar) findViewById(R.id.listsidebar);
		setPageName(getResources().getString(R.string.app_city)); // 标题
		
		if(flag==1){
			//标题栏隐藏返回界面，需要先选择所在城市
			titleBackBtn.setVisibility(View.GONE);
		}
		
		
		//定位城市显示，点击可直接将城市输入到输入框中，方便查询
		showLocationName = (TextView) findViewById(R.id.common_locationName);
		showLocationName.setOnClickListener(this);
		
		setLocationName();
		
	}
	

	/** * 获取当前定位城市 */
	private void setLocationName() {
		// A cached non-blank city name is shown at once. Otherwise this activity registers as
		// location listener and starts a lookup whose result arrives in setLocation or onFailure.
		String cityName = SharedDbUitls.getInstance(this).getPreString(Constant.LOCATION_CITYNAME);
		if(!"".equals(cityName.trim())){
			showLocationName.setText(getResources().getString(R.string.locationName)+cityName);
		}else{
			setLocationListener(this);
			this.startGetLocation();
		}
		
	}
	
	/** * 开始加载有数据 */

	final void startLoadData() {
		// Each full load builds a new presenter; it is called by the handler and when the search
		// text is cleared.
		this.cityChoosePresenter=new CityChoosePresenter(this);
		cityChoosePresenter.loadAllData();
	}
	
	
	/** * 开始加载有关键字搜索的数据 */
	private void startLoadData(String searchStr) {
		// Creates the presenter here in case a keyword arrives before the delayed full load has
		// made one.
		if(cityChoosePresenter==null){
			cityChoosePresenter=new CityChoosePresenter(this);
		}
		cityChoosePresenter.loadData(searchStr);
	}
	

	/** * 点击事件 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_back:
				myFinsh(); // 返回退出当前界面
				break;
			case R.id.img_delete:  //清除删除框内容
				searchContent.setText("");
				break;
			case R.id.common_locationName:  //获取地址，点击后直接将城市输入到输入框中，方便查询
				// The label holds the locationName prefix followed by the city. Once the prefix is
				// stripped (replaceAll treats it as a regular expression), the city goes into the
				// search box, which fires onTextChanged and a keyword search. The failure text is
				// never copied.
				String gpsName = ((TextView)v).getText().toString();
				if(!failureTxt.equals(gpsName)){
					gpsName = gpsName.replaceAll(getResources().getString(R.string.locationName), "");
					searchContent.setText(gpsName);
				}
				break;
		}
		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	/** * 开始加入输入事件 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Trimmed input decides the mode. Blank input, including the setText("") from the delete
		// button, reloads everything with the side index. Any other input searches by the trimmed
		// keyword and hides the index.
		if(s.toString().trim().length() == 0){
			this.deltetBtn.setVisibility(View.GONE);  //删除按钮隐藏
			listsideBar.setVisibility(View.VISIBLE);  //列表索引显示
			startLoadData();                          //加载所有数据
		}else{
			this.deltetBtn.setVisibility(View.VISIBLE);   //删除按钮显示
			startLoadData(s.toString().trim());           //加载关键字搜索的数据
			listsideBar.setVisibility(View.GONE);         //列表索引隐藏
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/** * 填入数据 */
	@Override
	public void setCityData(Object obj) {
		// A null result leaves the current list in place. Each other call replaces the adapter and
		// recomputes the letter map from the new list, so the side index matches what is shown.
		if (obj != null) {
			@SuppressWarnings("unchecked") List<ProCityBean> mProCityBeans = (List<ProCityBean>)obj;
			adapter = new CityChooseAdapter(mProCityBeans, this);
			resListview.setAdapter(adapter);
			hashMap = adapter.getPosition();
			showPage();
			listsideBar.setOnTouchingLetterChangedListener(this);
			resListview.setOnItemClickListener(this);
		}
	}

	/** * 侧边index 滚动 */
	@Override
	public void onTouchingLetterChanged(String s) {
		// A letter with no city under it maps to null and is ignored. Otherwise a toast shows the
		// letter and the list jumps to the first city starting with it.
		Object os = hashMap.get(s);
		if (os != null) {
			ModuleInterface.getInstance().showToast(this, s,
					Toast.LENGTH_LONG);
			resListview.setSelection(Integer.parseInt(os.toString()));
		}

	}

	/** * 每个item 被点击 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the adapter in use, so this serves both the full list and search
		// results.
		ProCityBean proCityBean = (ProCityBean)parent.getAdapter().getItem(position);
		
		
		this.intent.putExtra("proName", proCityBean.getProviceName());
		this.intent.putExtra("cityName", proCityBean.getCityName());
		this.intent.putExtra("provincecode", proCityBean.getProviceCode());
		this.intent.putExtra("citycode", proCityBean.getCityCode());
		// In forced-selection mode the choice is written under four preference keys and mirrored
		// into the AppConfig statics before the main screen opens.
		if(flag==1){
			//将城市信息保存到本地
			SharedDbUitls.getInstance(mContext).setPreString("province_name", proCityBean.getProviceName());
			SharedDbUitls.getInstance(mContext).setPreString("city_of_user_phone", proCityBean.getCityCode());
			SharedDbUitls.getInstance(mContext).setPreString("city_name", proCityBean.getCityName());
			SharedDbUitls.getInstance(mContext).setPreString("province_of_user_phone", proCityBean.getProviceCode());
			//更新城市信息
			AppConfig.provinceName = proCityBean.getProviceName();
			AppConfig.cityCode = proCityBean.getCityCode();
			AppConfig.cityName = proCityBean.getCityName();
			AppConfig.provinceCode = proCityBean.getProviceCode();
			
			//进入主界面
			mHandler.removeMessages(CityChooseActivityHandler.STARTTAB);
			mHandler.sendEmptyMessageDelayed(CityChooseActivityHandler.STARTTAB, 500);
		}else{
			
			// Otherwise the caller receives proName, cityName, provincecode and citycode as result
			// extras.
			setResult(RESULT_OK, intent);
			finish();
		}
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if(flag==1){//flag=1 时按键不能返回
			return false;
		}else{
			return super.onKeyUp(keyCode, event);
		}
	}
	
	/**
	 * Back goes through myFinsh, so it does nothing while flag is 1.
	 */
	@Override
	public void onBackPressed() {
		myFinsh(); // 返回退出当前界面
	}
	
	/** * 退出当前界面 */
	private void myFinsh(){
		if(flag==1){//flag=1 时不能返回
			
		}else{
			finish();
		}
	}
	
	/** * 获取精度、纬度、地址 */
	@Override
	public void setLocation(String latitude, String longitude,
			String countro_cityNmae) {
		// Shows the located city behind the same prefix that onClick strips off.
		showLocationName.setText(getResources().getString(R.string.locationName)+countro_cityNmae);
		
	}

	/** * 获取地址失败 */
	@Override
	public void onFailure(String txt) {
		// The failure text is shown as is; onClick compares against failureTxt so it is not pasted
		// into the search box.
		showLocationName.setText(txt);
		
	}

}
