/*
 * Shows one category of bill detail records for a chosen month in a pull-to-load list. onCreate
 * reads the detail type, month and display name from the intent extras, adds a header with the
 * user's name and number, and sends request code 63 with a ListQueryCallback built around this
 * activity. The static entry points setRetData and showErrorMessage take the activity as an
 * argument: the first stores the list matching typeNum and calls updateList, which creates or
 * refreshes the matching adapter or shows the empty panel. updateList then derives the page count
 * from totalCount and pageSize and turns load-more on or off by comparing it with the static
 * pageNum. onLoadMore posts a LoadMoreTask one second later.
 */
package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.adapter.DetailListOfAddServiceAdapter;
import com.mivatix.android.mc10086.adapter.DetailListOfCallAdapter;
import com.mivatix.android.mc10086.adapter.DetailListOfChargesAdapter;
import com.mivatix.android.mc10086.adapter.DetailListOfGprsAdapter;
import com.mivatix.android.mc10086.adapter.DetailListOfMealAdapter;
import com.mivatix.android.mc10086.adapter.DetailListOfMessageAdapter;
import com.mivatix.android.mc10086.adapter.DetailListOfOtherAdapter;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.detaillist.DetailListEnterInfoBean;
import com.mivatix.android.userdef.detaillist.DetailListRetDataBean;
import com.mivatix.android.userdef.detaillist.DetailOfAddServiceItemBean;
import com.mivatix.android.userdef.detaillist.DetailOfCallItemBean;
import com.mivatix.android.userdef.detaillist.DetailOfCollectionChargesItemBean;
import com.mivatix.android.userdef.detaillist.DetailOfGprsItemBean;
import com.mivatix.android.userdef.detaillist.DetailOfMealItemBean;
import com.mivatix.android.userdef.detaillist.DetailOfMessageItemBean;
import com.mivatix.android.userdef.detaillist.DetailOfOtherItemBean;
import com.lanviza.lib.view.xlistview.XListView;
import com.lanviza.lib.view.xlistview.XListViewListener;

import java.util.List;

/**
 * 账单明细列表
 */
public class DetailListActivity extends CommonActivity implements XListViewListener {

	/**
	 * Static and shared by every instance. It is the divisor in updateList's page count, so it
	 * must stay positive.
	 */
	public static int pageSize = 20;// 每页记录数;
	/**
	 * Static, so its value carries over from one instance of this screen to the next; finish sets
	 * it back to 1, and updateList compares it with pageCount.
	 */
	public static int pageNum = 1;

	/**
	 * setRetData fills only the list whose type code matches typeNum; the other six stay null for
	 * the life of the activity.
	 */
	List<DetailOfMealItemBean> mealList;// 套餐列表
	List<DetailOfCallItemBean> callList;//通话记录
	List<DetailOfMessageItemBean> messageList;//短信记录
	List<DetailOfGprsItemBean> gprsList;//gprs记录
	List<DetailOfAddServiceItemBean> addServiceList;//增值业务
	List<DetailOfCollectionChargesItemBean> chargesList;//代收费用
	List<DetailOfOtherItemBean> otherList;//其他费用


	XListView listView = null;
	/**
	 * Each adapter is created the first time its list arrives non-empty and is attached to
	 * listView; later results reuse it through setItems.
	 */
	private DetailListOfMealAdapter mealAdapter = null;// 套餐（基本套餐费、加装套餐）适配器
	private DetailListOfCallAdapter callAdapter = null;// 通话详情适配器
	private DetailListOfMessageAdapter messageAdapter = null;;// 短信记录适配器
	private DetailListOfGprsAdapter gprsAdapter = null;;// GPRS记录适配器
	private DetailListOfAddServiceAdapter addServiceAdapter = null;// 增值业务适配器
	private DetailListOfOtherAdapter otherAdapter = null;// 其他费用适配器
	private DetailListOfChargesAdapter chargesAdapter = null;// 代收费用适配器

	private TextView nameText = null;// 用户名
	private TextView phoneText = null;// 手机号码
	private TextView errorText = null;
	private RelativeLayout emptyLayout = null;
	TextView scrollTopButton = null;
	/**
	 * Expected to be "01" to "07", which select the list and adapter; any other value makes
	 * setRetData show a toast, and updateList then matches no branch.
	 */
	String typeNum = null;// 账单类型
	private String queryMonth = null;// 查询月份
	private String mealName = null;//套餐名称

	/**
	 * Assigned only when the selected list is non-empty, so an empty result keeps the previous
	 * count (0 on the first call).
	 */
	private int totalCount = 0;
	private int pageCount = 0;


	// 用户首次进入的时候执行onCreate方法，返回到该页面时执行onResume方法

	int lastVisiblePosition = 0;
	/**
	 * While true, the idle-scroll check leaves the scroll-to-top button as it is.
	 */
	boolean isLoading = false;

	Handler handler = null;
	String emptyMessage = null;

