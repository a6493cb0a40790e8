/*
 * Drives a paged, searchable list of business-hall positions. In onCreate a delayed message 1
 * makes handleMessage send the first location-based request. handleLocationResult fixes the
 * province and city codes and passes the result to handleQueryResult, which builds the adapter on
 * the first non-empty data and hands later pages to updateList. Keyword searches go through
 * searchPositions, which resets paging to page 1. Pull-to-load posts message 100, which repeats
 * the last keyword, or the stored coordinates, with the current pageNumber. The static helpers
 * take the activity as an argument and share its pageNumber, pageCount, isNewSearch and
 * isSearching fields with the listener and callback objects.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.tools.MyLog;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.AppConstants;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.mc10086.tools.BehaviorReporter;
import com.mivatix.android.mc10086.view.MemoryInPutPopupWindow;
import com.mivatix.android.mc10086.view.pickerview.PickerView;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.hallposition.HallPositionInfoBean;
import com.mivatix.android.userdef.position.QueryPositionInfoBean;
import com.mivatix.android.userdef.position.QueryPositionItemBean;
import com.mivatix.android.userdef.position.QueryPositionRetDataBean;
import com.lanviza.lib.view.xlistview.IXListViewListener;
import com.lanviza.lib.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * <br>
 * 功能简述:营业厅位置信息搜索界面 <br>
 * 功能详细描述: <br>
 * 注意:
 */
public class BusinesShallInformationActivity extends CommonActivity implements IXListViewListener {
	/**
	 * Handle on the "USER_INFORMATION" preferences; message 1 writes lon and lat into it, and
	 * message 100 reads them back when useLocation is set.
	 */
	private SharedPreferences userPrefs;
	
	/** 列表资源 */
	XListView listView = null;

	/** 适配器 */
	private MyAdapter adapter = null;

	/** 搜索按钮 */
	private Button searchButton = null;

	/** 数据列表 */
	List<QueryPositionItemBean> positionItems = new ArrayList<QueryPositionItemBean>();

	/** 搜索内容 */
	EditText searchInput = null;

	/** 是否使用地理位置信息进行检索 */
	private boolean useLocation = true;

	/** 是否是新的检索 */
	private boolean isNewSearch = false;

	/** 已检索的关键字 */
	private String searchedWord = "";

	/** 当前的搜索页数 */
	int pageNumber = 1;

	/** 允许反查的总页数 */
	private int pageCount = 0;
	
	/**单页的允许展示的结果条数*/
	private final int pageSize = 10;
	
	/**空结果*/
	private TextView emptyView = null;
	
	/**
	 * Province button (layout id business_hall_local_provice); it shares clickListener with the
	 * search and city buttons.
	 */
	private Button secondButton = null;
	
	private Button thirdButton = null;
	
	/**
	 * Province and city picker created in onCreate; setLocationByCode keeps it in step with
	 * provinceId and cityId.
	 */
	PickerView pickerView = null;
	
	/**
	 * Also used as the what code of the first delayed message in onCreate, so it must stay equal
	 * to the "case 1" branch of handleMessage.
	 */
	private final int defaultPage = 1;
	
	UiHandler uiHandler = null;
	
	/**
	 * Set true by message 100 before a load-more request and cleared by resetSearching; while
	 * true, keyword searches are dropped.
	 */
	boolean isSearching = false;
	
	String emptyText = "无搜索结果";
	
	/**
	 * Built lazily by message 0 and set back to null after a history entry is picked, so the next
	 * message 0 builds a new one with a fresh list.
	 */
	public MemoryInPutPopupWindow popupWindow = null;
	
	/** 就地化代码 */
	private int codeValue;

	/** 拼接区县的id */
	String cityId;

	/** 拼接省份id */
	String provinceId;
	
	/**
	 * Set to getParent() in onCreate, which is null unless this activity is embedded in a parent;
	 * used for requests, toasts and popups.
	 */
	Context parentContext;
	
	/**分页加载的回调*/
	ICallBack locationCallback = new LocationCallback(this);

	/** 就地化请求的回调函数 */
	ICallBack queryCallback = new QueryCallback(this);

	/** 点击事件 */
	View.OnClickListener clickListener = new SearchClickListener(this);

