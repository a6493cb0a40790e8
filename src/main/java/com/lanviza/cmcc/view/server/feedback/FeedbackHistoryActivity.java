/*
 * Shows the user's feedback history in a pull-to-refresh list, loading it page by page through
 * FeedbackHistoryPresenter. The presenter answers through setHistoryData for the first page and
 * setMoreHistoryData for later pages. The page field names the page being requested, loadedPage
 * the last page shown, and pageCount the total derived from the server's item count. Each failure
 * callback resets page to loadedPage, so the next pull retries the same page.
 */
package com.lanviza.cmcc.view.server.feedback;

import android.os.Bundle;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.feedback.FeedbackHistoryDataRes;
import com.lanviza.cmcc.beans.server.feedback.FeedbackHistoryResItem;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.server.FeedbackHistoryPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.view.xlistview.XListView;
import com.lanviza.lib.view.xlistview.XListView.IXListViewListener;

import java.util.List;

/**
 * 意见历史纪录类.
 * 
 */
public class FeedbackHistoryActivity extends UIDetailActivity implements
		FeedbackHistoryInf, IXListViewListener {

	/** 展示意见的历史记录. */
	private XListView xListView = null;
	/** The is first load. */
	private boolean isFirstLoad = true;

	private FeedbackHistoryPresenter feedbackHistoryPresenter = null;
	/**
	 * Page to request next; onRefresh sets it to 1, and onLoadMore increments it before asking.
	 */
	private int page = 1;
	/** Last page whose data was shown; page returns to it when a request fails. */
	private int loadedPage = 1;
	/**
	 * Items per page, used both in requests and in computing pageCount.
	 */
	private int unit = 10;

	/**
	 * Stays 0 until the first successful response, so loadMore sends nothing before then.
	 */
	private int pageCount = 0;
	private FeedbackHistoryAdapter adapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before initViews because initViews starts the first load through it.
		feedbackHistoryPresenter = new FeedbackHistoryPresenter(this);
		initViews();
	}

	private void initViews() {
		setPageName(getResources().getString(R.string.cmcc_feedback_history));
		setContentViewItem(R.layout.cmcc_xlistview);
		xListView = (XListView) findViewById(R.id.cmcc_server_feature_danmic_xlistview);
		xListView.setXListViewListener(this);
		xListView.setPullRefreshEnable(true);
		xListView.setPullLoadEnable(true);
		startLoadData();
		setRefreshListener(new RefreshPageListener() {
			@Override
			public void refresh() {
				page = 1;
				startLoadData();
			}
		});
	}

	final void startLoadData() {
		feedbackHistoryPresenter.startLoadData(page, unit, null);
	}

	private void loadMore() {
		// A request is sent only while page is within the known page count.
		if (page <= pageCount) {
			feedbackHistoryPresenter.startLoadMoreData(page, unit, null);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanviza.cmcc.view.server.feedback.FeedbackHistoryInf#setHistoryData
	 * (java.lang.Object)
	 */
	@Override
	public void setHistoryData(Object object) {
		if (object != null) {
			FeedbackHistoryDataRes fdi = (FeedbackHistoryDataRes) object;

			int totalCount = fdi.getTotalCount();
			// pageCount is the ceiling of totalCount divided by unit: 25 items give 3 pages, 20
			// give 2, and 0 gives 0, which disables loading more.
			if ((totalCount % unit) == 0) {
				pageCount = totalCount / unit;
			} else {
				pageCount = (totalCount / unit) + 1;
			}
			List<FeedbackHistoryResItem> list = fdi.getReply();
			// A first-page result replaces the adapter's list, whereas setMoreHistoryData appends
			// its page.
			if (adapter == null) {
				adapter = new FeedbackHistoryAdapter(FeedbackHistoryActivity.this,
						list);
				xListView.setAdapter(adapter);
			} else {
				adapter.setListData(list);
			}
			loadedPage = page;
			if (page >= pageCount) {
				xListView.setPullLoadEnable(false);
			} else {
				xListView.setPullLoadEnable(true);
			}
			showPage();
		} else {
			// A null result shows the load error only the first time it happens.
			if (isFirstLoad) {
				showLoadError(getResources().getString(R.string.cmcc_server_notice_nonetworkconnect));
				isFirstLoad = false;
			}
		}
		xListView.stopRefresh();
	}

	@Override
	public void setMoreHistoryData(Object object) {
		if (object != null) {
			FeedbackHistoryDataRes fdi = (FeedbackHistoryDataRes) object;

			int totalCount = fdi.getTotalCount();
			if ((totalCount % unit) == 0) {
				pageCount = totalCount / unit;
			} else {
				pageCount = (totalCount / unit) + 1;
			}
			List<FeedbackHistoryResItem> list = fdi.getReply();
			if (adapter == null) {
				adapter = new FeedbackHistoryAdapter(this, list);
				xListView.setAdapter(adapter);
			} else {
				adapter.setMoreData(list);
			}
			loadedPage = page;
			if (page >= pageCount) {
				xListView.setPullLoadEnable(false);
			}
			showPage();
		} else {
			if (isFirstLoad) {
				showLoadError(getResources().getString(R.string.cmcc_server_notice_nonetworkconnect));
				isFirstLoad = false;
			}
		}
		// Restores page after a null result; after a success this changes nothing, because
		// loadedPage was just set to page.
		page = loadedPage;
		xListView.stopLoadMore();
	}

	@Override
	public void onHttpFailure(String resCode, String errorInfo) {
		// For example, after page 2 has loaded, a pull sets page to 3; if that request fails, page
		// falls back to 2, so the next pull asks for page 3 again.
		page = loadedPage;
		xListView.stopLoadMore();
		xListView.stopRefresh();
		showLoadError(errorInfo);
	}

	@Override
	public void onFailureShowDialog(String resCode, String errorInfo) {
		page = loadedPage;
		xListView.stopLoadMore();
		xListView.stopRefresh();
		if (TipUtil.getInstant().judgeType(FeedbackHistoryActivity.this,
				resCode, errorInfo) == TipUtil.INDIALOG) {
			showLoadError(errorInfo);
		}
	}

	@Override
	public void onFailureShowPage(String resCode, String errorInfo) {
		page = loadedPage;
		xListView.stopLoadMore();
		xListView.stopRefresh();
		showNoData(errorInfo);
	}

	@Override
	public void onRefresh() {
		page = 1;
		startLoadData();
	}

	@Override
	public void onLoadMore() {
		page++;
		loadMore();
	}
}
