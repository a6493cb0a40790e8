/*
 * Lets the user pick a city within the province named in the intent, filtering the list as they
 * type. Each text change asks a ProCityChoosePresenter for that province's cities, with null for
 * the whole list or the trimmed search text; the presenter answers through setAllCity. Choosing a
 * row stores province and city in shared preferences and AppConfig, broadcasts push settings and a
 * reload request, and closes the screen. Going back reopens the page keyed CF00701 with the same
 * flag.
 */
package com.lanviza.cmcc.view.home.provicecitychoose;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.citychoose.ProCityBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.util.PageUtil;
import com.lanviza.cmcc.presenter.home.provicecitychoose.ProCityChoosePresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.cmcc.view.tabs.AppTabFragment;
import com.lanviza.lib.tools.SharedDbUitls;

import java.util.ArrayList;
import java.util.List;

public class ProCityChooseActivity extends UIDetailActivity
implements TextWatcher, AdapterView.OnItemClickListener, ProCityChooseInf{

	private ProvinceChooseAdapter adapter = null;

	private EditText searchEdit = null;

	private Button deleteSearchBtn = null;
	
	private TextView showTipTxt = null;
	
	private TextView showProvinceNameTxt = null;
	
	private TextView showProvinceName = null;
	
	private ListView showCitylistView = null;
	
	private String provinceName = null;
	
	private ProCityChoosePresenter proCityChoosePresenter = null;
	
	/**
	 * Intent extra handed back on return; the value "1" also makes a selection open
	 * AppTabFragment.
	 */
	private String flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		flag = getIntent().getStringExtra("flag");
		initViews();
		// Null requests the unfiltered city list for the province.
		loadData(null);
	}

	/***
	 * @desc 初始化头部布局、内容部分布局
	 */
	private void initViews() {
		setPageName(getResources().getString(R.string.header_title_pro_chooser));
		setContentViewItem(R.layout.pro_city_choosing_activity_ui);
		
		provinceName = this.getIntent().getStringExtra("provinceName");
		
		showTipTxt = (TextView) this.findViewById(R.id.show_tip_txt);
		showTipTxt.setTextColor(this.getResources().getColor(R.color.cmcc_gray_text));
		showTipTxt.setText(this.getResources().getString(R.string.show_city_p_txt));
		
		showProvinceNameTxt = (TextView) this.findViewById(R.id.show_province_name_txt);
		showProvinceNameTxt.setVisibility(View.GONE);
		
		showProvinceName = (TextView) findViewById(R.id.show_province_name);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchEdit.addTextChangedListener(this);
		deleteSearchBtn = (Button) findViewById(R.id.delete_search_btn);
		
		showCitylistView = (ListView) this.findViewById(R.id.selection_city_list);
		showCitylistView.setOnItemClickListener(this);
		
		showProvinceName.setBackgroundResource(R.drawable.pro_bottom_bg);
		showProvinceName.setText(provinceName);
		
		// The title back button and the system back key both go through back().
		titleBackBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				back();
			}
		});
		
		searchEdit.setHint(R.string.search_hint);
		
		
	}
	/***
	 * 返回
	 */
	final void back(){
		// Reopens the CF00701 page carrying the flag, then closes this one.
		Bundle bun = new Bundle();
		bun.putString("flag", flag);
		PageIntent.getInstent().startIntent(mContext, bun, "CF00701");
		finish();
	}
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after the default back handling, so the CF00701 page is still started.
		back();
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item comes from the adapter, so it matches the row shown after filtering.
		ProCityBean bean = (ProCityBean) parent.getAdapter().getItem(position);
		refreshProCityInfo(bean);
		// Sent after refreshProCityInfo has already called finish(); finish does not stop this
		// method, so the reload broadcast still goes out.
		Intent intent = new Intent("Broadcast.ReloadData");
		mContext.sendBroadcast(intent);
	}
	
	/***
	 * 保存所选省市信息
	 * @param bean
	 */
	private void refreshProCityInfo(ProCityBean bean) {
		String lastCityCode = SharedDbUitls.getInstance(this).getPreString("last_city_user_phone");
		SharedDbUitls.getInstance(this).setPreString("province_name", bean.getProviceName());
		SharedDbUitls.getInstance(this).setPreString("city_of_user_phone", bean.getCityCode());
		
		SharedDbUitls.getInstance(this).setPreString("city_name", bean.getCityName());
		SharedDbUitls.getInstance(this).setPreString("province_of_user_phone", bean.getProviceCode());
		
		// Compares with the previously saved city code. A different code sets is_user_city_chang
		// to true and the same code sets it to false; both branches store the new code as the last
		// city.
		if(!lastCityCode.equals(bean.getCityCode())) {
			// 有切换城市
			SharedDbUitls.getInstance(this).setPreBoolean("is_user_city_chang", true);
			SharedDbUitls.getInstance(this).setPreString("last_city_user_phone", bean.getCityCode());
		} else{
			// 无切换
			SharedDbUitls.getInstance(this).setPreBoolean("is_user_city_chang", false);
			SharedDbUitls.getInstance(this).setPreString("last_city_user_phone", bean.getCityCode());
		}
		
		// Mirrors the choice into AppConfig and raises the city-change and resend flags.
		AppConfig.provinceName = bean.getProviceName();
		AppConfig.cityCode = bean.getCityCode();
		AppConfig.cityName = bean.getCityName();
		AppConfig.provinceCode = bean.getProviceCode();
		AppConfig.pushChangeCity = true;
		AppConfig.isChanggeCity = true;
		AppConfig.isSendCid = true;

		//更改推送设置
		int pushSwitch = SharedDbUitls.getInstance(mContext).getPreInt("PUSHSWITCH");
		int monthSwitch = SharedDbUitls.getInstance(mContext).getPreInt("MONTHSWITCH");
		int nightSwitch = SharedDbUitls.getInstance(mContext).getPreInt("NIGHTSWITCH");
		
		Intent intent = new Intent("Broadcast.Push");
		intent.putExtra("pushSwitch", pushSwitch);
		intent.putExtra("monthSwitch", monthSwitch);
		intent.putExtra("nightSwitch", nightSwitch);
		sendBroadcast(intent);
		
		if("1".equals(flag)) {
			Bundle bun = new Bundle();
			bun.putString("FROM", "CITY");
			PageUtil.getInstance().startActivity(mContext, AppTabFragment.class,
					bun);
		}
		finish();
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.toString().trim().equals(null)
				|| "".equals(s.toString().trim())) {
			deleteSearchBtn.setVisibility(View.GONE);
			loadData(null);
		} else {
			deleteSearchBtn.setVisibility(View.VISIBLE);
			// The clear button's listener is set again on each non-empty change.
			deleteSearchBtn.setOnClickListener(this);
			// Single quotes are stripped from the search text before it is passed on.
			String searchCityName = s.toString().trim().replaceAll("'", "");
			loadData(searchCityName);
		}
	}

	public void afterTextChanged(Editable s) {
	}

	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.delete_search_btn:
			// Clearing the text fires onTextChanged, which hides this button and reloads the full
			// list.
			searchEdit.setText("");
			break;
		}
	}
	
	
	/**
	 * 按省份及搜索词加载城市列表
	 */
	private void loadData(String provinceCode){
		// The presenter is created on first use and then reused for every search.
		if(this.proCityChoosePresenter==null){
			this.proCityChoosePresenter=new ProCityChoosePresenter(this);
		}
		proCityChoosePresenter.startLoadData(provinceName,provinceCode);
	}
	
	@Override
	public void setAllCity(List<ProCityBean> proCityList) {
		// The adapter is created once, with an empty list and mode 1; later calls only swap its
		// list.
		if(this.adapter == null) {
			this.adapter = new ProvinceChooseAdapter(new ArrayList<ProCityBean>(), 
					mContext, 1);
			this.showCitylistView.setAdapter(adapter);
		}
		if (proCityList != null && proCityList.size() > 0) {
			adapter.setList(proCityList);
			adapter.notifyDataSetChanged();
		} else {
			// An empty or null result clears the list; the page is shown either way.
			adapter.setList(null);
			adapter.notifyDataSetChanged();
		}
		this.showPage();
	}
	
}
