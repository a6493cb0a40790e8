/*
 * Shows the cities of one province and lets the user filter them by typing; the province name
 * arrives as the intent extra "provinceName". onCreate builds the views and asks the presenter for
 * the full list. Each edit of the search box asks again with the trimmed text, or with null when
 * the box is blank. The presenter answers through setAllCity, which fills an adapter created on
 * first use. Tapping a row puts that row's province and city names and codes into the result
 * intent and closes the screen.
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
import com.lanviza.cmcc.presenter.home.provicecitychoose.ProCityChoosePresenter;
import com.lanviza.cmcc.view.UIDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ProCityChooseActivitySalePoint extends UIDetailActivity implements TextWatcher,
		AdapterView.OnItemClickListener, ProCityChooseInf {

	/**
	 * Stays null until the presenter first answers, because setAllCity creates it rather than
	 * initViews.
	 */
	private ProvinceChooseAdapter adapter = null;
	private EditText searchEdit = null; // 搜索
	private Button deleteSearchBtn = null; // 删除搜索
	private TextView showTipTxt = null;
	private TextView showProvinceNameTxt = null;
	private TextView showProvinceName = null; // 省份
	private ListView showCitylistView = null; // 城市列表
	private String provinceName = null;

	private ProCityChoosePresenter proCityChoosePresenter = null;

	/**
	 * 初始化
	 */
	private void initViews() {
		setPageName("省市选择");
		setContentViewItem(R.layout.activity_choosecity_layout);
		// Read before loadData runs, because every presenter request passes this name as the
		// province filter.
		provinceName = getIntent().getStringExtra("provinceName"); // 省名称
		showTipTxt = (TextView) findViewById(R.id.show_tip_txt);
		showTipTxt.setTextColor(getResources().getColor(R.color.color_pointgreen));
		showTipTxt.setText("请选择城市");
		showProvinceNameTxt = (TextView) findViewById(R.id.shoeprovincename_txt);
		showProvinceNameTxt.setVisibility(View.GONE);
		showProvinceName = (TextView) findViewById(R.id.provincename_txt);
		searchEdit = (EditText) findViewById(R.id.searchprovice_edit);
		searchEdit.addTextChangedListener(this);
		deleteSearchBtn = (Button) findViewById(R.id.delete_edit);
		showCitylistView = (ListView) findViewById(R.id.allcity_list);
		showCitylistView.setOnItemClickListener(this);
		showProvinceName.setBackgroundResource(R.drawable.shape_notselect);
		showProvinceName.setText(provinceName);
		searchEdit.setHint(R.string.churu);
	}

	/**
	 * 加载数据 searchCity 搜索内容
	 * 
	 * @param searchCity
	 */
	private void loadData(String searchCity) {
		// The presenter is built once and reused by every later search.
		if (proCityChoosePresenter == null) {
			proCityChoosePresenter = new ProCityChoosePresenter(this);
		}
		proCityChoosePresenter.startLoadData(provinceName, searchCity);
	}

	/**
	 * 设置返回结果
	 * 
	 * @param proCityBean
	 */
	private void setResult(ProCityBean proCityBean) {
		Intent intent = new Intent();
		intent.putExtra("proName", proCityBean.getProviceName());
		intent.putExtra("provincecode", proCityBean.getProviceCode());
		intent.putExtra("cityName", proCityBean.getCityName());
		intent.putExtra("citycode", proCityBean.getCityCode());
		// The result carries the keys proName, provincecode, cityName and citycode with RESULT_OK.
		setResult(RESULT_OK, intent);
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.delete_edit:
			searchEdit.setText(AppConfig.Empty);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mContext is set before initViews and loadData because setAllCity builds the adapter with
		// it.
		mContext = this;
		initViews();
		loadData(null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter's item is cast to ProCityBean, so the adapter must hold ProCityBean rows.
		ProCityBean proCityBean = (ProCityBean) parent.getAdapter().getItem(position);
		setResult(proCityBean);
		finish();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Blank or all-space input hides the clear button and reloads the full list with a null
		// filter.
		if (s.toString().trim().equals(null) || s.toString().trim().equals(AppConfig.Empty)) { // 如果为空
			deleteSearchBtn.setVisibility(View.GONE);
			loadData(null);
		} else {
			deleteSearchBtn.setVisibility(View.VISIBLE);
			// The clear button gets its listener only once text appears; onClick then empties the
			// box, which calls this method again with blank text.
			deleteSearchBtn.setOnClickListener(this);
			// Single quotes are removed before searching, so typing a'b searches for ab.
			String searchCity = s.toString().trim().replaceAll("'", AppConfig.Empty);
			loadData(searchCity);
		}
	}

	@Override
	public void setAllCity(List<ProCityBean> proCityBeanList) {

		if (adapter == null) {
			adapter = new ProvinceChooseAdapter(new ArrayList<ProCityBean>(), mContext, 1); // 1为城市
			showCitylistView.setAdapter(adapter);
		}
		// A null or empty answer passes null to setList, so the previous rows are not kept on
		// screen.
		if (proCityBeanList != null && proCityBeanList.size() > 0) {
			adapter.setList(proCityBeanList);
			adapter.notifyDataSetChanged();
		} else {
			adapter.setList(null);
			adapter.notifyDataSetChanged();
		}
		showPage();
	}

}
