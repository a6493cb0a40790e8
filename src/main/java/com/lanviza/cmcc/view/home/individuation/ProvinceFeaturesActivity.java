/*
 * Lists province feature entries fetched by ProvincePresenter and opens the chosen one in
 * IndividuationWebViewLoadActivity. onCreate builds the list, the share button and the refresh
 * listener, then requests page 1 with 20 entries. The presenter answers through the callbacks
 * below, which fill the adapter or switch the screen to an error or no-data state. An item click
 * passes the entry's path and name as the URL and PAGETITLE extras that the web screen reads.
 */
package com.lanviza.cmcc.view.home.individuation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.province.ProvinceDataRes;
import com.lanviza.cmcc.beans.home.province.ProvinceRes;
import com.lanviza.cmcc.core.util.CaptureUtils;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.home.individuation.ProvincePresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.view.MyListView;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;

public class ProvinceFeaturesActivity extends UIDetailActivity implements AdapterView.OnItemClickListener, ProvinceFeaturesInf {
	
private MyListView listView = null;

	
	/**
	 * Paging arguments for the presenter; nothing here changes them, so every load and refresh
	 * asks for page 1 with 20 entries.
	 */
	int page = 1;
	int unit = 20;
	private ProvinceAdapter adapter = null;
	
	ProvincePresenter provincePresenter = null;

	/**
	 * 存放数据
	 * 
	 */
	private ArrayList<ProvinceRes> arrayList = new ArrayList<ProvinceRes>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		initViews();
		
		// 启动请求服务器获取数据
		startLoadData();
	}

	/**
	 * 初始化控件
	 * 
	 */
	private void initViews() {
		setContentViewItem(R.layout.ui_activity_province);
		setPageName(getString(R.string.activity_item_title_province_features));
		listView = (MyListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(this);
		// Starts bound to the empty list; setLoadData later swaps rows into this same adapter.
		adapter = new ProvinceAdapter(arrayList, ProvinceFeaturesActivity.this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		provincePresenter = new ProvincePresenter(this);
		
		// Share text built from a format string with the screen title filled in.
		final String title = String.format(getString(R.string.share_feade_content), getResources().getString(R.string.activity_item_title_province_features));//分享标题
		
		setShareBtnEnabled(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The screenshot path may be null if capture fails; an empty string is passed
				// instead so the share menu always gets a value.
				String attachPath = CaptureUtils.captureSreen(ProvinceFeaturesActivity.this);
				if (attachPath == null) {
					attachPath = "";
				}
				ModuleInterface.getInstance().showShareMenu(ProvinceFeaturesActivity.this,title, attachPath);
			}
		});
		
		setRefreshListener(new RefreshPageListener() {
			
			@Override
			public void refresh() {
				// Refresh repeats the first-page request.
				provincePresenter.loadData(page, unit);
			}
		});
	}

	/**
	 * 请求服务器获取数据
	 * 
	 */
	private void startLoadData() {
		
		provincePresenter.loadData(page, unit);
	}

	
	@Override
	public void setLoadData(Object data) {
		if (data != null) {
			// Assumes the presenter delivers a ProvinceDataRes; any other type throws
			// ClassCastException.
			ProvinceDataRes provinceDataRes = (ProvinceDataRes) data;
			if (provinceDataRes.getDivList() != null) {
				ArrayList<ProvinceRes> alp = (ArrayList<ProvinceRes>) provinceDataRes
						.getDivList();
				showPage();
				if (adapter != null) {
					// Replaces the adapter's rows and redraws; the else branch runs only if the
					// adapter was never created.
					adapter.setListData(alp);
					adapter.notifyDataSetChanged();
				} else {
					adapter = new ProvinceAdapter(alp,
							ProvinceFeaturesActivity.this);
					listView.setAdapter(adapter);
				}
			}
		}
		// The page is shown even for null data or a missing list, which leaves the previous rows
		// in place.
		showPage();
	}
	
	@Override
	public void onHttpFailure(String errorCode, String errorMsg) {
		// Shows the message as a toast as well as on the error view.
		ModuleInterface.getInstance().showToast(ProvinceFeaturesActivity.this, errorMsg, 1);
		showLoadError(errorMsg);
	}

	@Override
	public void onFailureShowDialog(String errorCode, String msg) {
		// judgeType decides how the tip is shown; the screen shows its load-error state either
		// way.
		int result = TipUtil.getInstant().judgeType(ProvinceFeaturesActivity.this,errorCode, msg);
		if (result == TipUtil.INDIALOG) {
			showLoadError();

		} else {
			showLoadError();
		}
	}

    
	@Override
	public void onFailureShowPage(String errorCode, String errorMsg) {
		// Used when the request succeeds but there is nothing to list.
		showNoData(errorMsg);
	}

	/**
	 * 列表点击监听事件
	 * 
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
			// The item comes from the list's own adapter, so the position maps to what that
			// adapter holds.
			ProvinceRes provinceRes = (ProvinceRes) parent.getAdapter().getItem(position);
		
		// 跳转到目标页
		Intent intent = new Intent(this, IndividuationWebViewLoadActivity.class);
		// Keys match those read in IndividuationWebViewLoadActivity.initPage; a null or empty path
		// makes it load its default page.
		intent.putExtra("URL", provinceRes.getAscPath());
		intent.putExtra("PAGETITLE", provinceRes.getBusName());
		startActivity(intent);
	}

}
