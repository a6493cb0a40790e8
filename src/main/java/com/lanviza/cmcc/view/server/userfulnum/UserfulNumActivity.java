/*
 * Shows a paged list of service phone numbers with pull-to-refresh, pull-to-load-more, a share
 * button and a tap-to-call dialog. initViews builds the list and adapter, onCreate then creates
 * UserfulNumPresenter with this activity as its callback and requests page 1. The activity
 * implements setLoadData, which replaces the adapter's rows, and setLoadMoreData, which appends
 * them. page holds the last page received, unit the rows per request, and pageCount decides
 * whether pull-to-load stays enabled.
 */
package com.lanviza.cmcc.view.server.userfulnum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.userfulnum.UserfulNumDataRes;
import com.lanviza.cmcc.beans.server.userfulnum.UserfulNumRes;
import com.lanviza.cmcc.core.util.CaptureUtils;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.server.UserfulNumPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.cmcc.view.UIDetailActivity.RefreshPageListener;
import com.lanviza.lib.view.xlistview.XListView;
import com.lanviza.lib.view.xlistview.XListView.IXListViewListener;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.WebtrendsUtils;

import java.util.ArrayList;

/** [有用的号码view] */

public class UserfulNumActivity extends UIDetailActivity implements
		OnItemClickListener, UserfulNumInf, IXListViewListener {

	// 号码列表
	private XListView userfulNumList = null;
	// 数据加载presenter
	private UserfulNumPresenter userfulNumPresenter = null;
	// 网络接口中，页码
	private int page = 1;
	// 每页数据的显示条数
	private int unit = 20;
	// 所有数据的显示总页数
	private int pageCount = 0;
	// 绑定adapter
	private UserfulNumAdapter adapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initViews must run first because the callbacks use userfulNumList and adapter, and
		// loadData must come after the presenter is created, since loadData calls the presenter
		// without a null check.
		initViews();

		// 实例相应presenter
		userfulNumPresenter = new UserfulNumPresenter(this);

		// 初次加载数据
		loadData(false);
	}

	/**
	 * [初始化view控件与变量]
	 */
	private void initViews() {
		setContentViewItem(R.layout.app_order_result);
		userfulNumList = (XListView) (findViewById(R.id.order_result_list));
		adapter = new UserfulNumAdapter(new ArrayList<UserfulNumRes>(), this);
		userfulNumList.setAdapter(adapter);
		userfulNumList.setOnItemClickListener(this);
		userfulNumList.setXListViewListener(this);
		userfulNumList.setPullRefreshEnable(true);
		userfulNumList.setPullLoadEnable(true);
		setPageName(getResources().getString(R.string.userfulnum));
		final String shareTitle = String.format(
				getString(R.string.sdk_share_default_pic),
				getResources().getString(R.string.userfulnum));
		// The share handler records a click event and captures the current screen, then opens the
		// share menu with that result, or with an empty string when the capture returns null.
		super.setShareBtnEnabled(new OnClickListener() {

			@Override
			public void onClick(View v) {
				WebtrendsUtils.getInstance(mContext).onButtonClick(
						"/CommonHtml5Activity/showSharePopupWindow",
						"分享点击量", "DF01701", "DF0170110", "DF01701",
						"点击二级页面的分享", "click");
				String url = CaptureUtils.captureSreen(UserfulNumActivity.this);
				ModuleInterface.getInstance().showShareMenu(
						UserfulNumActivity.this, shareTitle,
						url != null ? url : "");
			}
		});

		// The page-level refresh resets page to 1 so the reload fetches the first page and
		// setLoadData replaces every row; unlike onRefresh it passes false for isLoadView.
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
	 */
	final void loadData(final boolean isLoadView) {
		userfulNumPresenter.startLoadData(page, unit, isLoadView);
	}

	/**
	 * [加载更多数据]
	 * 
	 * @param isLoadView
	 *            是否显示转圈控件
	 */
	private void loadMoreData(final boolean isLoadView) {
		// The result arrives in setLoadMoreData and is appended; page advances there once the
		// next page has arrived.
		userfulNumPresenter.startLoadMoreData(page + 1, unit, isLoadView);
	}

	/**
	 * 监听listview点击事件，点击item弹出拨打电话dialog
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		UserfulNumRes item = (UserfulNumRes) parent.getAdapter().getItem(
				position);
		final String comNumber = item.getComNumber();
		String tip = getString(R.string.com_number_tip);
		// replaceAll treats "##" as a regular expression and comNumber as a replacement string, so
		// every "##" in the tip text becomes the number.
		tip = tip.replaceAll("##", comNumber);
		// 弹出拨打电话提示框
		ModuleInterface.getInstance().showDialog(UserfulNumActivity.this, tip,
				getString(R.string.cancel), getString(R.string.call_now),
				new SDKDialogClickListener() {

					@Override
					public void rightButtonClick(String tag) {
						// The call-now button starts an action.CALL intent on a tel: URI for the
						// number; the cancel button's handler is empty.
						Intent phoneIntent = new Intent("android.intent.action.CALL",
								Uri.parse("tel:" + comNumber));
						startActivity(phoneIntent);
					}

					@Override
					public void leftButtonClick(String tag) {

					}
				}, "", false, null);
	}

	/**
	 * [首次加载数据]
	 * 
	 * @param data 数据
	 */
	@Override
	public void setLoadData(Object data) {
		// When data is null the rows stay as they are, but stopRefresh below still runs so the
		// pull header is closed.
		if (data != null) {
			if (adapter == null) {
				adapter = new UserfulNumAdapter(
						new ArrayList<UserfulNumRes>(), this);
			}
			// pageCount is the ceiling of totalCount / unit: 45 rows at 20 per page gives 45 % 20
			// = 5, so 45 / 20 + 1 = 3 pages; 40 rows gives exactly 2; 0 rows gives 0.
			UserfulNumDataRes userfulNumDataRes = (UserfulNumDataRes) data;
			// 总页数
			if (userfulNumDataRes.getTotalCount() % unit == 0)
				pageCount = userfulNumDataRes.getTotalCount() / unit;
			else
				pageCount = userfulNumDataRes.getTotalCount() / unit + 1;
			ArrayList<UserfulNumRes> list = (ArrayList<UserfulNumRes>) userfulNumDataRes
					.getTel();
			adapter.setData(list);
			// With page at 1, pull-to-load is turned off when all rows fit on one page or the
			// total is 0 (1 >= 0), and on otherwise.
			if (page >= pageCount)
				userfulNumList.setPullLoadEnable(false);
			else
				userfulNumList.setPullLoadEnable(true);
			showPage();
		}
		// 停止刷新
		userfulNumList.stopRefresh();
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
				adapter = new UserfulNumAdapter(
						new ArrayList<UserfulNumRes>(), this);
			}
			UserfulNumDataRes userfulNumDataRes = (UserfulNumDataRes) data;
			// 总页数
			if (userfulNumDataRes.getTotalCount() % unit == 0)
				pageCount = userfulNumDataRes.getTotalCount() / unit;
			else
				pageCount = userfulNumDataRes.getTotalCount() / unit + 1;
			ArrayList<UserfulNumRes> list = (ArrayList<UserfulNumRes>) userfulNumDataRes
					.getTel();
			adapter.setMoreData(list);
			// With pageCount 3, the second page makes page 2 and keeps loading on; the third makes
			// page 3 and turns it off.
			page++;
			if (page >= pageCount)
				userfulNumList.setPullLoadEnable(false);
			else
				userfulNumList.setPullLoadEnable(true);
			showPage();
		}
		// 停止更新
		userfulNumList.stopLoadMore();
	}

	@Override
	public void onHttpFailure(String code, String msg) {
		// The failure handlers leave page unchanged, so the next load-more again requests page +
		// 1.
		showLoadError(msg);
	}

	@Override
	public void onFailureShowDialog(String code, String msg) {
		// TipUtil classifies the failure, and showLoadError is called only for the INDIALOG
		// result.
		int key = TipUtil.getInstant().judgeType(this, code, msg);
		if (key == TipUtil.INDIALOG) {
			showLoadError();
		}
	}

	@Override
	public void onFailureShowPage(String code, String msg) {
		showNoData();
	}

	@Override
	public void onRefresh() {
		page = 1;
		loadData(true);
	}

	@Override
	public void onLoadMore() {
		// The next page is requested; page advances only when its data returns, and the new value
		// then drives the page >= pageCount check.
		loadMoreData(false);
	}

}
