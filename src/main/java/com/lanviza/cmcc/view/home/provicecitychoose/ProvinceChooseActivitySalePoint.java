/*
 * Lists provinces for selection, with a search box that filters them and a text view that shows
 * the located city. onCreate sets the layout, wires the views, and fills the location text from
 * the saved preference or starts a location request. It then asks the presenter for all provinces.
 * The presenter answers through setAllProvince for lists and through setProvinceInfo for a single
 * lookup. Tapping a province row reloads its record from the local database by name, and tapping
 * the located city asks the presenter to look it up; either path returns the names and codes with
 * RESULT_OK and finishes, unless the lookup finds nothing.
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
import com.lanviza.cmcc.base.LocationListener;
import com.lanviza.cmcc.beans.citychoose.ProCityBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.presenter.home.provicecitychoose.ProvinceChoosePresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.tools.Constant;
import com.lanviza.lib.tools.db.WhereClauseDb;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 省选择信息
 */
public class ProvinceChooseActivitySalePoint extends UIDetailActivity implements TextWatcher,
		AdapterView.OnItemClickListener, LocationListener, ProvinceChooseInf {

	private EditText searchEdit = null; // 搜索
	private TextView showLocationTxt = null; // 当前定位省城市

	private ListView provincelistView = null; // 省列表
	private Button deleteSearchBtn = null; // 删除按钮

	private ProvinceChooseAdapter adapter = null;

	// 省市选择presenter
	private ProvinceChoosePresenter provinceChoosePresenter = null;

	/**
	 * 初始化
	 */
	private void initViews() {
		setPageName("省市选择");

		searchEdit = (EditText) findViewById(R.id.searchprovice_edit);
		showLocationTxt = (TextView) findViewById(R.id.provincename_txt);
		provincelistView = (ListView) findViewById(R.id.allcity_list);
		deleteSearchBtn = (Button) findViewById(R.id.delete_edit);

		searchEdit.addTextChangedListener(this); // 搜索输入框文本监听
		provincelistView.setOnItemClickListener(this);

		// Built here with an empty list so that setAllProvince can call setList at once; the flag
		// 0 differs from the 1 that the city screen passes.
		adapter = new ProvinceChooseAdapter(new ArrayList<ProCityBean>(), this, 0);
		provincelistView.setAdapter(adapter);

		deleteSearchBtn.setOnClickListener(this);
	}

	/**
	 * 加载省信息
	 * 
	 * @param proCity
	 *            输入的省
	 */
	private void loadProvinceInfo(String proCity) {
		// Both loaders share one presenter, and whichever runs first creates it.
		if (provinceChoosePresenter == null) {
			provinceChoosePresenter = new ProvinceChoosePresenter(this);
		}
		provinceChoosePresenter.loadInfo(proCity);
	}

	/**
	 * 设置定位信息
	 */
	private void setLocationName() {
		// An empty saved name means no location is stored yet, so a location request starts and
		// setLocation or onFailure fills the text later; otherwise the saved name is shown and
		// made tappable.
		String cityName = SharedDbUitls.getInstance(this).getPreString(Constant.LOCATION_CITYNAME, "");
		if (cityName.trim().equals("")) {
			setLocationListener(this);
			startGetLocation();
		} else {
			showLocationTxt.setText(cityName);
			showLocationTxt.setOnClickListener(this);
		}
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
		setResult(RESULT_OK, intent);
	}

	/**
	 * 加载省列表
	 * 
	 * @param searchProvinceName
	 */
	private void startLoadData(String searchProvinceName) {
		if (provinceChoosePresenter == null) {
			provinceChoosePresenter = new ProvinceChoosePresenter(this);
		}
		provinceChoosePresenter.startLoadProvinceList(searchProvinceName);
	}

	/**
	 * 重写
	 */
	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * 重写
	 */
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
		case R.id.provincename_txt:
			// The shown text becomes the lookup key, except when it equals the inherited
			// failureTxt.
			String provinceName = ((TextView) v).getText().toString().trim();
			if (!provinceName.equals(failureTxt)) {
				loadProvinceInfo(provinceName);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before initViews because initViews looks its views up by id.
		setContentViewItem(R.layout.activity_choosecity_layout);
		initViews();
		setLocationName(); // 设置定位位置
		startLoadData(null);
	}

	/**
	 * 失败
	 */
	@Override
	public void onFailure(String errorInfo) {
		showLocationTxt.setText(errorInfo);
		// With the listener removed, tapping the error text sends no province lookup.
		showLocationTxt.setOnClickListener(null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ProCityBean proCityBean = (ProCityBean) parent.getAdapter().getItem(position);
		String name = proCityBean.getProviceName();
		// The row's province name queries the local table and the first match becomes the result,
		// so the result carries the stored record rather than the list row itself.
		List<?> rcBeanList = WhereClauseDb.create(mContext).findAllByWhere(ProCityBean.class,
				"proviceName='" + name + "'");
		setResult((ProCityBean) rcBeanList.get(0));
		finish();
	}

	/**
	 * 重写文本变化
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Blank input hides the clear button and reloads every province.
		if (s.toString().trim().equals("") || s.toString().trim().equals(null)) {
			deleteSearchBtn.setVisibility(View.GONE);
			startLoadData(null);
		} else {
			deleteSearchBtn.setVisibility(View.VISIBLE);
			String proviceName = s.toString().trim();
			// Single quotes are dropped before searching, so a'b becomes ab.
			startLoadData(proviceName.replace("'", ""));
		}

	}

	@Override
	public void setAllProvince(List<ProCityBean> proCityBeanList) {
		adapter.setList(proCityBeanList);
		adapter.notifyDataSetChanged();
		showPage();
	}

	@Override
	public void setLocation(String Latitude, String Longitude, String resultLocationCityName) {
		showLocationTxt.setText(resultLocationCityName);
		// The located city becomes tappable only once a name arrives.
		showLocationTxt.setOnClickListener(this);
	}

	/**
	 * 设置查询到的省信息并返回
	 */
	@Override
	public void setProvinceInfo(ProCityBean proCityBean) {
		// A null answer shows a toast and leaves the screen open; any other answer is returned and
		// the screen closes.
		if (proCityBean == null) {
			ModuleInterface.getInstance().showToast(this, "对不起，查询不到当前城市", android.widget.Toast.LENGTH_LONG);
		} else {
			setResult(proCityBean);
			finish();
		}
	}

}
