/*
 * Runs a keyword search screen with a text box, a search button, a paged result list and a
 * shake-triggered keyword layout. A search saves the keyword (message 1), resets the section
 * lists, queries local function rows for the keyword (message 5), and sends request code 80
 * through BusinessManager. The reply returns through onNewIntent as a KeySearchRetDataBean, and
 * updatePage merges function, business, activity and announcement sections under title rows. The
 * shared listData feeds the adapter, and dataType decides what a row click does: 1 reruns a
 * history keyword, 2 opens a result, 3 opens a recommended entry. isRequestData lets only one
 * request run at a time.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.tools.MyLog;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.adapter.KeyWordAdapter;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.business.ShakeKeywordManager;
import com.mivatix.android.mc10086.tools.ActionStore;
import com.mivatix.android.mc10086.tools.ActivityHelper;
import com.mivatix.android.mc10086.tools.AppConstants;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.view.MemoryInPutPopupWindow;
import com.mivatix.android.userdef.keysearch.KeySearchInfoBean;
import com.mivatix.android.userdef.keysearch.KeySearchRetDataBean;
import com.mivatix.android.userdef.keysearch.SearchItemNodeBean;
import com.mivatix.android.userdef.keyword.KwyWordRetDataBean;
import com.mivatix.android.userdef.mobilitydetail.MobilityDetailInfoBean;
import com.lanviza.lib.tools.DisplayUtil;
import com.lanviza.lib.view.xlistview.XListView;
import com.lanviza.lib.view.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends CommonActivity implements
		SensorEventListener, XListViewListener {
	private Button srarch = null;
	AutoCompleteTextView autoCompleteTextView = null;
	XListView listView = null;
	public static boolean isSelectDB = true;
	int width = 0;
	int height = 0;

	/**
	 * Page to request next; 1 means a new search, and updatePage recomputes it from currentSize
	 * after each reply.
	 */
	private int currentPage = 1;
	private int totalPage = 0;
	/**
	 * Server page size, used both to count pages from totalCount and to derive currentPage from
	 * the number of rows loaded.
	 */
	private final int pageSize = 40;
	/**
	 * Server total from the last reply; loading more stops once currentSize reaches it.
	 */
	private int allitemSize;
	/**
	 * Result rows currently shown across the business, activity and announcement sections, not
	 * counting their title rows.
	 */
	private int currentSize;
	List<SearchItemNodeBean> listData = null;
	/**
	 * Sections kept across pages: while currentPage is above 1, a new reply's items are appended
	 * to them instead of rebuilding them.
	 */
	private List<SearchItemNodeBean> BusinessList = null;
	private List<SearchItemNodeBean> MovableList = null;
	private List<SearchItemNodeBean> AnnouncementList = null;
	/**
	 * Local function rows matched by message 5; updatePage puts them first under a "功能" title row.
	 */
	private List<SearchItemNodeBean> listData_Business = null;
	ShakeKeywordManager keyManager;
	boolean isViewCreated;

	MemoryInPutPopupWindow historyPopupWindow = null;
	KeyWordAdapter adapter = null;
	private String keyWord = null;

	LinearLayout listView_parent = null;
	LinearLayout Absolute_parent = null;
	LinearLayout yaoyiyao_layout = null;
	public AbsoluteLayout layout;
	private SensorManager sensorManager = null;

	TextView tuijian = null;
	private TextView yaoyiyao_text = null;
	TextView result = null;
	
	private String searchType ="-1";

	KwyWordRetDataBean searchKey;
	/**
	 * 1 means rows are history keywords, 2 means server results, 3 means the fixed recommendation
	 * list; listItemOnSelected branches on it.
	 */
	int dataType = 0;
	/**
	 * Set while a search request is pending so searchKeyWord sends no second one; onNewIntent
	 * clears it.
	 */
	boolean isRequestData = false;
	/**
	 * 隐藏软键盘
	 */
	final void closeKeyboard() {
		// Hides the keyboard only while the input method is active, using the search box's window
		// token.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(
						autoCompleteTextView.getWindowToken(), 0);
			}
		}
	}

	/**
	 * 取消历史记录输入框
	 */
	final void dismissInputMemoryPopupWindow() {
		// Checks isShowing so dismissing a popup that is absent or already closed does nothing.
		if (historyPopupWindow != null && historyPopupWindow.isShowing()) {
			historyPopupWindow.dismiss();
		}
	}

	/**
	 * 初始化搜索列表
	 */
	private void initListView() {
		// Builds the adapter over the current listData; later updates go through adapter.setItems
		// instead.
		adapter = new KeyWordAdapter(this, listData);
		listView.setAdapter(adapter);
		// 让listView显示
		listView_parent.setVisibility(View.VISIBLE);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					final int arg2, long arg3) {
				// The click position is reduced by one before indexing listData, so row positions
				// run one ahead of data indexes.
				final String title = listData.get(arg2 - 1).getTitle();
				String id = listData.get(arg2 - 1).getContentId();

				MyLog.log("onItemClick：数据触发类型》》0 代表搜索历史, 1 代表搜索提示 ， 2 代表关键字请求回来的列表 ,3.推荐功能："
						+ dataType);
				closeKeyboard();
				// Passes the shifted index so listItemOnSelected reads the same entry as the title
				// taken here.
				listItemOnSelected(arg2 - 1, title);
			}
		});
	}

	private void initialize() {
		MyLog.log();
		setPageName(getResources().getString(R.string.item_Search));
		// Keyword data passed in by the caller under "ResponseData"; onSensorChanged lays out its
		// keyword list on a shake.
		searchKey = (KwyWordRetDataBean) getIntent().getSerializableExtra(
				"ResponseData");

		// Starts DbInsertThread on a background thread before the views are looked up.
		insertDB();

		yaoyiyao_layout = (LinearLayout) this
				.findViewById(R.id.ll_yaoyiyao_layout);
		yaoyiyao_text = (TextView) this.findViewById(R.id.yaoyiyao_content);
		tuijian = (TextView) this.findViewById(R.id.tuijian);
		srarch = (Button) this.findViewById(R.id.start_search);
		layout = (AbsoluteLayout) findViewById(R.id.absolute);
		autoCompleteTextView = (AutoCompleteTextView) this
				.findViewById(R.id.search_content);

		listView_parent = (LinearLayout) findViewById(R.id.llayout_listview_parent);
		result = (TextView) findViewById(R.id.result);
		listView = (XListView) findViewById(R.id.preferential_listview);

		// Both pull gestures start off; updatePage enables load-more only while more results
		// remain.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);

		Absolute_parent = (LinearLayout) findViewById(R.id.ll_layout_Absolute_parent);

		// 动画启动
		Animation aa = AnimationUtils.loadAnimation(this, R.anim.translate);
		// Starts the translate animation on the shake hint text as soon as the screen opens.
		yaoyiyao_text.startAnimation(aa);

		LayoutInflater inflater = LayoutInflater.from(this);

		srarch.setOnClickListener(new SearchButtonClickListener(this));

		// Registers a global layout listener on the absolute keyword layout.
		layout.getViewTreeObserver().addOnGlobalLayoutListener(
				new LayoutGlobalListener(this));

		autoCompleteTextView
				.setOnFocusChangeListener(new SearchFocusListener(this));

		autoCompleteTextView.addTextChangedListener(new SearchTextWatcher(this));
		rightBtn.setOnClickListener(new RightButtonClickListener(this));

		// Called last, after every view field and listener has been set.
		showPage();
	}

	private void insertDB() {
		new DbInsertThread(this).start();
	}

	/**
	 * Returns true when at least one of the three result lists is non-null and non-empty, and
	 * false for a null bean or all-empty lists.
	 */
	private boolean isDataBeanListNull(KeySearchRetDataBean data) {
		if (data != null) {
			boolean results=false;
			if (data.getAnnouncementList() != null
					&& data.getAnnouncementList().size() > 0) {
				results= true;
			}
			 
			if (data.getBusinessList() != null
					&& data.getBusinessList().size() > 0) {
				results= true;
			}
			 
			if (data.getMovableList() != null
					&& data.getMovableList().size() > 0) {
				results= true;
			}
			return results;
		} else {
			return false;
		}

	}

	/**
	 * 
	 * 搜索结果列表项点击动作
	 * 
	 * @param position
	 * @param title
	 */

	final void listItemOnSelected(int position, String title) {

		// Reads the section type and content id of the entry; title rows carry type "title", which
		// matches none of the type branches below, so clicking a header does nothing.
		String type = listData.get(position).getSechtype();
		String id = listData.get(position).getContentId();

		/* 1：根据关键字检索 2：根据搜索请求的列表事件 3：推荐功能 */
		if (dataType == 1) {
		    
			// 1：根据关键字检索
			searchByKeyword(title);

		} else if (dataType == 2) {
			// 2：根据搜索请求的列表事件 : 0：业务 1：活动 3：公告
			if (type.equals("0")) {// 业务
				// 进入业务详情
				Bundle bundle = new Bundle();
				bundle.putString("flag", title);
				MobilityDetailInfoBean mobilityDetailInfoBean = new MobilityDetailInfoBean();
				bundle.putString("TITLE", title);
				bundle.putString("PRODUCTNAME", title);
				mobilityDetailInfoBean.setSechType(type);
				mobilityDetailInfoBean.setPhoneNum(user_phoneNum);
				mobilityDetailInfoBean.setProCode(provinceid);
				// Signed-out users are sent with an empty phone number and province code "9999"
				// instead of their own values.
				if(!islogin) {//未登录状态下传""跟全网的"9999";
					mobilityDetailInfoBean.setPhoneNum("");
					mobilityDetailInfoBean.setProCode("9999");
				}
				mobilityDetailInfoBean.setProductid(id);
				mobilityDetailInfoBean.setCodeValue(70);
				BusinessManager.getInstance().executeInterface(this,
						BusinessDetilActivity.class, mobilityDetailInfoBean,
						bundle, null);

			} else if (type.equals("1")) {
				// 进入活动

				Bundle bundle = new Bundle();
				bundle.putString("TITLE",
						"搜索," + listData.get(position).getTitle());
				bundle.putInt("codeValue", 36);
				MobilityDetailInfoBean mobileInfoBean = new MobilityDetailInfoBean();
				mobileInfoBean.setCodeValue(36);
				mobileInfoBean.setProductid(id);
				mobileInfoBean.setSechType(type);
				mobileInfoBean.setSysType(DisplayUtil
						.getSysType(this));
				BusinessManager.getInstance().executeInterface(this,
						MyDetailAndImageActivity.class, mobileInfoBean, bundle,
						null);

			} else if (type.equals(new StringBuilder(
					String.valueOf(AppConstants.TYPE_FUNCTION)).toString())) {
				// 进入业务二级界面
				String groupid = listData.get(position).getContentId();
				if (groupid != null && !"".equals(groupid)) {
					// The id must be numeric for Integer.valueOf; the code is stored in
					// searchBusinessCode, which the login helpers below also read.
					searchBusinessCode = Integer.valueOf(groupid);
					requestGridItem(searchBusinessCode, null, null, null, null);
				}

			} else if (type.equals("3")) {
				// 进入公告详情
				Bundle extras = getIntent().getExtras();
				MobilityDetailInfoBean mobileInfoBean = new MobilityDetailInfoBean();
				extras.putString("TITLE",
						getResources().getString(2131230949) + ","
								+ listData.get(position).getTitle());
				mobileInfoBean.setCodeValue(35);
				extras.putInt("business_code", 35);
				mobileInfoBean.setPhoneNum(user_phoneNum);
				if(!islogin) {
					mobileInfoBean.setPhoneNum("");
				}
				mobileInfoBean.setProductid(listData.get(position)
						.getContentId());
				BusinessManager.getInstance().executeInterface(this,
						MyDetailAndImageActivity.class, mobileInfoBean, extras,
						null);
			}
		} else if (dataType == 3) {
			// 3.推荐功能：
			if (type != null && (!"".equals(type))) {
				searchBusinessCode = Integer.valueOf(type);
				Bundle bundle = new Bundle();
				requestGridItem(searchBusinessCode, null, null, null, null);
			}

		}
	}

	/**
	 * Business code of the last function or recommendation opened; the login helpers compare it
	 * with 4701.
	 */
	private int searchBusinessCode;

	/**
	 * Only code 4701 opens MainTabActivity with CODEVALUE 4701; any other code does nothing here.
	 */
	private void payMentAndOherBusiness_login(String phone, String IDNum) {
		if (this.searchBusinessCode == 4701) {
			Bundle bundle = new Bundle();
			bundle.putInt("CODEVALUE", 4701);
			BusinessManager.getInstance().startActivity(this, MainTabActivity.class, null,
					bundle);
		}
	}

	ICallBack icallback = new SearchCallback(this);
	SearchHandler handler = new SearchHandler(this);

	/**
	 * Shows the login popup; for 4701 it passes "from_search" and no callback, otherwise it passes
	 * icallback and no source tag.
	 */
	private void paymentAndOtherBusiness() {
		if (this.searchBusinessCode == 4701) {
			showLoginPopupWindow(this, findViewById(R.id.weblayouts), null,
					null, "from_search", false, false, null);
		} else {
			showLoginPopupWindow(this, findViewById(R.id.weblayouts), null,icallback,
					null, false, false, null);
		}
	}

	/**
	 * 输入框内容非空时记录并搜索
	 */
	final void searchAction() {
		// Searches only when the trimmed text is non-empty; message 1 saves the keyword before the
		// request is built.
		if (!"".equals(autoCompleteTextView.getText().toString().trim())) {
			handler.sendEmptyMessage(1);
			searchByKeyword(autoCompleteTextView.getText().toString().trim());
		}
		// Set to true on every call, whether or not a search ran.
		isSelectDB = true;
	}

	public void searchByKeyword(String keyword) {

			// ActivityHelper.prepare runs before the lists are reset and the request is sent.
			ActivityHelper.prepare(this);
			
			// Fresh section lists and page 1 make updatePage build new title rows instead of
			// appending to a previous search.
			BusinessList = new ArrayList<SearchItemNodeBean>();
			MovableList = new ArrayList<SearchItemNodeBean>();
			AnnouncementList = new ArrayList<SearchItemNodeBean>();
			listData_Business = new ArrayList<SearchItemNodeBean>();

			currentPage = 1;

			autoCompleteTextView.setText(keyword);
		
			// Moves the caret to the end of the keyword just written into the box.
			autoCompleteTextView.setSelection(keyword.length());
			
			keyWord=keyword;
			// Hides the shake hint and the keyword layout so only the result list is visible.
			yaoyiyao_layout.setVisibility(View.GONE);
			Absolute_parent.setVisibility(View.GONE);
			listView_parent.setVisibility(View.VISIBLE);
			searchKeyWord(keyWord);

	}

	/**
	 * 按关键字发起搜索请求
	 * 
	 * @param searchKeyWord
	 */
	private synchronized void searchKeyWord(String searchKeyWord) {

		    // Message 5 refreshes listData_Business for this keyword before the request reply
		    // arrives.
		    Message msgs = new Message();
			msgs.what = 5;
			msgs.obj = searchKeyWord;
			handler.sendMessage(msgs);
		
			// Clears any shaken keywords from the absolute layout.
			layout.removeAllViews();



			KeySearchInfoBean keyinfoBean = new KeySearchInfoBean();
			keyinfoBean.setCodeValue(80);
			// Requests currentPage, which is 1 for a new search and later derived from the rows
			// loaded.
			keyinfoBean.setCurpage("" + currentPage);
			// 搜索类型区分代码
			keyinfoBean.setKeyname(searchKeyWord.trim());
			keyinfoBean.setSechtype(new StringBuilder(String.valueOf(searchType)).toString());
			keyinfoBean.setLoccity(loc_city);
			keyinfoBean.setLocprovince(provinceid);
			// The flag blocks a second request until onNewIntent clears it; a RequestResetRunnable
			// is also posted after 2000 ms.
			if(!isRequestData){
				isRequestData=true;
				BusinessManager.getInstance().executeInterface(this, SearchActivity.class,
						keyinfoBean, null);
				handler.postDelayed(new RequestResetRunnable(this), 2000L);
			}
	}

    /**
     * 
     * 显示搜索历史弹出框
     * 
     * @param mlist
     */
    private void showInputMemoryPopupWindow(List<String> mlist) {

	LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	View layout = inflater.inflate(R.layout.input_memory_layout, null);
	View contentView = inflater
		.inflate(R.layout.defined_input_online_dialog, null);
	// Popup over the saved history strings, given 3 and the current search type.
	historyPopupWindow = new MemoryInPutPopupWindow(this,
		layout, contentView, mlist, 3, searchType);

	historyPopupWindow.setFocusable(true);// 可以获取到点击事件
	historyPopupWindow.setOutsideTouchable(true);// 点击外部可关闭
	// Setting a background drawable goes with the outside-touchable flag above.
	historyPopupWindow.setBackgroundDrawable(new BitmapDrawable());
	SharedPreferences sp = this.getSharedPreferences("phone_display",
		Context.MODE_PRIVATE);
	// Screen density saved in "phone_display", with 1.5 as the fallback.
	float density = sp.getFloat("screen_density", 1.5f);
	int[] location = new int[2];
	autoCompleteTextView.getLocationInWindow(location);
	int x = location[0];
	// Places the popup just under the search box, raised by 6 dp; for example a top of 200, height
	// 80 and density 1.5 give y = 200 + 80 - 9 = 271.
	int y = (int) (location[1] + autoCompleteTextView.getHeight() - 6
		* density);
	historyPopupWindow.showAtLocation(findViewById(R.id.layout_custom),
		Gravity.TOP, x, y);
	historyPopupWindow.listView
		.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    @Override
		    public void onItemClick(AdapterView<?> adapterView,
			    View arg1, int arg2, long arg3) {
		    	// The bounds check skips any clicked position outside mList.
		    	if(arg2<historyPopupWindow.mList.size()){	
					String result =historyPopupWindow.mList.get(arg2).toString();
					
					// Writes only non-empty entries into the box, but closes the popup in either
					// case.
					if (result != null && !result.equals("")) {
						
						autoCompleteTextView.setText(historyPopupWindow.mList
								.get(arg2).toString());
					}
					dismissInputMemoryPopupWindow();
			    }
				
		    }
		});
    }

    
    /**
     * 更新列表
     * @param updatekeySearchRetDataBean 搜索得到的数据
     */
	private synchronized void updatePage(final KeySearchRetDataBean updatekeySearchRetDataBean) {
		MyLog.log();
		// Hides the "recommended" label because real results are being shown.
		tuijian.setVisibility(View.GONE);
		listView.stopLoadMore();
		listView.setPullLoadEnable(false);
		// The list is rebuilt from scratch on every reply; only the section lists carry items over
		// between pages.
		listData = new ArrayList<SearchItemNodeBean>();
		dataType = 2;
		currentSize = 0;

		//加入功能行
		synchronized (listData_Business) {
			if (listData_Business != null && listData_Business.size() > 0) {
				String titles = listData_Business.get(0).getTitle();
				// The title row is inserted into listData_Business itself, so it is checked first
				// to avoid a second "功能" header on later pages.
				boolean isTitle = true;
				if (titles.equals("功能")) {
					isTitle=false;
				}
				if(isTitle){
					SearchItemNodeBean titleNode = new SearchItemNodeBean();
					titleNode.setTitle("功能");
					titleNode.setContentId("0000");
					titleNode.setSechtype("title");
					listData_Business.add(0, titleNode);
				}
				
				listData.addAll(listData_Business);
			}
		}

		int totalCount = 0;
		// 使用搜索Bean进行界面更新
		if (updatekeySearchRetDataBean != null && isDataBeanListNull(updatekeySearchRetDataBean)) {

			if (updatekeySearchRetDataBean.getBusinessList() != null
					&& updatekeySearchRetDataBean.getBusinessList().size() > 0) {
				// On pages after the first the new items are appended; otherwise the section
				// restarts with a "业务" title row.
				if (BusinessList != null && BusinessList.size() > 0 && currentPage > 1) {
					BusinessList.addAll(updatekeySearchRetDataBean.getBusinessList());
				} else {
					BusinessList = new ArrayList<SearchItemNodeBean>();
					SearchItemNodeBean titleNode = new SearchItemNodeBean();
					titleNode.setTitle("业务");
					titleNode.setContentId("0000");
					titleNode.setSechtype("title");
					BusinessList.add(0, titleNode);
					BusinessList.addAll(updatekeySearchRetDataBean.getBusinessList());

				}
			}
			// A size above 1 means the section has at least one item besides its title; the title
			// is not counted in currentSize.
			if (BusinessList != null && BusinessList.size() > 1) {
				currentSize = currentSize + BusinessList.size() - 1;
				listData.addAll(BusinessList);
			}
			if (updatekeySearchRetDataBean.getMovableList() != null
					&& updatekeySearchRetDataBean.getMovableList().size() > 0) {

				if (MovableList != null && MovableList.size() > 0 && currentPage > 1) {
					MovableList.addAll(updatekeySearchRetDataBean.getMovableList());
				} else {
					MovableList = new ArrayList<SearchItemNodeBean>();
					SearchItemNodeBean titleNode = new SearchItemNodeBean();
					titleNode.setTitle("活动");
					titleNode.setContentId("0000");
					titleNode.setSechtype("title");
					MovableList.add(0, titleNode);
					MovableList.addAll(updatekeySearchRetDataBean.getMovableList());

				}
			}

			// Same append-or-restart rule for activities under "活动"; a reply without activities
			// still keeps the ones already loaded.
			if (MovableList != null && MovableList.size() > 1) {
				currentSize = currentSize + MovableList.size() - 1;
				listData.addAll(MovableList);

			}

			if (updatekeySearchRetDataBean.getAnnouncementList() != null
					&& updatekeySearchRetDataBean.getAnnouncementList().size() > 0) {

				if (AnnouncementList != null && AnnouncementList.size() > 0 && currentPage > 1) {
					AnnouncementList.addAll(updatekeySearchRetDataBean.getAnnouncementList());

				} else {
					AnnouncementList = new ArrayList<SearchItemNodeBean>();
					SearchItemNodeBean titleNode = new SearchItemNodeBean();
					titleNode.setTitle("公告");
					titleNode.setContentId("0000");
					titleNode.setSechtype("title");
					AnnouncementList.add(0, titleNode);
					AnnouncementList.addAll(updatekeySearchRetDataBean.getAnnouncementList());
				}
			}
			// Announcements are added last, under "公告".
			if (AnnouncementList != null && AnnouncementList.size() > 1) {

				currentSize = currentSize + AnnouncementList.size() - 1;
				listData.addAll(AnnouncementList);
			}

			if (updatekeySearchRetDataBean.getTotalCount() != null) {
				totalCount = Integer.valueOf(updatekeySearchRetDataBean.getTotalCount());
				allitemSize = totalCount;
				result.setVisibility(View.VISIBLE);
				// Rounds the page count up and never below 1: 85 gives 2 plus a remainder of 5, so
				// 3 pages; 80 gives 2; 30 or 0 give 1.
				int pages = totalCount / pageSize;
				int surplus = totalCount % pageSize;

				if (pages == 0) {
					pages = 1;
				} else if (surplus != 0) {
					pages = pages + 1;
				}
				totalPage = pages;
			}
		} else {
			listView.setPullLoadEnable(false);
		}
		// When every result has been loaded, load-more is turned off; otherwise the next page
		// follows from the rows loaded, for example 45 rows give 45 / 40 + 1 = 2.
		if (currentSize == allitemSize) {
			// 已加载全部结果，关闭加载更多
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
			currentPage = currentSize / pageSize + 1;
		}
		int businessCount = 0;
		//业务数量
		if(listData_Business!=null &&listData_Business.size()>0){
			businessCount	=((listData_Business.size()-1));
			businessCount += totalCount;
		}else{
			businessCount = totalCount;
		}
		String str = getResources().getString(R.string.search_result_count);
		// The resource text holds a "*" placeholder that is replaced with the count.
		String r = str.replace("*", businessCount + "");

		result.setText("" + r);
		if (adapter == null) {
			initListView();
		} else {
			adapter.setItems(listData);
			listView_parent.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();

		}
	}

	/**
	 * 搜索无结果时候，显示推荐列表
	 */
	private void updatePageByNoResult() {
		// Shown when the first page brings no results: a zero count and five fixed entries whose
		// type is a business code.
		Absolute_parent.setVisibility(View.GONE);
		listView_parent.setVisibility(View.VISIBLE);
		tuijian.setVisibility(View.VISIBLE);
		String str = getResources().getString(R.string.search_result_count);
		String r = str.replace("*", "0");
		result.setText(r);
		listView.setPullLoadEnable(false);

		// The nodes have no content id; listItemOnSelected reads only their type when dataType is
		// 3.
		List<SearchItemNodeBean> nodelist = new ArrayList<SearchItemNodeBean>();
		SearchItemNodeBean node = new SearchItemNodeBean();
		// 优惠信息
		node.setSechtype("32");
		node.setTitle("优惠信息");
		nodelist.add(node);
		// 移动公告
		node = new SearchItemNodeBean();
		node.setSechtype("31");
		node.setTitle("移动公告");
		nodelist.add(node);
		// 充值交费
		node = new SearchItemNodeBean();
		node.setSechtype("470100");
		node.setTitle("充值交费");
		nodelist.add(node);
		// 套餐办理
		node = new SearchItemNodeBean();
		node.setSechtype("300000");
		node.setTitle("套餐办理");
		nodelist.add(node);
		// 我的账单
		node = new SearchItemNodeBean();
		node.setSechtype("1101");
		node.setTitle("我的账单");
		nodelist.add(node);

		
		listData = nodelist;
		if (adapter == null) {
			initListView();
		} else {
			adapter.setItems(listData);
			adapter.notifyDataSetChanged();

		}

	}

	/**
	 * 
	 * 检索历史更新
	 * 
	 * @param listDatas
	 */

	private void updatePageFromMemory(List<SearchItemNodeBean> listDatas) {

		// On the first call initListView reads the listData field, not listDatas; handleMessage
		// assigns that field before calling here.
		if (adapter == null) {
			initListView();
		} else {
			adapter.setItems(listDatas);
			adapter.notifyDataSetChanged();

		}
		listView_parent.setVisibility(View.VISIBLE);
		listView.setPullLoadEnable(false);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyLog.writeSystemLog("SearchActivity   onCreate");
		setContentViewItem(R.layout.service_faqslayout);
		// Registers with the application's activity list; onDestroy removes it again.
		MC10086Application.getInstance().addActivity(this);
		// The default search type must be set before initialize, because searches and history
		// lookups read searchType.
		searchType = AppConstants.DEFAULT_SEARCH_TYPE;
		listData = new ArrayList<SearchItemNodeBean>();
		initialize();
		// The sensor manager is fetched here, and onResume and onPause register and unregister the
		// accelerometer.
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		MyLog.log();
		// A new intent is taken as the reply, so the single-request gate is opened before anything
		// else.
		isRequestData=false;
		if (intent != null) {
			Class cls = intent.getSerializableExtra("ResponseData")
					.getClass();
			// Only a KeySearchRetDataBean payload is handled; any other extra type is ignored.
			if (KeySearchRetDataBean.class == cls) {
				KeySearchRetDataBean listObj = (KeySearchRetDataBean) intent
						.getSerializableExtra("ResponseData");
				result.setVisibility(View.VISIBLE);
				// 在这里处理搜索结果
				if ((listObj != null && isDataBeanListNull(listObj))
						|| (listData_Business != null && listData_Business
								.size() > 0)) {
					updatePage(listObj);

				} else {
					listView.setPullLoadEnable(false);
					// The recommendation list replaces the screen only on the first page, so an
					// empty later page keeps what is already loaded.
					if (currentPage == 1) {
						dataType = 3;
						updatePageByNoResult();
					}
				}

			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
		// Drops any pending history-popup message so it cannot appear after the screen is left.
		handler.removeMessages(2);
	}

	@Override
	public void onLoadMore() {
		// Requests the next page only while fewer rows are shown than the server total;
		// currentPage was already advanced by updatePage.
		if (currentSize < allitemSize) {
			// Clears BusinessManager.showProgress before the next-page request.
			BusinessManager.showProgress = false;
			dataType = 2;
			searchKeyWord(keyWord);
		} else {
			listView.setPullLoadEnable(false);
		}

	}

	@Override
	public void onRefresh() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
		MyLog.writeSystemLog("SearchActivity   onResume");
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		int type = event.sensor.getType();

		float[] values = event.values;
		float x = values[0];
		float y = values[1];
		float z = values[2];
		// Subtracts about 9.8 m/s² of gravity from the z axis, so a device lying still reads near
		// zero on every axis.
		z -= 9.8f;

		if (type == Sensor.TYPE_ACCELEROMETER) {
			// A shake means more than 13 m/s² on any one axis.
			if ((Math.abs(x) > 13) || (Math.abs(y) > 13) || (Math.abs(z) > 13)) {

				// Reshuffles only when a ready manager exists and the caller passed a non-empty
				// keyword list; it then builds a new manager over that list and lays it out.
				if ((keyManager != null) && (keyManager.ready) && (searchKey != null)
						&& (searchKey.getKeyWordRetList().size() != 0)) {

					layout.removeAllViews();

					keyManager = new ShakeKeywordManager(
							searchKey.getKeyWordRetList(), this);
					keyManager.layoutKeywords();
				}
			}
		}
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			//记录本次搜索的所有用户行为
			ActionStore.BehaviorReporter.saveKeyword(this,
					AppConstants.SEARCH_TABLE, searchKey,autoCompleteTextView.getText().toString(),searchType);
			break;
		case 2:
			// Looks up saved history for the current search type and shows the popup only when it
			// is non-empty.
			List<String> mLists = ActionStore.BehaviorReporter.queryHistory(
					this, AppConstants.SEARCH_TABLE,searchType);
			if(mLists!=null&&mLists.size()>0){
					   showInputMemoryPopupWindow(mLists);
			}
			break;
		case 3:// 根据关键字检索历史记录
			String searcthKeyWord = (String) msg.obj;
			 // Matches the keyword anywhere in saved keywords, limited to the current search type
			 // or the general type.
			 String searchBeforeSql_All = "select _id,KEYWORD from " + AppConstants.SEARCH_TABLE
					+ " where KEYWORD like ? and (TYPE = ? or TYPE = ?)";
			 
			String[] selectioAll = {"%" + searcthKeyWord + "%", searchType , AppConstants.TYPE_GENERAL};
			listData = ActionStore.BehaviorReporter.queryKeywordNodes(this,
						AppConstants.SEARCH_TABLE, searchBeforeSql_All, selectioAll);
			// Matches become keyword rows (dataType 1); with no match an empty list is shown and
			// dataType is left unchanged.
			if (listData != null && listData.size() > 0) {
				dataType = 1;
				updatePageFromMemory(listData);
				tuijian.setVisibility(View.GONE);
			}else{
				listData = new  ArrayList<SearchItemNodeBean>();
				updatePageFromMemory(listData);
			}
			break;
		case 5:
			String keyword = (String) msg.obj;

			// Only function-type rows whose keyword contains the search text are kept; updatePage
			// puts them first in the results.
			String searchBeforeSql = "select * from " + AppConstants.SEARCH_TABLE
					+ " where KEYWORD like ? and (TYPE = ?)";
			String[] selectioc = { "%" + keyword + "%", AppConstants.TYPE_FUNCTION };
			listData_Business = ActionStore.BehaviorReporter.queryFunctionNodes(
					this, AppConstants.SEARCH_TABLE, searchBeforeSql, selectioc);

			break;
		}

	}

}