	/**
	 * pageNum is reset after super.finish so that the next opening of this screen counts pages
	 * from 1 again.
	 */
	@Override
	public void finish() {
		super.finish();
		// 当点击返回按钮时，需要将之前数据清空
		pageNum = 1;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentViewItem(R.layout.detail_list_activit_main);

		MC10086Application.getInstance().addActivity(this);


		// The caller must supply extras with DETAIL_TYPE, QUERY_MONTH and MEAL_NAME, as
		// DetailTypeListActivity does. With no extras, bundle is null and the next line throws.
		Bundle bundle = getIntent().getExtras();
		typeNum = bundle.getString("DETAIL_TYPE");
		queryMonth = bundle.getString("QUERY_MONTH");
		mealName = bundle.getString("MEAL_NAME");

		// mealName is the page title and also the suffix of the fallback text in showError.
		setPageName(mealName);

		emptyLayout = (RelativeLayout) findViewById(R.id.empty_tips_layout);
		errorText = (TextView) findViewById(R.id.empty_tips_text);

		listView = (XListView) findViewById(R.id.detailList);

		// 增加列表头
		View headView;
		headView = LayoutInflater.from(context).inflate(R.layout.detail_list_item_zero, null);// 设置布局
		headView.setBackgroundResource(R.drawable.bg_mine_top_pic);// 设置背景
		listView.addHeaderView(headView);
		listView.setXListViewListener(this);
		// Only the bottom load-more gesture is used; onRefresh is empty accordingly.
		listView.setPullRefreshEnable(false);// 不使用上拉刷新
		listView.setPullLoadEnable(true);// 显示加载
		listView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view,
					int scrollState) {
				// On touch start the last visible row is recorded; when scrolling stops, the
				// button shows only if the list moved back up by more than one row. Example: start
				// at 30 and stop at 25 gives 30 - 25 = 5 > 1, so it is visible; start at 30 and
				// stop at 35 gives -5, so it is hidden.
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_IDLE:
					if (!isLoading) {

						int lastVisibleItem = view
								.getLastVisiblePosition();
						if ((lastVisiblePosition - lastVisibleItem) > 1) {
							scrollTopButton.setVisibility(View.VISIBLE);
						} else {
							scrollTopButton.setVisibility(View.INVISIBLE);
						}
					}
					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					lastVisiblePosition = view
							.getLastVisiblePosition();
					break;
				default:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {


			}
		});

		nameText = (TextView) headView.findViewById(R.id.detail_list_userName);
		phoneText = (TextView) headView
				.findViewById(R.id.detail_list_phoneNumber);
		nameText.setText(userName);
		phoneText.setText(user_phoneNum);

		// The scroll listener above dereferences this field. It is assigned within the same
		// onCreate call, before any scroll callback can run.
		scrollTopButton = (TextView) findViewById(R.id.scroll_top_btn);
		scrollTopButton
				.setOnClickListener(new ScrollTopClickListener(this));

		handler = new ListHandler(this);

		// A null message makes showError fall back to the no_info string followed by mealName.
		emptyMessage = null;

		ListQueryCallback callBack = new ListQueryCallback(this);

		// 构造账单明细列表的请求数据信息
		DetailListEnterInfoBean detailListEnterInfo = new DetailListEnterInfoBean();

		// The request code set in the bean and the one passed to requestGridItem are both 63.
		detailListEnterInfo.setCodeValue(63);
		detailListEnterInfo.setPhoneNum(user_phoneNum);
		detailListEnterInfo.setProvince_code(provinceid);
		detailListEnterInfo.setQueryMonth(queryMonth);
		detailListEnterInfo.setTypeNum(typeNum);


		// Results come back through callBack, which holds this activity; no intent extras are
		// passed.
		requestGridItem(63, detailListEnterInfo, null,
				DetailListActivity.class, callBack);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 根据账单类型保存返回的明细数据，并更新列表
	 */
	static void setRetData(DetailListActivity activity, DetailListRetDataBean retData) {
		// typeNum must be non-null here, because it is the receiver of each equals call.
		if (activity.typeNum.equals("01")) {
			activity.mealList = retData.getMealList();
		} else if (activity.typeNum.equals("02")) {
			activity.callList = retData.getCallList();
		} else if (activity.typeNum.equals("03")) {
			activity.messageList = retData.getMessageList();
		} else if (activity.typeNum.equals("04")) {
			activity.gprsList = retData.getGprsList();
		} else if (activity.typeNum.equals("05")) {
			activity.addServiceList = retData.getAddServiceList();
		} else if (activity.typeNum.equals("06")) {
			activity.chargesList = retData.getCollectionChargesList();
		} else if (activity.typeNum.equals("07")) {
			activity.otherList = retData.getOtherList();
		} else {
			// An unknown type still falls through to updateList, which then only recomputes the
			// page count from the old totalCount.
			ModuleInterface.getInstance()
					.showToast(activity, "\u8d26\u5355\u7c7b\u578b\u7f16\u7801\u9519\u8bef", null, 0);
		}
		activity.updateList();
	}

	/**
	 * Gives outside callers a static way to reach the private showError.
	 */
	static void showErrorMessage(DetailListActivity activity, String message) {
		activity.showError(message);
	}

	/**
	 * 更新列表数据
	 */
	final void updateList() {

		// All seven branches follow the same pattern: count the rows, create or refresh the
		// adapter, or show the empty panel when the list is null or empty.
		if (typeNum.equals("01")) {// 基本套餐使用列表
			if (mealList != null && mealList.size() > 0) {
				totalCount = mealList.size();

				// Refreshing the existing adapter instead of calling setAdapter again keeps the
				// list's current position.
				if (mealAdapter == null) {
					mealAdapter = new DetailListOfMealAdapter(this, mealList);
					listView.setAdapter(mealAdapter);
				} else {
					mealAdapter.setItems(mealList);
					mealAdapter.notifyDataSetChanged();
				}

			} else {
				// showError hides the list. None of the success branches below make it visible
				// again.
				showError(emptyMessage);
			}
		} else if (typeNum.equals("02")) {// 通话详单使用列表
			if (callList != null && callList.size() > 0) {
				totalCount = callList.size();

				if (callAdapter == null) {
					callAdapter = new DetailListOfCallAdapter(this, callList);
					listView.setAdapter(callAdapter);
				} else {
					callAdapter.setItems(callList);
					callAdapter.notifyDataSetChanged();
				}
			} else {
				showError(emptyMessage);
			}
		} else if (typeNum.equals("03")) {//短信记录
			if (messageList != null && messageList.size() > 0) {
				totalCount = messageList.size();

				if (messageAdapter == null) {
					messageAdapter = new DetailListOfMessageAdapter(this,
							messageList);
					listView.setAdapter(messageAdapter);
				} else {
					messageAdapter.setItems(messageList);
					messageAdapter.notifyDataSetChanged();
				}
			} else {
				showError(emptyMessage);
			}
		} else if (typeNum.equals("04")) {//GPRS流量详单记录
			if (gprsList != null && gprsList.size() > 0) {
				totalCount = gprsList.size();

				if (gprsAdapter == null) {
					gprsAdapter = new DetailListOfGprsAdapter(this, gprsList);
					listView.setAdapter(gprsAdapter);
				} else {
					gprsAdapter.setItems(gprsList);
					gprsAdapter.notifyDataSetChanged();
				}
			} else {
				showError(emptyMessage);
			}
		} else if (typeNum.equals("05")) {// 增值业务
			if (addServiceList != null && addServiceList.size() > 0) {
				totalCount = addServiceList.size();

				if (addServiceAdapter == null) {
					addServiceAdapter = new DetailListOfAddServiceAdapter(this,
							addServiceList);
					listView.setAdapter(addServiceAdapter);
				} else {
					addServiceAdapter.setItems(addServiceList);
					addServiceAdapter.notifyDataSetChanged();
				}
			} else {
				showError(emptyMessage);
			}
		} else if (typeNum.equals("06")) {//代收费用详情
			if (chargesList != null && chargesList.size() > 0) {
				totalCount = chargesList.size();
				if (chargesAdapter == null) {
					chargesAdapter = new DetailListOfChargesAdapter(this,
							chargesList);
					listView.setAdapter(chargesAdapter);
				} else {
					chargesAdapter.setItems(chargesList);
					chargesAdapter.notifyDataSetChanged();
				}
			} else {
				showError(emptyMessage);
			}
		} else if (typeNum.equals("07")) {// 其他费用
			if (otherList != null && otherList.size() > 0) {
				totalCount = otherList.size();

				if (otherAdapter == null) {
					otherAdapter = new DetailListOfOtherAdapter(this, otherList);
					listView.setAdapter(otherAdapter);
				} else {
					otherAdapter.setItems(otherList);
					otherAdapter.notifyDataSetChanged();
				}
			} else {
				showError(emptyMessage);
			}
		}

		// 计算总页数
		if (totalCount % pageSize == 0) {
			pageCount = totalCount / pageSize;
		} else {
			pageCount = totalCount / pageSize;
			pageCount++;
		}
		// 判断是否可以加载更多,根据当前页与总页数来判断
		if (pageNum >= pageCount) {
			setLoadMoreEnabled(false);
		} else {
			setLoadMoreEnabled(true);
		}
	}

	/**
	 * 打开错误提示
	 */
	private void showError(String message) {

		listView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);

		// A null or empty message shows the no_info resource text followed by mealName; any other
		// text is shown as given.
		if (message == null || "".equals(message)) {
			errorText.setText(getResources().getString(R.string.no_info) + mealName);
		} else {
			errorText.setText(message);
		}
	}

	private void setLoadMoreEnabled(boolean isEnabled) {
		if (isEnabled) {
			listView.setPullLoadEnable(true);
		} else {
			listView.setPullLoadEnable(false);
		}
	}


	@Override
	public void onLoadMore() {
		// The new Handler binds to the looper of the calling thread. LoadMoreTask receives this
		// activity and runs after 1000 ms.
		new Handler().postDelayed(new LoadMoreTask(this), 1000);
	}

	/**
	 * Left empty because pull-to-refresh is disabled in onCreate.
	 */
	@Override
	public void onRefresh() {

	}
}
