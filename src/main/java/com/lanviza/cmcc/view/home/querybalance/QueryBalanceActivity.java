/*
 * Shows the monthly plan-balance page. On creation it creates a NewQueryBalancePresenter with this
 * activity as its callback and asks it for data for AppConfig.userPhoneNo. The same request runs
 * again whenever the base class fires its refresh listener. On success the presenter calls
 * setQueryBalanceData, which binds an expandable list with every group open. On failure it calls
 * one of the failure callbacks, which show an error or no-data state. A share button captures the
 * screen and hands the image path to the share menu.
 */
package com.lanviza.cmcc.view.home.querybalance;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.mealmargin.NewMealItmBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.util.CaptureUtils;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.home.NewQueryBalancePresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.cmcc.view.UIDetailActivity.RefreshPageListener;
import com.lanviza.cmcc.view.ViewCallBackInf;
import com.lanviza.lib.view.MyExpandableListView;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.WebtrendsUtils;

import java.util.List;

/**
 * 
 * @Description: 首页-->套餐余量
 * 
 */
public class QueryBalanceActivity extends UIDetailActivity implements ViewCallBackInf {

	/**
	 * Passed as the third argument to NewQueryBalanceAdapter on each bind.
	 */
	private static final int MEAL = 3;
	private NewQueryBalanceAdapter adapter;
	private ScrollView scroolView = null;
	private LinearLayout noData = null;
	private MyExpandableListView exListView;
	private TextView nodata_message;
	private int selectId;
	NewQueryBalancePresenter queryBalancePresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.query_balance);
		setPageName("套餐余量");

		// Both views are looked up before initViews sends the first request, so a reply can switch
		// their visibility.
		noData = (LinearLayout) findViewById(R.id.no_data_view);
		scroolView = (ScrollView) findViewById(R.id.query_balance_scroll_view);
		queryBalancePresenter = new NewQueryBalancePresenter(this);
		initViews();
	}

	private void initViews() {

		exListView = (MyExpandableListView) findViewById(R.id.elistview);
		exListView.setDivider(null);
		// Built once and captured by the share listener, so every share uses the same title.
		final String shareTitle = String.format(getString(R.string.share_format), "套餐余量");
		setShareBtnEnabled(new OnClickListener() {
			@Override
			public void onClick(View v) {
				WebtrendsUtils.getInstance(mContext).onButtonClick("/CommonHtml5Activity/showSharePopupWindow", "分享点击量", "DF01701", "DF0170110",
						"DF01701", "点击二级页面的分享", "click");
				// A null capture path is passed on as an empty string.
				final String filePath = CaptureUtils.captureSreen(QueryBalanceActivity.this);
				ModuleInterface.getInstance().showShareMenu(QueryBalanceActivity.this, shareTitle, filePath == null ? "" : filePath);
			}
		});

		setRefreshListener(new RefreshPageListener() {

			@Override
			public void refresh() {
				// Refresh repeats the initial request, so its result arrives through the same
				// success and failure callbacks.
				queryBalancePresenter.getQueryBalanceData(AppConfig.userPhoneNo);

			}
		});
		queryBalancePresenter.getQueryBalanceData(AppConfig.userPhoneNo);
	}
	/**
	 * A new adapter is built on every call rather than updating the old one. Then each group index
	 * from 0 to count−1 is expanded, so all children show at once.
	 */
	public void setQueryBalanceData(List<NewMealItmBean> mealList){
		showPage();
		scroolView.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
		adapter = new NewQueryBalanceAdapter(this, mealList, MEAL,null);
		exListView.setAdapter(adapter);
		for (int i = 0, count = adapter.getGroupCount(); i < count; i++) {
			exListView.expandGroup(i);

		}
		// 点击事件
		exListView.setOnGroupClickListener(new OnGroupClickListener() {
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return true;
			}
		});
	}


	/**
	 * 设置无数据界面可视化
	 * 
	 * @param visibility
	 *            0：没有套餐项，1：业务量项，2：社区组网，3.余量项，4.其他
	 */
	private void setVisibilityNoDataPage(int visibility) {
		// Codes 0 to 4 pick a message resource. Any other value leaves the text unchanged but
		// still swaps the list for the no-data view.
		if (visibility == 0) {
			nodata_message.setText(getResources().getString(R.string.no_mealbalance_nodata_noplan));
		} else if (visibility == 1) {
			nodata_message.setText(getResources().getString(R.string.no_mealbalance_nodata_businvolum));
		} else if (visibility == 2) {
			nodata_message.setText(getResources().getString(R.string.no_mealbalance_nodata_communtynetwork));
		} else if (visibility == 3) {
			nodata_message.setText(getResources().getString(R.string.no_mealbalance_nodata_balance));
		} else if (visibility == 4) {
			nodata_message.setText(getResources().getString(R.string.no_mealbalance_nodata_othererror));
		}
		scroolView.setVisibility(View.GONE);
		noData.setVisibility(View.VISIBLE);
	}

	@Override
	public void onHttpFailure(String errorNo, String errorMsg) {
		// A null or empty message shows nothing.
		if (errorMsg != null && !"".equals(errorMsg)) {
			showLoadError(errorMsg);
		}
	}

	@Override
	public void onFailureShowDialog(String errorNo, String errorMsg) {
		// If TipUtil reports that it handled the error as a dialog, nothing more happens;
		// otherwise the generic load-error state is shown.
		if (TipUtil.getInstant().judgeType(this, errorNo, errorMsg) == TipUtil.INDIALOG) {
			return;
		}
		showLoadError();
	}

	@Override
	public void onFailureShowPage(String errorNo, String errorMsg) {
		// The server message is shown as the no-data text.
		showNoData(errorMsg);
	}

	public void showNodata() {
		showNoData("无数据");
	}

}
