/*
 * Shows a traffic detail page. On create it reads the "MealTotal" extra and asks
 * NewTrafficPresenter for the user's plans; setQueryBalanceData then takes a plan list and
 * regroups it into an expandable list that is fully expanded and cannot be collapsed. Each plan is
 * split by its resources with code "04": secondary entries whose names start with "10-" go to a
 * copy whose plan id gains a "10-" prefix, and the rest go to a copy that keeps the original id.
 * An empty result shows the no-data page, and the failure callbacks map errors to load-error or
 * no-data pages.
 */
package com.lanviza.cmcc.view.home.traffic;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.mealmargin.NewMealItmBean;
import com.lanviza.cmcc.beans.home.mealmargin.NewMealItmBean.ResourcesInfo;
import com.lanviza.cmcc.beans.home.mealmargin.NewMealItmBean.ResourcesInfo.SecResourcesInfo;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.home.traffic.NewTrafficPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.cmcc.view.ViewCallBackInf;
import com.lanviza.cmcc.view.home.querybalance.NewQueryBalanceAdapter;
import com.lanviza.lib.view.MyExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 *    流量查询明细Activity
 */
public class TrafficCheckDetailActivity extends UIDetailActivity implements ViewCallBackInf {
	
	/**
	 * Passed to NewQueryBalanceAdapter as its type argument for this detail screen.
	 */
	private static final int TRAFFIC_DETAIL = 1;//为封装好的接口提供参数

	private MyExpandableListView expandableListView = null;
	
	private String mealTotalStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.activity_trffic_query_detail);
		setPageName(getResources().getString(R.string.log_1_20));
		initViews();
	}

	private void initViews() {
		expandableListView = (MyExpandableListView) findViewById(R.id.id_expandableListView);
		//获得上一个界面传递过来的流量总数
		mealTotalStr = this.getIntent().getExtras().getString("MealTotal");
		//访问网络得到套餐列表
		NewTrafficPresenter newTrafficPresenter = new NewTrafficPresenter(this);
		// This only starts the request; the list itself is filled only in setQueryBalanceData.
		newTrafficPresenter.getQueryBalanceData(AppConfig.userPhoneNo);	
	}

	/**
	 * 流量查询接口返回
	 * @param list  所有套餐的信息
	 */
	public void setQueryBalanceData(List<NewMealItmBean> list) {

		// Null or empty input goes straight to the no-data page with no message.
		if(list==null||list.size()<=0){
			onFailureShowPage(null, null);
			return;
		}

		// planInfoList1 gathers copies without "10-" entries and planInfoList2 copies with them;
		// they are joined at the end, so all plans without the prefix come first.
		List<NewMealItmBean> planInfoList1 = new ArrayList<NewMealItmBean>();
		List<NewMealItmBean> planInfoList2 = new ArrayList<NewMealItmBean>();
		for(NewMealItmBean planBean:list){
			NewMealItmBean planInfoBean1 = null;
			NewMealItmBean planInfoBean2 = null;
			//进入到每一个套餐内部
			if(planBean.getResourcesInfo()!=null && planBean.getResourcesInfo().size()>0){
				//每个套餐执行到这里，遍历结束后形成2个套餐
				List<ResourcesInfo> rsList1 = new ArrayList<ResourcesInfo>();
				List<ResourcesInfo> rsList2 = new ArrayList<ResourcesInfo>();
				for(ResourcesInfo resource:planBean.getResourcesInfo()){
					if(resource != null){
						//每个资源执行到这里，遍历结束后形成2个资源
						List<SecResourcesInfo> sList1 = new ArrayList<SecResourcesInfo>();
						List<SecResourcesInfo> sList2 = new ArrayList<SecResourcesInfo>();
						ResourcesInfo rs1 = null;
						ResourcesInfo rs2 = null;
						// Only resource code "04" is split; any other resource produces neither
						// copy and is left out of the result.
						if("04".equals(resource.getResourceCode())){
							for(SecResourcesInfo sInfo:resource.getSecResourcesInfo()){
								String str = sInfo.getSecResourcesName();
								// The length check keeps substring(0, 3) from throwing on names
								// shorter than three characters; for example, "10-abc" goes to
								// sList2, while "10" or "100M" go to sList1.
								if(str !=null && str.length()>2 && "10-".equals(str.substring(0, 3))){
									sList2.add(sInfo);
								}else{
									sList1.add(sInfo);
								}
							}

							// The naming is crossed: rs1 wraps the "10-" entries and ends up in
							// rsList2, while rs2 wraps the rest and ends up in rsList1.
							if(sList2.size()>0){
								rs1 = new ResourcesInfo();
								rs1.setSecResourcesInfo(sList2);
								rs1.setResourceCode(resource.getResourceCode());
							}
							if(sList1.size()>0){
								rs2 = new ResourcesInfo();
								rs2.setResourceCode(resource.getResourceCode());
								rs2.setSecResourcesInfo(sList1);
							}
						}
						if(rs1 != null) rsList2.add(rs1);
						if(rs2 != null) rsList1.add(rs2);
					}
				}
				if(rsList2.size()>0){
					//第二个套餐组装上第二个资源
					planInfoBean1 = new NewMealItmBean();
					// Example: plan id "P1" with both kinds of entry yields "P1" in the first
					// group and "10-P1" in the second, both with the same plan name.
					planInfoBean1.setPlanId("10-"+planBean.getPlanId());
					planInfoBean1.setPlanName(planBean.getPlanName());
					planInfoBean1.setResourcesInfo(rsList2);
				}
				if(rsList1.size()>0){
					planInfoBean2 = new NewMealItmBean();
					planInfoBean2.setPlanId(planBean.getPlanId());
					planInfoBean2.setPlanName(planBean.getPlanName());
					planInfoBean2.setResourcesInfo(rsList1);
				}
			}
			if(planInfoBean2 != null) planInfoList1.add(planInfoBean2);
			if(planInfoBean1 != null) planInfoList2.add(planInfoBean1);
		}
		// Appending keeps the original plan order within each group.
		planInfoList1.addAll(planInfoList2);	
		if(planInfoList1.size()>0){
			showPage();
			NewQueryBalanceAdapter newQueryBalanceFlowAdapter = new NewQueryBalanceAdapter(
					this, planInfoList1,TRAFFIC_DETAIL,mealTotalStr);
			expandableListView.setAdapter(newQueryBalanceFlowAdapter);
			//设置全部展开
			for (int i = 0; i < newQueryBalanceFlowAdapter.getGroupCount(); i++) {
				// Every group is expanded up front.
				expandableListView.expandGroup(i);
			}
			//点击分组时不收起
			expandableListView
			.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
				public boolean onGroupClick(
						ExpandableListView parent,
						View v, int groupPosition,
						long id) {
					// Returning true consumes the click, so a group never collapses when tapped.
					return true;
				}
			});
		}else{
			onFailureShowPage(null, null);
		}
	}

	@Override
	public void onHttpFailure(String errorCode, final String message) {
		// A null or empty message shows nothing here.
		if (message != null && !"".equals(message)) {
			showLoadError(message);
		}
	}

	@Override
	public void onFailureShowDialog(String errorCode, String message) {
		// Falls back to the load-error page only when TipUtil does not classify the error as a
		// dialog.
		if (TipUtil.getInstant().judgeType(this, errorCode, message) != TipUtil.INDIALOG) {
			showLoadError();
		}
	}

	@Override
	public void onFailureShowPage(String errorCode, String message) {
		if (message != null && !"".equals(message)) {
			showNoData(message);
		} else {
			showNoData();
		}
	}

}
