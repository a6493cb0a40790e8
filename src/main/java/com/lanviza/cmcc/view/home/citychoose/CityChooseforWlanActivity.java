/*
 * City picker for WLAN data with the same layout, search box and location label as
 * CityChooseActivity. Its list holds WlanDbBean entries from CityChooseforWlanPresenter and has no
 * letter map. The full list is requested directly in onCreate, typing runs a keyword search
 * through the same presenter, and setCityData swaps in a new CityChooseforWlanAdapter each time. A
 * tap returns cityname, proid and wlancode and finishes; flag 1 only blocks back navigation.
 */
package com.lanviza.cmcc.view.home.citychoose;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.base.LocationListener;
import com.lanviza.cmcc.core.db.WlanDbBean;
import com.lanviza.cmcc.presenter.home.citychoose.CityChooseforWlanPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.tools.Constant;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.view.listsideBar.ListsideBar;

import java.util.List;

public class CityChooseforWlanActivity extends UIDetailActivity implements TextWatcher,AdapterView.OnItemClickListener,LocationListener,CityChooseInf{

	/**搜索输入框*/
	private EditText searchContent = null;
	/**删除按钮*/
	private Button deltetBtn=null;
	/**数据列表*/
	private ListView resListview = null;
	/**右侧索引条*/
	private ListsideBar listsideBar = null;
	/**控制器*/
	private CityChooseforWlanPresenter cityChoosePresenter = null;
	
	/** * ListView数据列表的适配器  */
	private CityChooseforWlanAdapter adapter = null;
	/**
	 * The launching intent, reused as the result intent.
	 */
	private Intent intent = null;
	private int flag;
	private TextView showLocationName = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//flag=1 时不能返回
		flag = getIntent().getIntExtra("flag", 0);
		initViews();
		intent = getIntent();
		// Called directly with no handler delay. This also creates the presenter that keyword
		// searches reuse.
		startLoadData();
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
		deltetBtn.setOnClickListener(this);
		// 数据显示列表
		resListview = (ListView) findViewById(R.id.listView);
		resListview.setSelected(true);

		// 右侧索引条
		listsideBar = (ListsideBar) findViewById(R.id.listsidebar);
        // Starts hidden because no letter map is built, but clearing the search text later makes
        // it visible again.
        listsideBar.setVisibility(View.GONE);
		setPageName(getResources().getString(R.string.app_city)); // 标题
		
		//定位城市显示，点击可直接将城市输入到输入框中，方便查询
		showLocationName = (TextView) findViewById(R.id.common_locationName);
		showLocationName.setOnClickListener(this);
		
		setLocationName();
		
	}
	

	/** * 获取当前定位城市 */
	private void setLocationName() {
		// A cached city name is shown directly; a blank one starts a location lookup reported to
		// setLocation or onFailure.
		String cityName = SharedDbUitls.getInstance(this).getPreString(Constant.LOCATION_CITYNAME);
		if(!"".equals(cityName.trim())){
			showLocationName.setText(getResources().getString(R.string.locationName)+cityName);
		}else{
			setLocationListener(this);
			this.startGetLocation();
		}
		
	}
	
	/** * 开始加载有数据 */

	private void startLoadData() {
		// Every full reload replaces the presenter.
		this.cityChoosePresenter=new CityChooseforWlanPresenter(this);
		cityChoosePresenter.loadAllData();
	}
	
	
	/** * 开始加载有关键字搜索的数据 */
	private void startLoadData(String searchStr) {
		// Relies on the presenter created by the full load in onCreate; unlike CityChooseActivity,
		// it creates none here.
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
				// Strips the locationName prefix (as a regular expression) and puts the city into
				// the search box, which fires a keyword search. Failure text is skipped.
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
		// Blank trimmed input, including the delete button's setText(""), reloads everything and
		// shows the side index. Other input searches by the trimmed keyword.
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
		// Null results are ignored; otherwise the adapter is rebuilt from the WlanDbBean list.
		if (obj != null) {
			@SuppressWarnings("unchecked") List<WlanDbBean> mProCityBeans = (List<WlanDbBean>)obj;
			adapter = new CityChooseforWlanAdapter(mProCityBeans, this);
			resListview.setAdapter(adapter);
			showPage();
			resListview.setOnItemClickListener(this);
		}
	}

	/** * 每个item 被点击 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the adapter in use, which covers both full and filtered lists.
		WlanDbBean wlanDbBean = (WlanDbBean)parent.getAdapter().getItem(position);
		
		this.intent.putExtra("cityname", wlanDbBean.getName());
		this.intent.putExtra("proid", wlanDbBean.getPorID());
		this.intent.putExtra("wlancode", wlanDbBean.getWlanCode());
		setResult(RESULT_OK, intent);
		finish();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		// While flag is 1 key-up is consumed here and the superclass never sees it.
		if(flag==1){//flag=1 时按键不能返回
			return false;
		}else{
			return super.onKeyUp(keyCode, event);
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back goes through myFinsh and does nothing while flag is 1.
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
			String countroCityName) {
		// Uses the same prefix that onClick strips when copying the city into the search box.
		showLocationName.setText(getResources().getString(R.string.locationName)+countroCityName);
		
	}

	/** * 获取地址失败 */
	@Override
	public void onFailure(String txt) {
		// onClick compares the label against failureTxt, so this text is never used as a search
		// keyword.
		showLocationName.setText(txt);
		
	}

}
