/*
 * Lists WLAN hotspots from paged server requests of 20 records. It also offers a keyword search
 * with a suggestion popup under the search box, and a tap on a row opens
 * WlanInformationDetailActivity. onCreate posts message 1; that case in onMessage saves the
 * current coordinates and sends the first location-based request. Keyword searches go out through
 * searchHotspots and return through onKeywordSearchResult into showHotspotPage, while pull-to-load
 * posts message 100 to request page currentPage with the last keyword. currentPage, totalPages,
 * loadingNew and searching are shared by these paths, and hotspotList is the same object the
 * adapter reads, so the screen changes only when that list is replaced or extended and the adapter
 * is notified.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.AppConstants;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.mc10086.tools.BehaviorReporter;
import com.mivatix.android.mc10086.view.MemoryInPutPopupWindow;
import com.mivatix.android.mc10086.view.pickerview.PickerView;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.wlanhotspot.WlanHotspotEnterInfoBean;
import com.mivatix.android.userdef.wlanhotspot.WlanHotspotListItemBean;
import com.mivatix.android.userdef.wlanhotspot.WlanHotspotRetDataBean;
import com.lanviza.lib.tools.DebugLog;
import com.lanviza.lib.tools.DisplayUtil;
import com.lanviza.lib.view.xlistview.IXListViewListener;
import com.lanviza.lib.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WlanInformationActivity extends CommonActivity implements IXListViewListener{
	
	XListView hotspotListView = null;
	/**
	 * Set to the parent activity in onCreate, not this one; the picker, popup, toasts and requests
	 * all use it.
	 */
	Context context;
	private MyAdapter adapter = null;
	private Button searchButton = null;
	List<WlanHotspotListItemBean> hotspotList = new ArrayList<WlanHotspotListItemBean>();
	EditText keywordInput = null;
	/**
	 * When true, load-more requests send the coordinates saved in preferences; searchHotspots sets
	 * it false and nothing shown sets it back.
	 */
	private boolean useLocation = true;
	/**
	 * Tells showHotspotList to replace hotspotList instead of appending; set by searchHotspots and
	 * cleared once a list is shown.
	 */
	private boolean loadingNew = false;
	/**
	 * Keyword resent with every load-more page; empty until a search runs, and null after
	 * searchWithoutKeyword.
	 */
	private String searchedKeyword = "";
	/**
	 * Number of the next page to request, starting at 1; raised after a page is shown and reset to
	 * 1 by searchHotspots.
	 */
	int currentPage = 1;
	/**
	 * Page count derived from the server's total count in showHotspotPage; 0 until a count
	 * arrives.
	 */
	private int totalPages = 0;
	private TextView emptyView = null;
	private Button firstButton = null;
	private Button secondButton = null;
	PickerView pickerView = null;
	private int codeValue;
	private final int fromFlag = 2;
	WlanInformationHandler handler = null;
	private SharedPreferences preferences;
	/**
	 * While true, searchByKeyword and searchHotspots do nothing; case 100 sets it and
	 * resetSearching clears it.
	 */
	boolean searching = false;
	String emptyText = "无搜索结果";
	/**
	 * Load-more requests go out only when this is 0, and pull-to-load stays on only in that state;
	 * it starts at -1.
	 */
	int loadState = -1;
	/**
	 * Built lazily by message 0 and set back to null after an entry is picked, so the next message
	 * 0 builds a fresh popup with the new list.
	 */
	public MemoryInPutPopupWindow popupWindow = null;

	public WlanInformationActivity() {
	}

	/**
	 * Receives the result of the first location-based request sent by message 1.
	 */
	ICallBack gridCallBack = new HotspotListCallBack(this);

	OnClickListener clickListener = new WlanSearchClickListener(this);

	/**
	 * Receives keyword search results started by searchHotspots.
	 */
	private final ICallBack searchCallBack = new KeywordSearchCallBack(this);

	/**
	 * Receives load-more page results requested from message 100.
	 */
	ICallBack shallCallBack = new LoadMoreCallBack(this);
	
	/**
	 * Region codes sent with every search; fillLocationDefaults fills them when missing and each
	 * keyword search response overwrites them.
	 */
	String provinceCode;
	String cityCode;

	/**
	 * Builds the layout, a region picker anchored to the scroll view, and a list with
	 * pull-to-refresh off and pull-to-load on; the first request is not sent here but deferred by
	 * posting message 1 after 50 ms.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.info("BusinesShallInformationActivity   onCreate");
		DebugLog.trace();
		context = this.getParent();
		handler = new WlanInformationHandler(this);
		preferences = this.getSharedPreferences("USER_INFORMATION",
				Context.MODE_PRIVATE);
		codeValue = Integer.valueOf(90);
		showShareBtnOrMore(R.drawable.location_search, 2,
				R.drawable.location_collect, 1, clickListener, true, true);
		setRightBtnResume();
		setContentViewItem(R.layout.wlaninformation);
		MC10086Application.getInstance().addActivity(this);
		DebugLog.trace();
		final View parent = findViewById(R.id.rollView_wlan_find);
		this.pickerView = new PickerView(context, parent, 5,
				new PickerChangeListener(this));
		this.pickerView.setBackgroundDrawable(new BitmapDrawable());
		this.pickerView.setFocusable(true);
		emptyView = (TextView) findViewById(R.id.emptyView);
		secondButton = (Button) findViewById(R.id.secondButton);
		firstButton = (Button) findViewById(R.id.firstButton);
		keywordInput = (EditText) findViewById(R.id.keywordInput);
		emptyView.setText(emptyText);
		searchButton = (Button) findViewById(R.id.searchButton);
		hotspotListView = (XListView) findViewById(R.id.hotspotList);
		hotspotListView.setXListViewListener(this);
		hotspotListView.setPullRefreshEnable(false);
		hotspotListView.setPullLoadEnable(true);
		searchButton.setOnClickListener(clickListener);

		firstButton.setOnClickListener(clickListener);

		secondButton.setOnClickListener(clickListener);

		keywordInput.setOnFocusChangeListener(new WlanSearchFocusListener(this));

		handler.sendEmptyMessageDelayed(1, 50);
		shareCode = MessageTable.getCodeMap().get("wlan");
	}

	/**
	 * Dispatches on msg.what: 0 shows the suggestion popup, 1 restores the title bar and sends the
	 * first request, 100 sends the next page request, and any other code is ignored.
	 */
	public final void onMessage(Message msg_in) {
		switch (msg_in.what) {
		case 0:
			// msg.obj must be a List of popup entries; it is only used when the popup is first
			// built, so an existing popup keeps its earlier list.
			List plist = (List) msg_in.obj;
			if (null == popupWindow) {
				LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View contentView = mInflater.inflate(
						R.layout.color_pick_popwindow, null);
				View parent = mInflater.inflate(R.layout.wlaninformation, null);
				popupWindow = new MemoryInPutPopupWindow(context, contentView, parent, plist, 2);
				popupWindow.setOutsideTouchable(true);

				popupWindow.setBackgroundDrawable(new BitmapDrawable());
			}
			// Places the popup under the keyword box, 3 px left of it and 8 px above its bottom
			// edge: a box at y 200 with height 40 gives y 232.
			int[] location = new int[2];
			keywordInput.getLocationInWindow(location);
			popupWindow.showAtLocation((View) findViewById(R.id.rollView_wlan_find),
					Gravity.TOP, location[0] - 3, location[1]
							+ keywordInput.getHeight() - 8);
			popupWindow.setFocusable(true);
			popupWindow.listView
					.setOnItemClickListener(new OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							// Rejects a position beyond the current entries; a valid pick copies
							// the entry into the keyword box and drops the popup so it is rebuilt
							// next time.
							if (popupWindow.mList != null
									&& popupWindow.mList.size() > 0
									&& popupWindow.mList.size() > position) {
								keywordInput.setText(popupWindow.mList.get(
										position).toString());
								dismissPopupWindow();
								popupWindow = null;
							}

						}
					});

			break;
		case 1:
			btnRight_rel.setVisibility(View.VISIBLE);
			setShareBtnResume(this.getParent(), getString(R.string.wlan_title));
			setRightBtnResume();
			rightBtn.setBackgroundResource(R.drawable.location_search);
			rightBtn.setOnClickListener(clickListener);

			keywordInput.setHint(getString(R.string.wlan_search_hint));
			setPageName(getString(R.string.wlan_title));
			DebugLog.debug("setOnItemSelectedListener   is begin");
			// latitudes and longitudes come from the parent class; one of two notices is shown
			// depending on whether both are non-empty, and both are saved under lon and lat for
			// load-more requests.
			if (!"".equals(latitudes) && !"".equals(longitudes)) {
				ModuleInterface.getInstance().showToast(context,
						this.getResources().getString(R.string.wlan_notice_1),
						null, 1);
			} else {
				ModuleInterface.getInstance().showToast(context,
						this.getResources().getString(R.string.wlan_notice_2),
						null, 1);
			}
			preferences.edit().putString("lon", longitudes)
					.putString("lat", latitudes).commit();
			// First request: page 1, empty keyword and islat set to 1, answered through
			// gridCallBack.
			Bundle bundle = new Bundle();
			bundle.putString("islat", "1");
			bundle.putString("PAGE", String.valueOf(1));
			bundle.putString("SEARCH_WORD", "");
			requestGridItem(codeValue, null, bundle, WlanInformationActivity.class, gridCallBack);
			this.pickerView.setLocationByCode("100", "110000");
			break;
		case 100:
			// Any other loadState drops the delayed load-more message without a request.
			if (loadState ==0) {
				String keyword = searchedKeyword;
				WlanHotspotEnterInfoBean enterInfo = new WlanHotspotEnterInfoBean();
				enterInfo.setCodeValue(codeValue);

				// Before any keyword search the saved coordinates are reread from preferences;
				// after one, both are sent empty.
				if (useLocation) {
					preferences = getSharedPreferences(
							"USER_INFORMATION", MODE_PRIVATE);
					String longitude = preferences.getString("lon", "");
					String latitude = preferences.getString("lat", "");
					enterInfo.setLatitude(latitude);
					enterInfo.setLongitude(longitude);
				} else {
					enterInfo.setLatitude("");
					enterInfo.setLongitude("");
				}

				// Turns off BusinessManager caching and marks a request in flight, blocking
				// keyword searches until resetSearching runs.
				BusinessManager.cacheEnabled = false;
				searching = true;
				// Page size 20 must match the divisor used for the page count in showHotspotPage.
				enterInfo.setUnit("20");

				fillLocationDefaults();
				enterInfo.setProvince_code(provinceCode);
				enterInfo.setCity_code(this.cityCode);
				enterInfo.setCurrentPage(String.valueOf(currentPage));
				enterInfo.setKeyWord(keyword);
				enterInfo.setSysType(DisplayUtil.getSysType(context));
				enterInfo.setMapType("2");
				BusinessManager.getInstance().executeInterface(context,
						BusinesShallInformationActivity.class, enterInfo,
						shallCallBack);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Only acts when either code is missing or the province is 9999: logged-in users get the
	 * inherited provinceid and wlanCityCode, others 100 and 110000. Valid codes are left
	 * untouched.
	 */
	private void fillLocationDefaults() {
		if(provinceCode == null || "".equals(provinceCode) || "9999".equals(provinceCode) || cityCode==null || "".equals(cityCode)){
			if(islogin){
				provinceCode = provinceid;
				cityCode = wlanCityCode;
			}else{
				provinceCode = "100";
				cityCode = "110000";
			}
		}
	}

	/**
	 * Records the keyword through BehaviorReporter and starts the search; blank or whitespace-only
	 * input, and calls while searching is set, do nothing.
	 */
	void searchByKeyword() {
		if (!searching) {
			String keyword = keywordInput.getText().toString();
			if (keyword != null && !keyword.trim().equals("")) {
				BehaviorReporter.saveSearchRecord(context,
						AppConstants.RECORD_TYPE_WLAN, null,
						keywordInput.getText().toString(),
						AppConstants.RECORD_SOURCE_WLAN);
				searchHotspots(keyword);
			}
		}
	}

	/**
	 * data must be a WlanHotspotRetDataBean or the cast fails. The response's province and city
	 * replace the stored codes, falling back to 100 and 110000 when empty, and the picker moves to
	 * them before the page is shown.
	 */
	void onKeywordSearchResult(NormalRetDataBean data) {
		WlanHotspotRetDataBean response = (WlanHotspotRetDataBean) data;
		provinceCode = response.getProvinceId();
		cityCode = response.getCityId();
		if (provinceCode == null || "".equals(provinceCode)) {
			provinceCode = "100";
		}
		if (cityCode == null || "".equals(cityCode)) {
			cityCode = "110000";
		}
		this.pickerView.setLocationByCode(provinceCode, cityCode);
		showHotspotPage(response);
	}

	/**
	 * Starts a fresh search at page 1 with location off and loadingNew set, so its results replace
	 * the current list; the word, even null, is sent as the keyword unchanged.
	 */
	void searchHotspots(String word) {
		if (!searching) {
			currentPage = 1;
			useLocation = false;
			loadingNew = true;
			searchedKeyword = word;
			WlanHotspotEnterInfoBean enterInfo = new WlanHotspotEnterInfoBean();
			enterInfo.setCodeValue(90);
			enterInfo.setCurrentPage(String.valueOf(currentPage));
			enterInfo.setLatitude("");
			enterInfo.setLongitude("");
		
			fillLocationDefaults();
			enterInfo.setProvince_code(provinceCode);
			enterInfo.setCity_code(this.cityCode);
			enterInfo.setKeyWord(word);
			enterInfo.setUnit("20");
			enterInfo.setSysType(DisplayUtil.getSysType(context));
			enterInfo.setMapType("2");
			BusinessManager.getInstance().executeInterface(context,
					WlanInformationActivity.class, enterInfo, searchCallBack);
		}
	}

	/**
	 * A null or empty page hides the list and shows the empty view but leaves hotspotList
	 * unchanged. adapter must already exist, since every call re-points it at hotspotList and
	 * refreshes it.
	 */
	private void showHotspotList(List<WlanHotspotListItemBean> hotpots) {
		DebugLog.trace();
		if (hotpots == null || hotpots.size() == 0) {
			hotspotListView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			hotspotListView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			if (loadingNew) {
				loadingNew = false;
				// Clearing empties the old list object, which the adapter still holds until
				// setItems below re-points it.
				hotspotList.clear();
				hotspotList = hotpots;

			} else {
				for (int i = 0; i < hotpots.size(); i++) {
					WlanHotspotListItemBean shallStore = hotpots.get(i);
					hotspotList.add(shallStore);
				}
			}
		}
		adapter.setItems(hotspotList);
		adapter.notifyDataSetChanged();
	
	}

	/**
	 * The list view position runs one ahead of hotspotList, so position 1 opens the first hotspot,
	 * passed to the detail screen under ResponseData.
	 */
	OnItemClickListener hotspotClickListener = new OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("ResponseData",
					(Serializable) hotspotList.get(position - 1));
			ModuleInterface.getInstance().startActivity(context, WlanInformationDetailActivity.class, bundle);
		}
	};
	/**
	 * Turns pull-to-load off once currentPage, the next page to request, passes totalPages: with 3
	 * pages, currentPage is 4 after page 3 is shown, so loading stops.
	 */
	final void updateLoadMore() {

		if(currentPage  >= totalPages + 1) {
			hotspotListView.setPullLoadEnable(false);
		} else {
			hotspotListView.setPullLoadEnable(true);
		}
	}

	/**
	 * currentPage advances only when the page has items, and the pull-to-load state is rechecked
	 * whether or not anything arrived.
	 */
	void appendHotspotPage(WlanHotspotRetDataBean response) {
		if (response != null) {
			List<WlanHotspotListItemBean> list = response.getHotspotList();
			if (list != null && list.size() > 0) {
				currentPage++;
				showHotspotList(list);
			}
		}
		updateLoadMore();
	}

	void resetSearching() {
		searching = false;
	}

	void searchWithoutKeyword() {
		searchHotspots(null);
	}

	/**
	 * Dismisses only a showing popup and leaves popupWindow set; the item click handler clears it
	 * itself.
	 */
	void dismissPopupWindow() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.setFocusable(false);
			popupWindow.dismiss();
		}
	}

	/**
	 * Unregisters from the application's activity list joined in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		DebugLog.info("BusinesShallInformationActivity   onResume");
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		DebugLog.trace();
		super.onNewIntent(intent);
	}

	/**
	 * Pull-to-refresh is disabled in onCreate, so there is nothing to do here.
	 */
	@Override
	public void onRefresh() {

	}

	/**
	 * Defers the next-page request by posting message 100 after 500 ms, which case 100 in
	 * onMessage handles.
	 */
	@Override
	public void onLoadMore() {
		handler.sendEmptyMessageDelayed(100, 500);
	}
	
	/**
	 * A null response shows the empty view only when nothing is listed yet. Otherwise currentPage
	 * advances even for an empty page, and totalPages is recomputed whenever a count is present.
	 */
	void showHotspotPage(WlanHotspotRetDataBean response) {
		if (response != null) {
			currentPage++;
			List<WlanHotspotListItemBean> list = response.getHotspotList();
			String totalCountStr = response.getTotalCount();
			if(totalCountStr!=null && !"".equals(totalCountStr)){
				int totalCount = Integer.parseInt(totalCountStr);
				// Ceiling division by the page size: 45 records give 2 full pages plus 5, so 3
				// pages; 40 give exactly 2. A non-numeric count throws NumberFormatException.
				int pages = totalCount / 20;
				if (totalCount % 20 == 0) {
					totalPages = pages;
				} else {
					totalPages = pages + 1;
				}
			}
			
			
			// With an adapter already set, the page goes through showHotspotList, which replaces
			// or appends according to loadingNew.
			if (adapter != null && !"".equals(adapter)) {
				if (list != null && list.size() > 0) {
					showHotspotList(list);
				} else {
					hotspotListView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				}
			} else if (list != null && list.size() > 0) {
				DebugLog.trace();
				if (list != null && list.size() != 0) {
					hotspotListView.setVisibility(View.VISIBLE);
					emptyView.setVisibility(View.GONE);
					loadingNew = false;
					hotspotList = list;
				} else {
					hotspotListView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				}
				adapter = new MyAdapter(this, context, hotspotList);
				adapter.setItems(hotspotList);
				hotspotListView.setAdapter(adapter);
				hotspotListView.setItemsCanFocus(false);
				hotspotListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
				hotspotListView.setOnItemClickListener(hotspotClickListener);
			} else {
				hotspotListView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}
			// Pull-to-load stays on only in loadState 0 while pages remain; any other state turns
			// it off.
			if (loadState ==0) {
				updateLoadMore();
			}else if(loadState == 1){
				hotspotListView.setPullLoadEnable(false);
			}else{
				hotspotListView.setPullLoadEnable(false);
			}
		} else {
			if (hotspotList == null || hotspotList.size() <= 0) {
				hotspotListView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Reads rows straight from the list it holds, so changes to the activity's hotspotList appear
	 * after notifyDataSetChanged without copying.
	 */
	public static class MyAdapter extends BaseAdapter {
		private List<WlanHotspotListItemBean> items;
		private final LayoutInflater inflater;
		final WlanInformationActivity activity;

		public MyAdapter(WlanInformationActivity activity1, Context context,
				List<WlanHotspotListItemBean> items) {
			super();
			activity = activity1;
			inflater = LayoutInflater.from(context);
			this.items = items;
		}

		/**
		 * Only swaps the list reference; callers must notify the adapter afterwards.
		 */
		public final void setItems(List<WlanHotspotListItemBean> items) {
			this.items = items;
		}

		public final int getCount() {
			return items.size();
		}

		public final Object getItem(final int i) {
			return null;
		}

		public final long getItemId(final int i) {
			return 0;
		}

		/**
		 * Reuses convertView and its HotspotViewHolder so view lookups happen only on inflation;
		 * even rows use item_a_bg, odd rows item_a_bg2, and each shows name, prefixed address and
		 * distance.
		 */
		public final View getView(final int position, View convertView, ViewGroup parent) {
			DebugLog.trace();
			HotspotViewHolder holder = null;

			if (convertView == null) {
				holder = new HotspotViewHolder(this);
				convertView = inflater.inflate(R.layout.wlan_list_view, null);

				holder.nameView = (TextView) convertView
						.findViewById(R.id.hotspotName);

				holder.addressView = (TextView) convertView
						.findViewById(R.id.hotspotAddress);

				holder.distanceView = (TextView) convertView
						.findViewById(R.id.hotspotDistance);

				convertView.setTag(holder);
			} else {

				holder = (HotspotViewHolder) convertView.getTag();
			}
			if (position % 2 == 0) {
				convertView.setBackgroundResource(R.drawable.item_a_bg);
			} else {
				convertView.setBackgroundResource(R.drawable.item_a_bg2);
			}

			holder.nameView.setText(items.get(position).getName());

			holder.addressView.setText("地址:"
					+ items.get(position).getAddress());

			holder.distanceView.setText(items.get(position).getDIST());
			return convertView;
		}
	}
}
