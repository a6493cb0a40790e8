/*
 * Shows the user's feedback history as a paged pull-to-refresh list. The first page comes in the
 * launching intent's extras, and onCreate works out the page count from the reported total before
 * showing that page. Pulling down calls onRefresh and pulling up calls onLoadMore. Both send a
 * request through loadHistory, and onNewIntent takes the returned page, merges it into
 * feedbackList (the list the adapter shows) and decides whether more can be loaded. The isRefresh
 * flag set by the two listeners tells loadHistory and onNewIntent which kind of request is in
 * flight, and page holds the next page to ask for.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Intent;
import android.os.Bundle;

import com.android.common.sdk.tools.MyLog;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.adapter.MindAdapter;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.modifyideafeedHistory.FeedBackHistoryEnterBean;
import com.mivatix.android.userdef.modifyideafeedHistory.FeedbackHistoryInfoBean;
import com.mivatix.android.userdef.modifyideafeedHistory.FeedbackHistoryRetDataBean;
import com.lanviza.lib.tools.BitmapFileLoader;
import com.lanviza.lib.view.xlistview.OnLoadMoreListener;
import com.lanviza.lib.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈历史
 */
public class MindHistoryListActivity extends CommonActivity implements OnLoadMoreListener {
	private Bundle extras;
	private FeedbackHistoryRetDataBean retData;
	private XListView listView;
	private MindAdapter adapter = null;
	private boolean isRefresh = false;
	/**
	 * Since this is false, setPullLoadEnable(IS_COMPLETE) turns load-more off and
	 * setPullLoadEnable(!IS_COMPLETE) turns it on.
	 */
	private final boolean IS_COMPLETE = false;
	/**
	 * Starts at 1 and is raised once the first page is shown, so from then on it holds the number
	 * of the next page to request.
	 */
	private int page = 1;// 已经显示到第几页
	private int totalCount, loadedCount;
	private int pageCount = 0;// 总页数
	private final int pageSize = 10;// 每页最多的条目数
	private List<FeedbackHistoryInfoBean> feedbackList;// 历史反馈列表
	private String unreadTime, total;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentViewItem(R.layout.feedback_list_view);
		MC10086Application.getInstance().addActivity(this);
		// Sent as the fdback_tm parameter of every history request; it is empty when the
		// preference was never stored.
		unreadTime = preferences.getString("unreadtime", "");
		MyLog.log();
		setPageName("反馈历史");

		listView = (XListView) findViewById(R.id.listView_content);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setDividerHeight(0);
		listView.initState();

		// 获取传递过来的intent
		extras = getIntent().getExtras();
		// The extras must carry a "ResponseData" bean; an answer without a feedback list starts an
		// empty one, which a later refresh fills.
		retData = (FeedbackHistoryRetDataBean) extras.getSerializable("ResponseData");
		feedbackList = retData.getFeedbackArr() != null ? retData.getFeedbackArr() : new ArrayList<FeedbackHistoryInfoBean>();
		total = retData.getTotal();
		if (total != null && !"".equals(total)) {
			totalCount = Integer.parseInt(total);
			// Integer division rounded up: a total of 23 gives 23 / 10 = 2, and the remainder 3
			// adds one more page, so 3. An empty or missing total leaves totalCount and pageCount
			// at 0, and non-numeric text makes parseInt throw.
			pageCount = totalCount / pageSize;
			if ((totalCount % pageSize) != 0) {
				pageCount += 1;// 加上最后可能会有的不足一页的数目
			}
		}
		// The extras held page 1, so the first load-more asks for page 2.
		page++;
		// loadedCount only counts this first page; later load-more decisions compare page with
		// pageCount instead.
		loadedCount += feedbackList.size();
		// 页面载入后如果没有更多，那么在下拉刷新后也不会再显示加载更多
		if (loadedCount == totalCount) {
			listView.setPullLoadEnable(IS_COMPLETE);
		} else {
			listView.setPullLoadEnable(!IS_COMPLETE);
		}
		// The adapter is only built when there is something to show; otherwise onNewIntent builds
		// it on the first non-empty answer.
		if (feedbackList != null && feedbackList.size() > 0) {
			adapter = new MindAdapter(this, BitmapFileLoader.readBitmap(context.getResources(), R.drawable.notification_default));
			// 设置反馈历史的列表
			adapter.setFeedbackList(feedbackList);
			listView.setAdapter(adapter);
		}
	}

	/**
	 * A refresh always asks for page 1 and leaves page unchanged, while a load-more asks for page;
	 * unit "10" matches pageSize. BusinessManager.showLoading is a static flag cleared just before
	 * the call, so this request runs without the loading indicator.
	 */
	private void loadHistory() {
		FeedBackHistoryEnterBean historyParam = new FeedBackHistoryEnterBean();
		historyParam.setCodeValue(96);
		historyParam.setPhoneNum(user_phoneNum);
		if (isRefresh) {
			historyParam.setPage("1");
		} else {
			historyParam.setPage(page + "");
		}
		historyParam.setFdback_tm(unreadTime);
		historyParam.setUnit("10");
		// 数据参数
		Bundle myParmBundle = new Bundle();
		myParmBundle.putSerializable("ResponseData", historyParam);
		BusinessManager.getInstance();
		BusinessManager.showLoading = false;
		BusinessManager.getInstance().executeInterface(this, MindHistoryListActivity.class, historyParam, null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			FeedbackHistoryRetDataBean data = (FeedbackHistoryRetDataBean) intent.getSerializableExtra("ResponseData");
			List<FeedbackHistoryInfoBean> addFeedbackList = data.getFeedbackArr();
			// Both animations are stopped before the item check, so they end even when the answer
			// holds no items.
			listView.stopRefresh();
			listView.stopLoadMore();
			if (addFeedbackList != null && addFeedbackList.size() > 0) {
				if (addFeedbackList != null && addFeedbackList.size() > 0) {
					// For a refresh, as many items as arrived are dropped from the head, stopping
					// if the list empties, and the new ones are inserted there: with 25 shown and
					// 10 returned, the first 10 are replaced and 25 remain.
					if (isRefresh) {
						for (int i = 0; i < addFeedbackList.size() && !feedbackList.isEmpty(); i++) {
							feedbackList.remove(0);
						}
						feedbackList.addAll(0, addFeedbackList);
					} else {
						feedbackList.addAll(addFeedbackList);
					}
				}
				if (!isRefresh) {
					page++;
				}
				// A load-more appends and advances page, so after page 3 of 3 page becomes 4 and
				// this check turns load-more off.
				if (page <= pageCount) {
					listView.setPullLoadEnable(!IS_COMPLETE);
				} else {
					listView.setPullLoadEnable(IS_COMPLETE);
				}
				// Needed when onCreate got an empty first page and never made an adapter; the
				// adapter holds the same list object, so later changes only need
				// notifyDataSetChanged.
				if (adapter == null) {
					adapter = new MindAdapter(this, BitmapFileLoader.readBitmap(context.getResources(), R.drawable.notification_default));
					adapter.setFeedbackList(feedbackList);
					listView.setAdapter(adapter);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		// Past the last page no request is sent.
		if (page <= pageCount) {
			loadHistory();
		}
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		loadHistory();
	}
}
