/*
 * Shows a detail page of plan resources for the current user. initViews reads the "MealTotal"
 * intent extra and asks a NewTrafficPresenter for balance data for AppConfig.userPhoneNo; the data
 * then arrives through setQueryBalanceData, and errors arrive through the ViewCallBackInf failure
 * methods. setQueryBalanceData keeps only resources with code "01" and builds one item per plan
 * that still has any. It binds them to a fully expanded list whose groups can't be collapsed, or
 * shows the no-data state when nothing is left.
 */
package com.lanviza.cmcc.view.home.traffic;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.mealmargin.NewMealItmBean;
import com.lanviza.cmcc.beans.home.mealmargin.NewMealItmBean.ResourcesInfo;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.home.traffic.NewTrafficPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.cmcc.view.ViewCallBackInf;
import com.lanviza.cmcc.view.home.querybalance.NewQueryBalanceAdapter;
import com.lanviza.lib.view.MyExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class TrafficTongHuaDetailActivity extends UIDetailActivity implements ViewCallBackInf{

	/**
	 * Passed as the adapter's type argument in setQueryBalanceData.
	 */
	private static final int TONGHUA_DETAIL = 0;
	
	private MyExpandableListView expandableListView = null;
	/**
	 * Read in initViews and handed unchanged to the adapter.
	 */
	private String totalValueStr;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.activity_balance_tonghua_detail);
		this.setPageName(getResources().getString(R.string.balance_query));
		
		initViews();
		
	}
	
	private void initViews(){
		expandableListView = (MyExpandableListView) findViewById(R.id.balance_tonghua_detail_listview);
		Bundle bundle = getIntent().getExtras();
		// Read before the request is started, because setQueryBalanceData passes this value to the
		// adapter.
		totalValueStr = bundle.getString("MealTotal");
		NewTrafficPresenter presenter = new NewTrafficPresenter(this);
		presenter.getQueryBalanceData(AppConfig.userPhoneNo);
	}
	
	/**
	 * Builds new NewMealItmBean objects rather than editing the originals; each keeps only the
	 * plan name and its "01" resources. Example: plan A with codes [01, 02] and plan B with [02]
	 * yield one item, A with its single 01 entry, and B is dropped. A null or empty input, or
	 * nothing left after filtering, shows the no-data page.
	 */
	public void setQueryBalanceData(List<NewMealItmBean> newBeans){
		if(newBeans != null && newBeans.size() > 0){
			List<NewMealItmBean> nBeans = new ArrayList<NewMealItmBean>();
			for (NewMealItmBean newMealItmBean : newBeans) {
				NewMealItmBean nItem = null;
				if(newMealItmBean.getResourcesInfo() != null && newMealItmBean.getResourcesInfo().size() > 0){
					List<ResourcesInfo> resourcesInfos = new ArrayList<ResourcesInfo>();
					for (ResourcesInfo resourcesInfo : newMealItmBean.getResourcesInfo()) {
						if("01".equals(resourcesInfo.getResourceCode())){
							resourcesInfos.add(resourcesInfo);
						}
					}
					// A plan with no matching resource leaves nItem null, so it is skipped below.
					if(resourcesInfos.size() > 0){
						nItem = new NewMealItmBean();
						nItem.setPlanName(newMealItmBean.getPlanName());
						nItem.setResourcesInfo(resourcesInfos);
					}
				}
				if(nItem != null){
					nBeans.add(nItem);
				}
			}
			if(nBeans.size() > 0){
				showPage();
				NewQueryBalanceAdapter adapter = new NewQueryBalanceAdapter(this, nBeans, TONGHUA_DETAIL, totalValueStr);
				expandableListView.setAdapter(adapter);
				// Expands every group so all children are visible at once.
				for (int i = 0; i < adapter.getGroupCount(); i++) {
					expandableListView.expandGroup(i);
				}
				// Returning true consumes group clicks, so tapping can't collapse the expanded
				// groups.
				expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					
					@Override
					public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
						return true;
					}
				});
			}else{
				// Null code and message make onFailureShowPage fall back to its default no-data
				// view.
				onFailureShowPage(null, null);
			}
		}else{
			onFailureShowPage(null, null);
		}
	}
	
	@Override
	public void onHttpFailure(String code, String msg) {
		// A null or empty message shows nothing.
		if(msg != null && !"".equals(msg)){
			showLoadError(msg);
		}
	}

	@Override
	public void onFailureShowDialog(String code, String msg) {
		// When TipUtil classifies the error as INDIALOG nothing more is done here; otherwise the
		// generic load-error view is shown.
		if(TipUtil.getInstant().judgeType(this,code,msg) == TipUtil.INDIALOG){
			
		}else{
			showLoadError();
		}
	}

	@Override
	public void onFailureShowPage(String code, String msg) {
		if(msg != null && !"".equals(msg)){
			showNoData(msg);
		}else{
			showNoData();
		}
	}

}
