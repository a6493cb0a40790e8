/*
 * Shows a searchable province list loaded through ProvinceChoosePresenter and lets the user pick a
 * region from that list or from a located or cached city label. Each search-box edit reloads the
 * list through the presenter, which answers through setAllProvince. Tapping the location label
 * asks the presenter for that city, answered through setProvinceInfo. That method stores the
 * region in preferences and static AppConfig fields, broadcasts the stored push switches and
 * closes the page. Picking a list row instead hands the province name to page "CF00702".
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
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.util.PageUtil;
import com.lanviza.cmcc.presenter.home.provicecitychoose.ProvinceChoosePresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.cmcc.view.tabs.AppTabFragment;
import com.lanviza.lib.tools.Constant;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.List;

public class ProvinceChooseActivity extends UIDetailActivity implements
		TextWatcher, AdapterView.OnItemClickListener,LocationListener,ProvinceChooseInf {
	/** 搜索框 */
	private EditText				searchEdit				= null;
	/** 定位地市 */
	private TextView				showLocationTxt			= null;
	/** 省市列表 */
	private ListView				provincelistView		= null;
	/** 清楚Btn */
	private Button					deleteSearchBtn			= null;
	/** 适配器 */
	private ProvinceChooseAdapter	adapter					= null;
	/** presenter对象 */
	private ProvinceChoosePresenter	provinceChoosePresenter	= null;
	/** 标记，为"1"时隐藏返回按钮 */
	private String					flag;
	/**
	 * Holds the "FROM" extra; "GUID" hides the back button, disables the location label and sends
	 * the user to AppTabFragment after a choice.
	 */
	private String					from = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentViewItem(R.layout.province_choose_activity);
		flag = getIntent().getStringExtra("flag");
		from = getIntent().getStringExtra("FROM");

		// Only setProvinceInfo sets this back to true, so leaving without choosing keeps it false.
		AppConfig.pushChangeCity = false;
		// Views must exist before setLocationName writes the label and before list results reach
		// the adapter.
		initViews();
		setLocationName();
		// A null query asks for the full, unfiltered list.
		startLoadData(null);
	}

	private void initViews() {
		setPageName(getResources().getString(R.string.home_page_chooseprovince_mobileGD));

		searchEdit = (EditText) findViewById(R.id.id_search_edit); // 搜索框
		showLocationTxt = (TextView) findViewById(R.id.id_show_location_txt); // 定位地市
		provincelistView = (ListView) findViewById(R.id.id_province_listview); // 省市列表
		deleteSearchBtn = (Button) findViewById(R.id.id_show_edit_delete_btn); // editText清楚图表

		// Guide or flag "1" entry hides back, so the user must pick a region to leave.
		if ("1".equals(flag) || "GUID".equals(from)) {
			titleBackBtn.setVisibility(View.GONE);
		}

		searchEdit.addTextChangedListener(this);
		provincelistView.setOnItemClickListener(this);

		// Starts empty so the list has an adapter before the first result, which setAllProvince
		// swaps in.
		adapter = new ProvinceChooseAdapter(new ArrayList<ProCityBean>(), ProvinceChooseActivity.this,0);
		provincelistView.setAdapter(adapter);

		deleteSearchBtn.setOnClickListener(this);
	}

	/**
	 * Creates the presenter lazily; loadProvinceInfo shares the same instance.
	 */
	private void startLoadData(String strVal) {
		if (provinceChoosePresenter == null) {
			provinceChoosePresenter = new ProvinceChoosePresenter(this);
		}
		provinceChoosePresenter.startLoadProvinceList(strVal);
	}

	// 监听点击事件
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.id_show_edit_delete_btn:
			searchEdit.setText("");
			break;

		case R.id.id_show_location_txt:
			// A label showing failureTxt is not a city, so tapping it does nothing; otherwise its
			// text is looked up and a reload broadcast is sent.
			if (!(failureTxt).equals(((TextView) v).getText().toString().trim())) {
				loadProvinceInfo(((TextView) v).getText().toString().trim());

				Intent intent = new Intent("Broadcast.ReloadData");
				mContext.sendBroadcast(intent);
			}

			break;

		default:
			break;
		}
	}

	private void setLocationName() {
		String locationName = SharedDbUitls.getInstance(this).getPreString(Constant.LOCATION_CITYNAME);
		// An empty cached name starts a location request, whose result arrives in setLocation or
		// onFailure.
		if ("".equals(locationName.trim())) { // 没有缓存的定位城市时开始定位
			setLocationListener(this);
			startGetLocation();
		} else {
			if ((from != null && "GUID".equals(from))) {// 引导页进入的检索
				showLocationTxt.setText(failureTxt);
				showLocationTxt.setOnClickListener(null);
			} else {
				// A cached literal "null" counts as missing, so failureTxt is shown, which onClick
				// then ignores.
				if (!"".equals(locationName) && !"null".equals(locationName)) {
					showLocationTxt.setText(locationName);
				} else {
					showLocationTxt.setText(failureTxt);
				}

				showLocationTxt.setOnClickListener(this);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Every edit reloads; single quotes are removed, so "a'b" is sent as "ab". Empty or "null"
		// text hides the clear button and reloads the full list.
		if (!"".equals(s.toString().trim()) && !"null".equals(s.toString().trim())) {
			deleteSearchBtn.setVisibility(View.VISIBLE);
			startLoadData(s.toString().trim().replace("'", ""));
		} else {
			deleteSearchBtn.setVisibility(View.GONE);
			startLoadData(null);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void setAllProvince(List<ProCityBean> list) {
		// Replaces the whole list instead of appending to it.
		adapter.setList(list);
		adapter.notifyDataSetChanged();
		showPage();
	}

	/**
	 * 加载某一省市详情数据
	 * 
	 * @param cityName
	 */
	private void loadProvinceInfo(String cityName) {
		if (provinceChoosePresenter == null) {
			provinceChoosePresenter = new ProvinceChoosePresenter(this);
		}
		provinceChoosePresenter.loadInfo(cityName);
	}

	@Override
	public void setProvinceInfo(ProCityBean bean) {
		// A null result means the lookup failed; a toast shows, nothing is stored and the page
		// stays open.
		if (bean == null) {
			ModuleInterface.getInstance().showToast(ProvinceChooseActivity.this, getResources().getString(R.string.tip_unknowhost), 1);
		} else {
			SharedDbUitls.getInstance(this).setPreString("province_name", bean.getProviceName());
			SharedDbUitls.getInstance(this).setPreString("city_of_user_phone", bean.getCityCode());
			SharedDbUitls.getInstance(this).setPreString("city_name", bean.getCityName());
			SharedDbUitls.getInstance(this).setPreString("province_of_user_phone", bean.getProviceCode());

			// The change flag is true only when the city code differs from the last saved one.
			// Example: saved "A", choosing "B" gives true; choosing "B" again gives false. Both
			// branches save the code, so the next choice compares against this one.
			if (!SharedDbUitls.getInstance(this).getPreString("last_city_user_phone").equals(bean.getCityCode())) {
				SharedDbUitls.getInstance(this).setPreBoolean("is_user_city_chang", true);
				SharedDbUitls.getInstance(this).setPreString("last_city_user_phone", bean.getCityCode());

			} else {
				SharedDbUitls.getInstance(this).setPreBoolean("is_user_city_chang", false);
				SharedDbUitls.getInstance(this).setPreString("last_city_user_phone", bean.getCityCode());
			}

			// Static copies of the same four values just written to preferences.
			AppConfig.provinceName = bean.getProviceName();
			AppConfig.cityCode = bean.getCityCode();
			AppConfig.cityName = bean.getCityName();
			AppConfig.provinceCode = bean.getProviceCode();
			AppConfig.pushChangeCity = true;
			AppConfig.isChanggeCity = true;
			AppConfig.isSendCid = true;
			
			// Re-sends the stored push, month and night switches after the region changes.
			int pushSwitch = SharedDbUitls.getInstance(mContext).getPreInt("PUSHSWITCH");
			int monthSwitch = SharedDbUitls.getInstance(mContext).getPreInt("MONTHSWITCH");
			int nightSwitch = SharedDbUitls.getInstance(mContext).getPreInt("NIGHTSWITCH");
			Intent intentPush = new Intent("Broadcast.Push");
			intentPush.putExtra("pushSwitch", pushSwitch);
			intentPush.putExtra("monthSwitch", monthSwitch);
			intentPush.putExtra("nightSwitch", nightSwitch);
			sendBroadcast(intentPush);
			// Guide or flag "1" entry opens the tab page before finishing; otherwise finishing
			// returns to the caller.
			if ((from != null && "GUID".equals(from)) || "1".equals(flag)) {
				Bundle bundle = new Bundle();
				PageUtil.getInstance().startActivity(ProvinceChooseActivity.this, AppTabFragment.class, bundle);

				ProvinceChooseActivity.this.finish();
			} else {
				ProvinceChooseActivity.this.finish();
			}
		}
	}

	@Override
	public void setLocation(String latitude, String longitude, String address) {
		// Guide entry ignores the located address and keeps the label unclickable.
		if ((from != null && "GUID".equals(from))) {// 引导页进入的检索
			showLocationTxt.setText(failureTxt);
			showLocationTxt.setOnClickListener(null);
		} else {
			showLocationTxt.setText(address);
			showLocationTxt.setOnClickListener(this);
		}
	}

	@Override
	public void onFailure(String errorMsg) {
		// Clicks are removed so the error text is never looked up as a city.
		showLocationTxt.setText(errorMsg);
		showLocationTxt.setOnClickListener(null);
	}

	/**
	 * 列表点击
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads through the adapter, so position indexes the current, possibly filtered, list.
		String provinceName = ((ProCityBean)parent.getAdapter().getItem(position)).getProviceName();

		Bundle mBundle = new Bundle();
		mBundle.putString("flag", flag);
		mBundle.putString("provinceName", provinceName);
		// Passes the flag and province on to "CF00702", then finishes this page.
		PageIntent.getInstent().startIntent(this, mBundle, "CF00702");
		finish();
	}

}
