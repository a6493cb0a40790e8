/*
 * Shows a product list whose first page comes in the launching intent and fetches later pages when
 * the user scrolls to the footer row. onCreate works out totalPages from the total count and sets
 * currentPage to the next page to request. When scrolling goes idle at the footer, the scroll
 * listener detaches itself through showLoadingFooter and posts message 0 after 500 ms.
 * handleLoadMessage requests currentPage on message 0, and onMoreDataLoaded appends the returned
 * rows to menuList and re-arms the listener through resetFooter. currentPage, totalPages,
 * loadedItemCount and allLoaded are shared by all these steps, and onNewIntent resets them for a
 * new product.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.businesslist.BusinessInfoNodeBean;
import com.mivatix.android.userdef.businesslist.BusinessListInfoBean;
import com.mivatix.android.userdef.businesslist.BusinessListRetDataBean;
import com.lanviza.lib.tools.DebugLog;
import com.mivatix.android.userdef.mobilitydetail.MobilityDetailInfoBean;

import java.util.List;

/**
 * 业务列表页面，滚动到底部时分页加载
 */
public class BusinessTransactionActivity extends CommonActivity {
	ListView listView = null;
	/**
	 * Built in onCreate over menuList; each appended page is pushed to it again with setItems
	 * before notifyDataSetChanged.
	 */
	MyAdapter adapter = null;
	/*是否加载完毕*/
	boolean allLoaded = false;
	/*当前页*/
	int currentPage = 1;
	/*数据总页数*/
	int totalPages = 0;
	/*尾部加载页*/
	View footerView = null;
	/*加载动画*/
	ImageView footerProgress = null;
	/*尾部加载标题*/
	TextView footerText = null;
	/*最后一项*/
	int lastVisibleIndex;
	/*装载过的数量*/
	int loadedItemCount;
	/*每页数量*/
	private final int pageSize = 20;
	/*item数据*/
	List<BusinessInfoNodeBean> menuList;
	/*二级页面标题*/
	private String title;
	/*页面标题*/
	String pageTitle;
	/*请求参数集*/
	Bundle extras;
	/**
	 * Receives the delayed message 0 posted by the scroll listener.
	 */
	LoadHandler loadHandler = null;
	/**
	 * Taken from the intent extra "productID" and sent with every page request.
	 */
	String productId;

	/**
	 * Undoes showLoadingFooter by re-attaching the scroll listener it detached and hiding the
	 * footer and its progress image. Once allLoaded is set, the footer is removed for good, so no
	 * row can sit at index loadedItemCount again.
	 */
	final void resetFooter() {
		listView.setOnScrollListener(scrollListener);
		footerView.setVisibility(View.GONE);
		footerProgress.setVisibility(View.GONE);

		if (allLoaded) {
			listView.removeFooterView(footerView);
		}
	}

	/**
	 * 请求下一页数据
	 */
	static void handleLoadMessage(BusinessTransactionActivity activity, Message message) {
		// Only what 0 starts a request, and the page asked for is currentPage, which
		// onMoreDataLoaded advances once the reply arrives.
		switch (message.what) {
			case 0:
				BusinessManager.showProgress = false;
				BusinessListInfoBean info = new BusinessListInfoBean();
				info.setCodeValue(30);
				info.setPhoneNum(activity.user_phoneNum);
				info.setPRODUCT_ID(activity.productId);
				info.setLOC_CITY(activity.loc_city);
				info.setCUR_PAGE(String.valueOf(activity.currentPage));
				info.setLOC_PROVINCE(activity.provinceid);
				BusinessManager.getInstance().executeInterface(activity, BusinessTransactionActivity.class, info,
						activity.extras, activity.callback);
				break;
			default:
				break;
		}
	}

	/**
	 * 处理分页加载返回的数据
	 */
	static void onMoreDataLoaded(BusinessTransactionActivity activity, BusinessListRetDataBean ret) {
		// A null reply changes nothing: the footer stays shown with its progress image and the
		// scroll listener stays detached.
		if (ret != null) {
			// currentPage advances before the checks below, so currentPage >= totalPages + 1 means
			// the page just requested lay past the last one. Example: totalPages 3, page 3 comes
			// back empty, currentPage becomes 4, and 4 >= 4 marks everything loaded.
			activity.currentPage++;
			List<BusinessInfoNodeBean> newItems = ret.getMenuList();
			if (newItems != null) {
				activity.loadedItemCount += newItems.size();
			}
			if (newItems != null && newItems.size() > 0) {
				activity.resetFooter();
				DebugLog.trace();
				// Rows are appended into menuList itself, so the list taken from the intent must
				// accept additions.
				for (int i = 0; i < newItems.size(); i++) {
					activity.menuList.add(newItems.get(i));
				}
				if (activity.adapter != null) {
					activity.adapter.setItems(activity.menuList);
					activity.adapter.notifyDataSetChanged();
				}
			} else if (activity.currentPage >= activity.totalPages + 1) {
				activity.allLoaded = true;
				activity.footerProgress.setVisibility(View.GONE);
				activity.footerText.setText("\u5df2\u52a0\u8f7d\u5b8c\u5168\u90e8\u6570\u636e");
				activity.resetFooter();
			} else {
				// With pages left but an empty page back, the scroll listener stays detached, so
				// scrolling requests no further page.
				activity.footerProgress.setVisibility(View.GONE);
				activity.footerText.setText("\u52a0\u8f7d\u6570\u636e\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u5237\u65b0...");
			}
		}
	}

