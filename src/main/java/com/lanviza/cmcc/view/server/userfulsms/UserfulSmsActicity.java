/*
 * Shows a paged list of SMS templates with pull-to-refresh, pull-to-load-more and a share button,
 * and tapping a row reveals that row's send button in the adapter. The activity implements
 * setLoadData, which replaces the rows, and setLoadMoreData, which appends them. Unlike the number
 * list, page is advanced before a load-more request and moved back by the failure callbacks, so it
 * names the page last asked for. pageCount decides whether pull-to-load stays enabled.
 */
package com.lanviza.cmcc.view.server.userfulsms;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.userfulsms.UserfulSMSDataRes;
import com.lanviza.cmcc.beans.server.userfulsms.UserfulSMSRes;
import com.lanviza.cmcc.core.util.CaptureUtils;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.server.UserfulSMSPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.cmcc.view.UIDetailActivity.RefreshPageListener;
import com.lanviza.lib.view.xlistview.XListView;
import com.lanviza.lib.view.xlistview.XListView.IXListViewListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.WebtrendsUtils;

import java.util.ArrayList;

public class UserfulSmsActicity extends UIDetailActivity implements
		OnItemClickListener, UserfulSMSInf, IXListViewListener {

	// 短信列表
	private XListView serviceUserfulSMSList = null;
	// 数据加载presenter
	private UserfulSMSPresenter userfulSMSPresenter = null;
	// 绑定adapter
	private UserfulSMSAdapter adapter = null;
	// 网络接口中，页码
	private int page = 1;
	// 每页数据的显示条数
	private int unit = 20;
	// 所有数据的显示总页数
	private int pageCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initViews();

		// 实例相应presenter
		userfulSMSPresenter = new UserfulSMSPresenter(this);

		// 初次加载数据
		loadData(false);
	}

	/**
	 * [初始化view控件与变量]
	 */
	private void initViews() {
		setContentViewItem(R.layout.app_order_result);
		serviceUserfulSMSList = (XListView) (findViewById(R.id.order_result_list));
		adapter = new UserfulSMSAdapter(new ArrayList<UserfulSMSRes>(), this);
		serviceUserfulSMSList.setAdapter(adapter);
		serviceUserfulSMSList.setOnItemClickListener(this);
		serviceUserfulSMSList.setXListViewListener(this);
		serviceUserfulSMSList.setPullRefreshEnable(true);
		serviceUserfulSMSList.setPullLoadEnable(true);
		setPageName(getResources().getString(R.string.userfulsms));
		final String shareTitle = String.format(
				getString(R.string.sdk_share_default_pic),
				getResources().getString(R.string.userfulsms));
		super.setShareBtnEnabled(new OnClickListener() {

			@Override
			public void onClick(View v) {
				WebtrendsUtils.getInstance(mContext).onButtonClick(
						"/CommonHtml5Activity/showSharePopupWindow",
						"分享点击量", "DF01701", "DF0170110", "DF01701",
						"点击二级页面的分享", "click");
				String url = CaptureUtils
						.captureSreen(UserfulSmsActicity.this);
				ModuleInterface.getInstance().showShareMenu(
						UserfulSmsActicity.this, shareTitle,
						url != null ? url : "");
			}
		});

		super.setRefreshListener(new RefreshPageListener() {

			@Override
			public void refresh() {
				// 重新加载数据
				page = 1;
				loadData(false);
			}
		});
	}

	/**
	 * [加载数据]
	 * 
	 */
	final void loadData(final boolean isLoadView) {
		// The presenter is created on demand, so a load never runs against a null presenter.
		if (userfulSMSPresenter == null)
			userfulSMSPresenter = new UserfulSMSPresenter(this);
		userfulSMSPresenter.startLoadData(page, unit, isLoadView);
	}

	/**
	 * [加载更多数据]
	 * 
	 * @param isLoadView
	 *            是否显示转圈控件
	 */
	private void loadMoreData(final boolean isLoadView) {
		if (userfulSMSPresenter == null)
			userfulSMSPresenter = new UserfulSMSPresenter(this);
		// page is already the target page here, because onLoadMore incremented it before this
		// call.
		userfulSMSPresenter.startLoadMoreData(page, unit, isLoadView);
	}

	/**
	 * 监听listview点击事件，点击item显示发送短信按钮
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 减去列表头的位置
		adapter.setPositionitem(position-1);
		// With one header row, the first data row arrives as position 1 and becomes index 0; the
		// redraw then moves the visible send button to that row.
		adapter.notifyDataSetChanged();
	}

	/**
	 * [首次加载数据]
	 * 
	 * @param data 数据
	 */
	@Override
	public void setLoadData(Object data) {
		if (data != null) {
			if (adapter == null) {
				adapter = new UserfulSMSAdapter(new ArrayList<UserfulSMSRes>(),
						this);
			}
			// pageCount is the ceiling of totalCount / unit: 41 rows at 20 per page gives 41 / 20
			// + 1 = 3 pages, and 60 rows gives exactly 3.
			UserfulSMSDataRes userfulSMSDataRes = (UserfulSMSDataRes) data;
			// 总页数
			if (userfulSMSDataRes.getTotalCount() % unit == 0)
				pageCount = userfulSMSDataRes.getTotalCount() / unit;
			else
				pageCount = userfulSMSDataRes.getTotalCount() / unit + 1;
			ArrayList<UserfulSMSRes> list = (ArrayList<UserfulSMSRes>) userfulSMSDataRes
					.getSms();
			adapter.setData(list);
			// After a refresh page is 1, so load-more stays on only when more than one page
			// exists.
			if (page >= pageCount)
				serviceUserfulSMSList.setPullLoadEnable(false);
			else
				serviceUserfulSMSList.setPullLoadEnable(true);
			showPage();
		}
		// 停止刷新
		serviceUserfulSMSList.stopRefresh();
	}

	/**
	 * [加载更多数据]
	 * 
	 * @param data 数据
	 */
	@Override
	public void setLoadMoreData(Object data) {
		if (data != null) {
			if (adapter == null) {
				adapter = new UserfulSMSAdapter(new ArrayList<UserfulSMSRes>(),
						this);
			}
			UserfulSMSDataRes userfulSMSDataRes = (UserfulSMSDataRes) data;
			// 总页数
			if (userfulSMSDataRes.getTotalCount() % unit == 0)
				pageCount = userfulSMSDataRes.getTotalCount() / unit;
			else
				pageCount = userfulSMSDataRes.getTotalCount() / unit + 1;
			ArrayList<UserfulSMSRes> list = (ArrayList<UserfulSMSRes>) userfulSMSDataRes
					.getSms();
			adapter.setMoreData(list);
			// page is not incremented here because onLoadMore already did it. With pageCount 3,
			// the request for page 3 set page to 3, and this check then turns further loading off.
			if (page >= pageCount)
				serviceUserfulSMSList.setPullLoadEnable(false);
			else
				serviceUserfulSMSList.setPullLoadEnable(true);
			showPage();
		}
		// 停止更新
		serviceUserfulSMSList.stopLoadMore();
	}

	@Override
	public void onHttpFailure(String code, String msg) {
		// This undoes the increment from onLoadMore, so the next pull requests the same page
		// again. Page 1 is never decremented, so a failed first load stays at 1. Both list
		// indicators are stopped because either a refresh or a load-more may have failed.
		if (page > 1)
			page--;
		showLoadError(msg);
		// 停止更新
		serviceUserfulSMSList.stopLoadMore();
		// 停止刷新
		serviceUserfulSMSList.stopRefresh();
	}

	@Override
	public void onFailureShowDialog(String code, String msg) {
		if (page > 1)
			page--;
		int key = TipUtil.getInstant().judgeType(this, code, msg);
		// TipUtil classifies the failure; here showLoadError is called for any result other than
		// INDIALOG.
		if (key != TipUtil.INDIALOG) {
			showLoadError();
		}
		// 停止更新
		serviceUserfulSMSList.stopLoadMore();
		// 停止刷新
		serviceUserfulSMSList.stopRefresh();
	}

	@Override
	public void onFailureShowPage(String code, String msg) {
		// 停止更新
		serviceUserfulSMSList.stopLoadMore();
		// 停止刷新
		serviceUserfulSMSList.stopRefresh();
		if (page > 1)
			page--;
		showNoData();
	}

	@Override
	public void onRefresh() {
		page = 1;
		loadData(true);
	}

	@Override
	public void onLoadMore() {
		// The increment comes before the request, and each failure handler undoes it when page is
		// above 1.
		page++;
		loadMoreData(false);
	}
}