	/** 根据剩余页数设置是否允许上拉加载 */
	final void updateLoadMoreState() {
		// pageNumber is the next page to request, because it is incremented after each result.
		// Example: 23 results give pageCount 3, and after pages 1 to 3 load, pageNumber is 4 =
		// pageCount + 1, so loading is switched off.
		if (pageNumber >= pageCount + 1) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
	}
	
	/** 保存搜索记录并按输入的关键字检索 */
	static void searchInputContent(BusinesShallInformationActivity activity) {
		// No keyword search starts while a load-more request is in flight.
		if (!activity.isSearching) {
			String word = activity.searchInput.getText().toString();
			// A blank or whitespace-only keyword neither saves history nor searches.
			if (word != null && !word.trim().equals("")) {
				BehaviorReporter.saveSearchHistory(activity.parentContext, AppConstants.BUSINESS_HALL_RECORD, null,
						activity.searchInput.getText().toString(), AppConstants.SEARCH_RECORD);
				activity.searchPositions(word);
			}
		}
	}
	
	/** 处理首次查询的结果,缺省地市为省份100、城市010 */
	static void handleLocationResult(BusinesShallInformationActivity activity, NormalRetDataBean data) {
		// The cast assumes the callback delivers a QueryPositionRetDataBean; any other type throws
		// ClassCastException.
		QueryPositionRetDataBean positionData = (QueryPositionRetDataBean) data;
		activity.provinceId = positionData.getProvince_id();
		activity.cityId = positionData.getCity_id();
		// An empty or null code falls back to province "100" and city "010", the same defaults
		// message 1 gives the picker.
		if (activity.provinceId == null || "".equals(activity.provinceId)) {
			activity.provinceId = "100";
		}
		if (activity.cityId == null || "".equals(activity.cityId)) {
			activity.cityId = "010";
		}
		// The picker then shows the same codes that later searches send.
		activity.pickerView.setLocationByCode(activity.provinceId, activity.cityId);
		activity.handleQueryResult(positionData);
	}
	
	/** 处理关键字检索的结果 */
	static void handleSearchResult(BusinesShallInformationActivity activity, QueryPositionRetDataBean data) {
		activity.handleQueryResult(data);
	}
	