	/**
	 * 显示底部加载页
	 */
	static void showLoadingFooter(BusinessTransactionActivity activity) {
		// Detaching the listener stops later idle events at the footer from queuing more requests
		// while this one is pending.
		activity.listView.setOnScrollListener(null);
		activity.footerView.setVisibility(View.VISIBLE);
		activity.footerText.setText(2131230731);
		activity.footerProgress.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentViewItem(R.layout.citychoose);
		MC10086Application.getInstance().addActivity(this);
		loadHandler = new LoadHandler(this);

		DebugLog.trace();
		// All the list setup below runs only when the intent carries extras; without them listView
		// and adapter stay null.
		extras = getIntent().getExtras();
		/*接收传入参数*/
		if (null != extras) {
			title = extras.getString("TITLE");
			setPageName(title);
			BusinessListRetDataBean ret = (BusinessListRetDataBean) extras.getSerializable("ResponseData");
			menuList = ret.getMenuList();
			productId = extras.getString("productID");

			String total = ret.getTotalpdct();

			// Rounds the total up to whole pages of pageSize: 45 gives 45 / 20 = 2 with remainder
			// 5, so totalPages is 3, while 40 gives exactly 2. A missing or empty total leaves
			// totalPages at 0, and then the scroll check 0 >= 2 never allows a load.
			if (total != null && !"".equals(total)) {
				int countInt = Integer.parseInt(total);
				int count = countInt / pageSize;

				if (countInt % pageSize == 0) {
					totalPages = count;
				} else {
					totalPages = count + 1;
				}
			}

			DebugLog.trace();
			title = extras.getString("TITLE");
			setPageName(title);
			pageTitle = title;
			listView = (ListView) findViewById(R.id.moblityQueryList);
			// 加载底部view
			footerView = LayoutInflater.from(this).inflate(R.layout.service_feedback, null);
			footerProgress = (ImageView) footerView.findViewById(R.id.lvisJiazainuang);
			footerText = (TextView) footerView.findViewById(R.id.loaddingTextView);
			// 加载底部view
			listView.addFooterView(footerView, null, false);
			adapter = new MyAdapter(this, this, menuList);
			// currentPage now names the next page to fetch, since page 1 came with the intent.
			currentPage = currentPage + 1;
			loadedItemCount += menuList.size();

			listView.setAdapter(adapter);

			listView.setItemsCanFocus(false);
			listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

			listView.setOnItemClickListener(new BusinessItemClickListener(this));

			// scrollListener and callback are field initializers, so they already exist by the
			// time onCreate runs.
			listView.setOnScrollListener(scrollListener);

		}
	}

	/**
	 * 滚动监听实现
	 */
	AbsListView.OnScrollListener scrollListener = new LoadMoreScrollListener(this);

	/**
	 * 回调函数
	 */
	ICallBack callback = new ListCallBack(this);

