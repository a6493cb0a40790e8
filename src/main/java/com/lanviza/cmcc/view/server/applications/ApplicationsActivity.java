/*
 * Shows the application market as a paged list with pull-to-refresh and pull-to-load-more.
 * Requests go through ApplicationsPresenter. Results come back in setData for the first or
 * refreshed page and in setMoreData for appended pages. Both work out pageCount from the server
 * total and switch load-more on or off. The page field counts how many pages are shown, and
 * onLoadMore uses it to ask for the next one. The failure callbacks stop both pull animations so
 * the list never stays stuck loading.
 */
package com.lanviza.cmcc.view.server.applications;

import android.os.Bundle;
import android.widget.Toast;

import com.mivatix.android.mc10086.activity.R;
import com.lanviza.cmcc.beans.server.applications.ApplicationsDataRes;
import com.lanviza.cmcc.beans.server.applications.ApplicationsRes;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.server.ApplicationsPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.view.xlistview.XListView;
import com.lanviza.lib.view.xlistview.XListView.IXListViewListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.List;

/**
 * 应用超市列表页面
 * 
 *
 */
public class ApplicationsActivity extends UIDetailActivity implements
        ApplicationsInf, IXListViewListener {

	private XListView serviceAppsList = null;
	private ApplicationsPresenter applicationsPresenter = null;
	private ApplicationsAdapter adapter = null;

	/**
	 * page is the last page shown, unit is the page size, and pageCount is derived from the
	 * server's total count in setData and setMoreData.
	 */
	private int page = 1;
	/**
	 * The page size, sent with every request and used to derive pageCount.
	 */
	private int unit = 20;
	private int pageCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	private void initViews() {
		setPageName(getString(R.string.title_applications));
		setContentViewItem(R.layout.activity_applications);
		serviceAppsList = (XListView) findViewById(R.id.serviceAppsList);
		serviceAppsList.setXListViewListener(this);
		serviceAppsList.setPullRefreshEnable(true);
		serviceAppsList.setPullLoadEnable(true);

		// The first page loads at once; its result arrives in setData.
		startLoadData(1);
	}

	/**
	 * The parameter shadows the page field, which this method leaves unchanged. The presenter is
	 * created lazily, both here and in onLoadMore.
	 */
	private void startLoadData(int page) {
		if (applicationsPresenter == null) {
			applicationsPresenter = new ApplicationsPresenter(this);
		}
		applicationsPresenter.loadAppData(page, unit);
	}

	@Override
	public void setData(Object obj) {
		if (obj != null) {
			ApplicationsDataRes dataRes = (ApplicationsDataRes) obj;
			List<ApplicationsRes> list = dataRes.getApp();
			// pageCount is the total divided by unit, rounded up. For example, 45 items give 45/20
			// = 2 plus 1 = 3 pages, 40 items give exactly 2, and 0 items give 0.
			if (dataRes.getTotalCount() % unit == 0) {
				pageCount = dataRes.getTotalCount() / unit;
			} else {
				pageCount = dataRes.getTotalCount() / unit + 1;
			}
			if (adapter == null) {
				adapter = new ApplicationsAdapter(this, list);
				serviceAppsList.setAdapter(adapter);
			} else {
				// Replaces the list contents, because a refresh starts again from page 1.
				adapter.setListData(list);
			}
			// With page 1 and pageCount 3, loading stays on. Once page reaches 3, or pageCount is
			// 0, pull-to-load is switched off.
			if (page >= pageCount) {
				serviceAppsList.setPullLoadEnable(false);
			} else {
				serviceAppsList.setPullLoadEnable(true);
			}
		} else {
			// A null result shows the no-content toast only when page is 1.
			if (page == 1) {
				ModuleInterface.getInstance().showToast(this,
						getResources().getString(R.string.no_search_content), 1);
			}
		}
		serviceAppsList.stopRefresh();
		showPage();
	}

	@Override
	public void setMoreData(Object obj) {
		// page advances before the null check, so it also grows when the result is null.
		page++;
		if (obj != null) {
			ApplicationsDataRes dataRes = (ApplicationsDataRes) obj;
			List<ApplicationsRes> list = dataRes.getApp();
			if (dataRes.getTotalCount() % unit == 0) {
				pageCount = dataRes.getTotalCount() / unit;
			} else {
				pageCount = dataRes.getTotalCount() / unit + 1;
			}
			if (adapter == null) {
				adapter = new ApplicationsAdapter(this, list);
				serviceAppsList.setAdapter(adapter);
			} else {
				// Appends to the adapter's current list instead of replacing it.
				adapter.setMoreListData(list);
			}
			if (page >= pageCount) {
				serviceAppsList.setPullLoadEnable(false);
			} else {
				serviceAppsList.setPullLoadEnable(true);
			}
		} else {
			if (page == 1) {
				ModuleInterface.getInstance().showToast(this,
						getResources().getString(R.string.no_search_content), 1);
			}
		}
		// Ends the load-more animation; setData ends the refresh animation instead.
		serviceAppsList.stopLoadMore();
		showPage();
	}

	@Override
	public void onHttpFailure(String errorCode, String errorMess) {
		ModuleInterface.getInstance().showToast(this, errorMess, Toast.LENGTH_LONG);

		// Shows a toast and the error page, and stops both pull animations, since either kind of
		// request may have failed.
		showLoadError();
		serviceAppsList.stopLoadMore();
		serviceAppsList.stopRefresh();
	}

	@Override
	public void onFailureShowDialog(String errorCode, String errorMess) {
		// The error page is shown unless TipUtil handles the error as a dialog.
		if (TipUtil.getInstant().judgeType(this, errorCode, errorMess) != TipUtil.INDIALOG) {
			showLoadError();
		}
		serviceAppsList.stopLoadMore();
		serviceAppsList.stopRefresh();
	}

	@Override
	public void onFailureShowPage(String errorCode, String errorMess) {
		serviceAppsList.stopLoadMore();
		serviceAppsList.stopRefresh();
	}

	@Override
	public void onRefresh() {
		// page is reset to 1 before reloading, so the pageCount checks start over.
		page = 1;
		startLoadData(1);
	}

	@Override
	public void onLoadMore() {
		// The next page is requested only while it is still within pageCount, and page is
		// advanced in setMoreData once that page has arrived.
		if(page + 1 <=pageCount){			
			if (applicationsPresenter == null) {
				applicationsPresenter = new ApplicationsPresenter(this);
			}
			applicationsPresenter.loadMoreAppData(page + 1, unit);
		}
	}
}