	/** 
	 * <br>功能简述:处理查询的结果  <br>
	 * 功能详细描述: <br>
	 * 注意:
	 * @param data
	 */
	private void handleQueryResult(QueryPositionRetDataBean data) {
		// A null result leaves pageNumber unchanged and hides the list only when no rows are
		// already shown.
		if (null != data) {
			// The page is advanced before the items are checked, so an empty page still counts as
			// fetched.
			pageNumber++;
			List<QueryPositionItemBean> items = data.getPositionRetData();
			
			String total = data.getTotalcount();
			if (null != total && !"".equals(total)) {
				// A non-numeric totalcount throws NumberFormatException. Example: "20" gives count
				// 2 and remainder 0, so pageCount is 2; "21" gives pageCount 3.
				int totalItems =  Integer.parseInt(total);
				int count = totalItems / pageSize;
				int modval = totalItems % pageSize;
				if (modval == 0) {
					pageCount = count;
				} else {
					pageCount = count + 1;
				}
			}
			
			// The first non-empty result creates the adapter and the row click handler; every
			// later result goes through updateList.
			if (null == adapter || "".equals(adapter)) {
				if (null != items && items.size() > 0) {
					MyLog.log();
					if (null != items && items.size() != 0) {
						listView.setVisibility(View.VISIBLE);
						emptyView.setVisibility(View.GONE);
						isNewSearch = false;
						// The server's list becomes positionItems; the adapter and later appends
						// all work on this same list object.
						positionItems = items;
					} else {
						listView.setVisibility(View.GONE);
						emptyView.setVisibility(View.VISIBLE);
					}
					
					adapter = new MyAdapter(parentContext,positionItems);
					adapter.setItems(positionItems);
					listView.setAdapter(adapter);
					listView.setItemsCanFocus(false);
					listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// 点击查看每个营业厅的详细信息
							int pos = position - 1;
							String phoneNum = null;
							// islogin and user_phoneNum are inherited from CommonActivity; the
							// phone number is sent only when logged in.
							if (islogin) {
								phoneNum = user_phoneNum;
							}
							Bundle bundle = new Bundle();
							bundle.putInt("TYPE", 1);
							// The NAME, ADDRESS and from keys are the ones
							// BusinesShallInformationDetailActivity reads in its onCreate.
							bundle.putString("NAME", positionItems.get(pos).getName());
							bundle.putString("ADDRESS", positionItems.get(pos).getAddress());
							bundle.putString("from", "list");
							HallPositionInfoBean hallParam = new HallPositionInfoBean();
							hallParam.setId(positionItems.get(pos).getId());
							hallParam.setCodeValue(50);
							hallParam.setPhoneNum(phoneNum);
							// The detail request carries the currently chosen province and city
							// codes.
							hallParam.setProvince_code(provinceId);
							hallParam.setCity_code(cityId);
							BusinessManager.getInstance().executeInterface(parentContext, BusinesShallInformationDetailActivity.class, hallParam, bundle, null);
						}
					});
				} else {
					listView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				}
			} else {
				if (null != items && items.size() > 0) {
					updateList(items);
				} else {
					listView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				}
			}
			
			// Runs after every non-null result, so the load-more switch follows the newest
			// totalcount.
			updateLoadMoreState();
		} else {
			if (null != positionItems && positionItems.size() > 0) {
				//空操作
			} else {
				listView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/** 
	 * <br>功能简述:按关键字查询营业厅位置  <br>
	 * 功能详细描述: <br>
	 * 注意:
	 */
	private void searchPositions(String word) {
		// Resets to page 1 and turns off location, so latitude and longitude go out blank.
		// isNewSearch makes updateList replace rows instead of appending them, and searchedWord
		// lets message 100 page through the same keyword.
		if (!isSearching) {
			pageNumber = defaultPage;
			useLocation = false;
			isNewSearch = true;
			searchedWord = word;
			QueryPositionInfoBean param = new QueryPositionInfoBean();
			param.setCodeValue(5);
			param.setPage(pageNumber + "");
			param.setLatitude("");
			param.setLongitude("");
			param.setProvinceid(provinceId);
			param.setCityid(cityId);
			param.setKeyword(word);
			// searchCallback is an instance field set during construction, so it already holds a
			// value here even though it is declared further down.
			BusinessManager.getInstance().executeInterface(parentContext, BusinesShallInformationActivity.class , param, searchCallback);
		}
	}
	
	private final ICallBack searchCallback = new SearchCallback(this);
	
	/** 
	 * <br>功能简述:更新xlistview  <br>
	 * 功能详细描述: <br>
	 * 注意:
	 * @param items
	 */
	private void updateList(List<QueryPositionItemBean> items) {
		MyLog.log();
		if (null != items && items.size() != 0) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			// A new search clears the old list object and then adopts the new one; setItems below
			// points the adapter at it.
			if (isNewSearch) {
				//新的查询
				isNewSearch = false;
				positionItems.clear();
				positionItems = items;
			} else {
				//拼接的查询
				for (int index = 0; index < items.size(); index++) {
					QueryPositionItemBean itembean = items.get(index);
					positionItems.add(itembean);
				}
			}
		} else {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
		// The adapter is repointed even when items is empty, so its count always matches
		// positionItems.
		adapter.setItems(positionItems);
		adapter.notifyDataSetChanged();
	}
	
	/** 处理上拉加载的结果 */
	static void handleLoadMoreResult(BusinesShallInformationActivity activity, QueryPositionRetDataBean data) {
		// A null or empty page leaves pageNumber alone, but the load-more switch is still
		// re-evaluated.
		if (data != null) {
			List<QueryPositionItemBean> items = data.getPositionRetData();
			if (items != null && items.size() > 0) {
				// Unlike handleQueryResult, the page advances only when the page has rows.
				activity.pageNumber++;
				activity.updateList(items);
			}
		}
		activity.updateLoadMoreState();
	}
	
	/**
	 * Clears the flag set by message 100 so keyword searches are accepted again.
	 */
	static void resetSearching(BusinesShallInformationActivity activity) {
		activity.isSearching = false;
	}
	
	/** 不带关键字检索 */
	static void searchWithoutKeyword(BusinesShallInformationActivity activity) {
		// The cast selects the String overload; a null keyword searches by province and city
		// alone.
		activity.searchPositions((String) null);
	}
	
	/** 关闭搜索记录弹框 */
	static void dismissPopupWindow(BusinesShallInformationActivity activity) {
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.setFocusable(false);
			activity.popupWindow.dismiss();
		}
	}
	
	/**
	 * 功能简述:dataList的适配器
	 * 功能详细描述:
	 * 注意:
	 */
	public class MyAdapter extends BaseAdapter {

		private final LayoutInflater inflater;

		private List<QueryPositionItemBean> items;

		@SuppressWarnings("rawtypes")
		public MyAdapter(Context context, List items) {
			inflater = LayoutInflater.from(context);
			this.items = items;
		}

		public final void setItems(List<QueryPositionItemBean> items) {
			this.items = items;
		}

		/**
		 * 自动生成 
		 * @see android.widget.Adapter#getCount()
		 */
		@Override
		public int getCount() {
			return items.size();
		}

		/**
		 * 自动生成 
		 * @see android.widget.Adapter#getItem(int)
		 */
		@Override
		public Object getItem(int position) {
			// Adapter lookups return null and id 0; the row click handler reads positionItems
			// directly instead.
			return null;
		}

		/**
		 * 自动生成 
		 * @see android.widget.Adapter#getItemId(int)
		 */
		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * 自动生成 
		 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MyLog.log();
			PositionItemHolder holder = null;

			// View-holder pattern: a row view is inflated once, and reused rows get their holder
			// back from the tag.
			if (null == convertView) {
				holder = new PositionItemHolder(this);
				convertView = inflater.inflate(
						R.layout.activity_businesshall_information_list_item, null);
				holder.nameText = (TextView) convertView
						.findViewById(R.id.business_hall_information_name);
				holder.addressText = (TextView)
						convertView.findViewById(R.id.business_hall_information_address);
				holder.distanceText = (TextView) 
						convertView.findViewById(R.id.business_hall_information_distance);
				convertView.setTag(holder); //与ConvertView绑定
			} else {
				holder = (PositionItemHolder) convertView.getTag();
			}
			
			// Even and odd rows get different background shapes.
			if (position % 2 == 0) {
				convertView.setBackgroundResource(R.drawable.shape_businesshall_information_item_even);
			} else {
				convertView.setBackgroundResource(R.drawable.shape_businesshall_information_item_odd);
			}
			
			holder.nameText.setText(items.get(position).getName());
			holder.addressText.setText("地址:" + items.get(position).getAddress());
			holder.distanceText.setText(items.get(position).getDist());
			
			return convertView;
		}
	}
	
	public final void handleMessage(Message msg) {
		// what 1 sends the initial location request, 0 shows the search-history popup, and 100
		// loads the next page.
		switch (msg.what) {
			//列表数据刷新
			case 1:
				setShareBtnResume(getParent(), getString(R.string.business_hall));
				searchInput.setHint(getString(R.string.hall_input_hint));
				setPageName(getString(R.string.business_hall));
				MyLog.log("setOnItemSelectedListener   is begin");
				// latitudes and longitudes are inherited; the "acquired" toast appears only when
				// both are non-empty.
				if (!"".equals(latitudes) && !"".equals(longitudes)) {
					ModuleInterface.getInstance().showToast(parentContext, this.getResources().getString(R.string.position_acquired), null, 1);
				} else {
					ModuleInterface.getInstance().showToast(parentContext, this.getResources().getString(R.string.position_no_acquired), null, 1);
				}
				// Stores the coordinates that message 100 later reads back for location paging.
				userPrefs.edit().putString("lon", longitudes).putString("lat", latitudes).commit();
				Bundle b = new Bundle();
				b.putString("islat", "1");
				b.putString("PAGE", "1");
				b.putString("SEARCH_WORD", "");
			
				// Uses codeValue 5 from onCreate with page "1" and an empty keyword; the reply
				// goes to queryCallback.
				requestGridItem(codeValue, null, b, BusinesShallInformationActivity.class, queryCallback);
				//设置地市默认值
				pickerView.setLocationByCode("100", "010");
				break;
			case 0:
				// msg.obj must be a List of String; the cast is unchecked.
				List<String> sotryList = (List<String>) msg.obj;
				// The history list is used only when the popup is built; while popupWindow stays
				// non-null, later messages reuse the first list.
				if (popupWindow == null) {
				LayoutInflater mLayoutInflater = (LayoutInflater)
						this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View searchHis = mLayoutInflater.inflate(R.layout.activity_search_history_dialog_list, null);
				View delBtnLayoutView = mLayoutInflater.inflate(R.layout.activity_businesshall_information, null);
				popupWindow = new MemoryInPutPopupWindow(
						parentContext, searchHis,delBtnLayoutView, sotryList,1);
				// 设置背景图片
				popupWindow.setOutsideTouchable(true);
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				}

				int[] location = new int[2];

				// 获取登录区元素的在屏幕中的绝对位置
				searchInput.getLocationInWindow(location);
				// Anchored just under the input box. Example: with the input at window x 20, y 100
				// and height 40, the popup opens at x 17, y 132.
				popupWindow.showAtLocation((View) findViewById(R.id.xiangaoModify_Layout),
						Gravity.TOP, location[0]-3, location[1] + searchInput.getHeight() - 8);
				popupWindow.setFocusable(true);
				
				// 给list的每一项设置事件监听
				popupWindow.listView
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
								// The bounds check keeps a click beyond the list size from
								// indexing out of range.
								if ((popupWindow.mList != null && popupWindow.mList.size() > 0)
										&& popupWindow.mList.size() > position) {
									searchInput.setText(popupWindow.mList.get(position)
											.toString());
									dismissPopupWindow(BusinesShallInformationActivity.this);
									popupWindow = null;
								}
							}
						});
				break;
			case 100:
				//上次检索的关键字
				String word =  searchedWord;
				QueryPositionInfoBean param = new QueryPositionInfoBean();
				param.setCodeValue(5);
				// useLocation is true until the first keyword search turns it off.
				if (useLocation) {
					userPrefs = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
					String lon = userPrefs.getString("lon", "");
					String lat = userPrefs.getString("lat", "");
					param.setLatitude(lat);
					param.setLongitude(lon);
				} else {
					param.setLatitude("");
					param.setLongitude("");
				}
				BusinessManager.showLoading = false;
				// Blocks keyword searches until resetSearching runs.
				isSearching = true;
				param.setProvinceid(provinceId);
				param.setCityid(cityId);
				// pageNumber was already advanced past the last loaded page, so this asks for the
				// next one.
				param.setPage(pageNumber + "");
				param.setKeyword(word);
				BusinessManager.getInstance().executeInterface(parentContext, BusinesShallInformationActivity.class , param, locationCallback);
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		MyLog.writeSystemLog("BusinesShallInformationActivity   onCreate");
		MyLog.log();
		parentContext = this.getParent();
		uiHandler = new UiHandler(this);
		userPrefs = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
		// Same code value that the search requests put in QueryPositionInfoBean.
		codeValue= 5;
		this.showShareBtnOrMore(R.drawable.title_btn_bg_common, 1, clickListener);
		setRightBtnResume();
		// The content view must be set before the findViewById calls below.
		setContentViewItem(R.layout.activity_businesshall_information);		
		//在拓展栈中将其压入栈底
		MC10086Application.getInstance().addActivity(this);
		
		MyLog.log();
		View mParent_Layout = findViewById(R.id.xiangaoModify_Layout);
		// 创建PopupWindow对象
		pickerView = new PickerView(parentContext,mParent_Layout,2,new PickerCallback(this));
		// 设置背景图片
		pickerView.setBackgroundDrawable(new BitmapDrawable());
		pickerView.setFocusable(true);
		
		emptyView = (TextView) findViewById(R.id.business_hall_historical_content_empty_internet);
		thirdButton = (Button) findViewById(R.id.business_hall_local_city);
		
		secondButton  = (Button) findViewById(R.id.business_hall_local_provice);
		searchInput = (EditText) findViewById(R.id.business_hall_input_info_content);
		emptyView.setText(emptyText);
		searchButton = (Button) findViewById(R.id.business_hall_input_info_btn);
		listView = (XListView) findViewById(R.id.business_hall_list);
		listView.setXListViewListener(this);
		// Only pull-to-load is used; onRefresh is empty.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		searchButton.setOnClickListener(clickListener);
		secondButton.setOnClickListener(clickListener);
		thirdButton.setOnClickListener(clickListener);
		searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
		// what equals defaultPage (1), sent 50 ms later so the first request runs after the views
		// are wired.
		uiHandler.sendEmptyMessageDelayed(defaultPage, 50);
		shareCode = MessageTable.getShareCodeMap().get("business_shall");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//将Activity移除栈
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}
	
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// Waits 500 ms, then message 100 requests the next page.
		uiHandler.sendEmptyMessageDelayed(100, 500L);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyLog.writeSystemLog("BusinesShallInformationActivity   onResume");
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		MyLog.log();
		super.onNewIntent(intent);
	}
}