	@Override
	protected void onNewIntent(Intent intent) {
		extras = intent.getExtras();

		if (null != extras) {

			// The rows and their product are replaced, and currentPage, totalPages and
			// loadedItemCount restart from the new first page.
			BusinessListRetDataBean ret = (BusinessListRetDataBean) extras.getSerializable("ResponseData");
			menuList = ret.getMenuList();
			productId = extras.getString("productID");
			currentPage = 2;
			loadedItemCount = menuList.size();
			totalPages = 0;
			String total = ret.getTotalpdct();
			if (total != null && !"".equals(total)) {
				int countInt = Integer.parseInt(total);
				totalPages = countInt / pageSize + (countInt % pageSize == 0 ? 0 : 1);
			}
			if (adapter != null) {
				adapter.setItems(menuList);
				adapter.notifyDataSetChanged();

			}
		}
		super.onNewIntent(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onCreate.
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}

	@Override
	protected void onResume() {
		// Rereads the saved phone number on each resume, with an empty string as the default, so
		// page and detail requests use the current value.
		user_phoneNum = getSharedPreferences("USER_INFORMATION", MODE_PRIVATE).getString("phone_number",
				"");

		super.onResume();
	}

	static class LoadMoreScrollListener implements AbsListView.OnScrollListener {
		final BusinessTransactionActivity activity;

		LoadMoreScrollListener(BusinessTransactionActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			// Example: with rows 15 to 20 visible, 15 + 6 - 1 = 20, which is the footer's index
			// when 20 rows are loaded.
			activity.lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
		}

		@Override
		public void onScrollStateChanged(AbsListView absListView, int sta) {
			// Loads only when scrolling goes idle with the footer row, at index
			// loadedItemCount, as the last visible row, and pages remain.
			if (activity.lastVisibleIndex == activity.loadedItemCount && sta == SCROLL_STATE_IDLE) {
				// totalPages >= currentPage keeps requests within the computed page count; with 3
				// pages, page 4 is never requested.
				if (!activity.allLoaded && activity.totalPages >= activity.currentPage) {

					/*滚动到底部，显示加载页面*/
					BusinessTransactionActivity.showLoadingFooter(activity);
					// Message 0 is the only value handleLoadMessage acts on.
					activity.loadHandler.sendEmptyMessageDelayed(0, 500);

				}
			}
		}
	}

	static class BusinessItemClickListener implements AdapterView.OnItemClickListener {
		final BusinessTransactionActivity activity;

		BusinessItemClickListener(BusinessTransactionActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			/*listview的一个item项点击事件，进入业务详情页面*/
			if (position < activity.menuList.size()) {
				Bundle bundle = new Bundle();
				bundle.putString("flag", activity.pageTitle);
				MobilityDetailInfoBean GeneralQueryInfo = new MobilityDetailInfoBean();
				bundle.putString("TITLE", activity.pageTitle);
				bundle.putString("PRODUCTNAME", activity.menuList.get(position).getProductname());
				GeneralQueryInfo.setPhoneNum(activity.user_phoneNum);
				GeneralQueryInfo.setProCode(activity.provinceid);
				// When not logged in, the detail request carries an empty phone number and the
				// fixed code "9999" in place of the user's values.
				if (!activity.islogin) {
					GeneralQueryInfo.setPhoneNum("");
					GeneralQueryInfo.setProCode("9999");
				}
				GeneralQueryInfo.setProductid(activity.menuList.get(position).getProductid());
				GeneralQueryInfo.setCodeValue(70);
				BusinessManager.getInstance().executeInterface(activity, BusinessDetilActivity.class, GeneralQueryInfo, bundle,
						null);
			}

		}
	}

	/**
	 * Renders the menuList rows. getCount leaves out the footer, which ListView adds by itself.
	 */
	public static class MyAdapter extends BaseAdapter {
		final BusinessTransactionActivity activity;
		/*布局*/
		private final LayoutInflater inflater;
		/*数据集*/
		private List<BusinessInfoNodeBean> items;

		public MyAdapter(BusinessTransactionActivity activity, Context context, List items) {
			super();
			this.activity = activity;
			DebugLog.trace();
			inflater = LayoutInflater.from(context);
			this.items = items;
		}

		public final void setItems(List<BusinessInfoNodeBean> items) {
			this.items = items;
		}

		@Override
		public int getCount() {

			return items.size();
		}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {

			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemViewHolder holder;
			// General ListView optimization code.
			if (convertView == null) {
				holder = new ItemViewHolder(this);
				convertView = inflater.inflate(R.layout.jfmall_search_item_hot, null);
				holder.title = (TextView) convertView.findViewById(R.id.mobiltyDetailItemTitle);
				holder.icon = (ImageView) convertView.findViewById(R.id.moblityDetailItemTips);
				holder.subtitle = (TextView) convertView.findViewById(R.id.mobiltyDetailItemSubtitle);
				holder.layout = (RelativeLayout) convertView.findViewById(R.id.moblityDetailItem);
				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder) convertView.getTag();
			}

			String title = items.get(position).getProductname();
			String subTitle = items.get(position).getProduct_secnm();

			holder.title.setText(title);
			holder.subtitle.setText(subTitle);

			// Tags "1", "3" and "4" each pick an icon. Any other value hides it, which also clears
			// an icon left behind on a recycled row.
			String producttag = items.get(position).getProducttag().trim();
			if (producttag.equals("1")) {
				holder.icon.setBackgroundResource(R.drawable.jfmall_new_04);
				holder.icon.setVisibility(View.VISIBLE);
			} else if (producttag.equals("3")) {
				holder.icon.setBackgroundResource(R.drawable.detail_phon);
				holder.icon.setVisibility(View.VISIBLE);
			} else if (producttag.equals("4")) {
				holder.icon.setBackgroundResource(R.drawable.detail_location_name);
				holder.icon.setVisibility(View.VISIBLE);
			} else {
				holder.icon.setVisibility(View.GONE);
			}

			// Even and odd positions alternate two backgrounds. The background is set on every
			// call because recycled rows keep their last one.
			if (position % 2 == 0) {
				convertView.setBackgroundResource(R.drawable.jfmall_collection_cancel);
			} else {
				convertView.setBackgroundResource(R.drawable.jfmall_collected);
			}

			return convertView;
		}
	}
}
