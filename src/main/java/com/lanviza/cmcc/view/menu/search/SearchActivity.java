/*
 * Runs the search screen, which switches between four panels: hot keywords with history, typing,
 * results, and no results. The current panel is tracked in nowShowWherelayout. On create it asks
 * SearchPresenter for hot keywords and history, and the presenter answers through
 * setHotSearchData, setHistorySearchData, setResData and the failure callbacks. Typing toggles the
 * delete and done buttons, caps the input length, and uses an autocomplete adapter built from the
 * hot keywords. Pressing done, or tapping a hot keyword or a history item, starts a search and
 * sets isSearching; setResData acts only while that flag is true. The back key steps back through
 * the panels before leaving.
 */
package com.lanviza.cmcc.view.menu.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.menu.db.SearchHistory;
import com.lanviza.cmcc.beans.menu.search.HotSearchDataRes;
import com.lanviza.cmcc.beans.menu.search.HotSearchRes;
import com.lanviza.cmcc.beans.menu.search.SearchDataRes;
import com.lanviza.cmcc.beans.menu.search.SearchItemRes;
import com.lanviza.cmcc.beans.menu.search.SearhArrayRes;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.menu.SearchPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.tools.DipUtil;
import com.lanviza.lib.view.MyGridView;
import com.lanviza.lib.view.MyListView;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索Activity类
 * 
 */
public class SearchActivity extends UIDetailActivity implements TextWatcher,
		DeleteSearchHistoryInf, SearchInf {
	/**
	 * Panel codes passed to setLayoutVisible and compared in onBackPressed.
	 */
	public static final int HOTLAYOUT = 0;
	public static final int KEYWORDSLAYOUT = 1;
	public static final int RESLAYOUT = 2;
	public static final int RESLAYOUTNODATA = 3;
	/** 输入框 **/
	AutoCompleteTextView searchTextEdt = null;
	/** 删除关键搜索词 **/
	private Button searchDeletebtn = null;
	/** 删除全部历史 **/
	private View searchHistoryBtn = null;
	/** 完成 **/
	private Button searchDonebtn = null;
	/** 热门搜索View **/
	private MyGridView hotSearchgrid = null;
	/** 历史搜索View **/
	private MyListView historySearchlist = null;
	/** 显示搜索结果的layout **/
	private LinearLayout searchReslayout = null;
	/** 没有数据的layout **/
	private LinearLayout SearchReslayoutnoData = null;
	/** 无搜索结果的view **/
	private SearchNodataView SearchNoData = null;
	/** 热门搜索view **/
	private View searchHotLayout = null;
	/**
	 * Hidden whenever history is null or empty, or after all of it is deleted.
	 */
	private View searchHistorylayout = null;
	/** 搜索Presenter **/
	private SearchPresenter searchPresenter = null;
	/**
	 * Sent unchanged with every search request; no shown code changes page from 1.
	 */
	private int page = 1;
	private int unit = 20;
	/** 是否正在搜索 **/
	private boolean isSearching = false;
	/** 当前显示模块 **/
	private int nowShowWherelayout = HOTLAYOUT;
	/** 搜索关键词 **/
	private String searchKey = "";
	/**
	 * Makes the first text change move the caret to the end of the text.
	 */
	private boolean onceLoad = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		searchPresenter = new SearchPresenter(this);
		// 开始加载数据
		startLoadHotsearchData();
		SearchNoData = new SearchNodataView(this);
		showPage();
	}

	private void initViews() {
		setContentViewItem(R.layout.activity_search_main);
		searchTextEdt = (AutoCompleteTextView) findViewById(R.id.seach_view);
		searchTextEdt.setDropDownBackgroundResource(R.color.white);
		searchDeletebtn = (Button) findViewById(R.id.search_delete);
		searchHistoryBtn = findViewById(R.id.search_deleteall);
		searchDonebtn = (Button) findViewById(R.id.search_done);
		searchHotLayout = findViewById(R.id.search_hotlayout);
		searchReslayout = (LinearLayout) findViewById(R.id.search_reslayout);
		SearchReslayoutnoData = (LinearLayout) findViewById(R.id.search_reslayout_nodata);
		searchHistorylayout = findViewById(R.id.search_history);
		hotSearchgrid = (MyGridView) findViewById(R.id.hotsearch_content);
		historySearchlist = (MyListView) findViewById(R.id.historysearch_content);
		setListener();
		setPageName(mContext.getResources().getString(R.string.search_string));
		titleBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * 改变删除键的状态
	 */
	private void changViewVisible(int disVisNum) {
		searchDeletebtn.setVisibility(disVisNum);
		searchDonebtn.setVisibility(disVisNum);
	}

	private void setListener() {
		searchTextEdt.addTextChangedListener(this);
		searchDeletebtn.setOnClickListener(this);
		searchDonebtn.setOnClickListener(this);
		searchHistoryBtn.setOnClickListener(this);
	}

	private void startLoadHotsearchData() {
		searchPresenter.getHotSearchData();// 获取热门关键词
		searchPresenter.getSearchHistory();// 获取历史
	}

	/**
	 * 关键词搜索
	 */
	private void startSearch() {
		// The text is trimmed, and an empty key is still sent as a request.
		searchKey = searchTextEdt.getText().toString().trim();
		searchPresenter.getSearchResData(searchKey, page, unit);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		showProgressBar();
		isSearching = true;
	}

	/**
	 * 热点搜索
	 */
	final void startSearch(String keys) {
		searchKey = keys;
		searchPresenter.getSearchResData(keys, page, unit);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		showProgressBar();
		isSearching = true;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Whitespace-only input counts as empty. The buttons are hidden, the hot panel is shown,
		// and history is fetched again so that deletions show.
		if (s.toString().trim().length() == 0) {
			changViewVisible(View.GONE);
			setLayoutVisible(HOTLAYOUT);
			searchPresenter.getSearchHistory();// 获取历史
		} else {
			changViewVisible(View.VISIBLE);
			setLayoutVisible(KEYWORDSLAYOUT);
		}
		check(s, 40);
	}

	/**
	 * Caps the text at referCount width units. Each char from 0 to 127 equals its own byte cast
	 * and counts 1; any other char counts 2. With referCount 40, forty ASCII characters fit, and
	 * so do twenty wide ones. A 21st wide char brings len to 42 at i = 20, so the text is cut to
	 * its first 20 characters.
	 */
	private void check(CharSequence s, int referCount) {
		char[] tmp = searchTextEdt.getText().toString().toCharArray();
		if (onceLoad) {
			searchTextEdt.setSelection(s.length());
			onceLoad = false;
		}
		char temp;
		for (int len = 0, i = 0; i < tmp.length; i++) {
			temp = tmp[i];
			if (temp == (byte) temp)
				len += 1;
			else
				len += 2;
			if (len > referCount) {
				int start2 = Selection.getSelectionEnd(searchTextEdt.getText());
				s = searchTextEdt.getText().toString().substring(0, i);
				// This setText runs onTextChanged and check again on the shorter text, which then
				// passes.
				searchTextEdt.setText(s);
				Editable etext = searchTextEdt.getText();
				int len2 = etext.length();
				// Puts the caret back where it was, clamped to the new length.
				Selection.setSelection(etext, start2 > len2 ? len2 : start2);
				break;
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.search_delete:
			// Clearing the text runs onTextChanged, which returns the screen to the hot panel.
			searchTextEdt.setText("");
			break;
		case R.id.search_done:
			startSearch();
			break;
		case R.id.search_deleteall:
			deltetAllHistory();// 删除全部历史
			break;
		}
	}

	@Override
	public void setHotSearchData(Object data) {
		ArrayList<HotSearchRes> list = new ArrayList<HotSearchRes>();
		ArrayList<HotSearchRes> data2 = (ArrayList<HotSearchRes>) ((HotSearchDataRes) data)
				.getSearchList();
		if (data2 != null) {
			// The grid shows only the first nine hot keywords.
			if (data2.size() > 9) {
				for (int i = 0; i < 9; i++) {
					list.add(data2.get(i));
				}
			} else {
				list = data2;
			}
			HotSearchAdapter adapger = new HotSearchAdapter(list, this);
			hotSearchgrid.setAdapter(adapger);
			hotSearchgrid
					.setOnItemClickListener(new GridView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View v,
								int position, long id) {
							String s = ((HotSearchRes) parent.getAdapter()
									.getItem(position)).getSearchKey().trim();
							startSearch(s);
							// setText here runs onTextChanged, which switches to the typing panel
							// until setResData shows the results.
							searchTextEdt.setText(s);
							searchTextEdt.setSelection(searchTextEdt.getText()
									.length());// 光标
						}
					});
			setLayoutVisible(HOTLAYOUT);
			// Autocomplete gets the full keyword list, not just the nine shown in the grid.
			setkeyWordsSearchData(data2);// 提取热门关键词做。
		}
	}

	@Override
	public void setHistorySearchData(Object data) {
		if (data != null) {
			List<SearchHistory> historySearchList = (List<SearchHistory>) data;
			if (historySearchList.size() > 0) {
				SearchHistoryAdapter searchAdapger = new SearchHistoryAdapter(
						historySearchList, this);
				historySearchlist.setAdapter(searchAdapger);
				historySearchlist
						.setOnItemClickListener(new ListView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								String s = ((SearchHistory) parent.getAdapter()
										.getItem(position))
										.getSearchContent();
								startSearch(s.trim());
								searchTextEdt.setText(s.trim());
								searchTextEdt.setSelection(searchTextEdt
										.getText().length());// 光标
							}
						});
				searchHistorylayout.setVisibility(View.VISIBLE);
			} else {
				searchHistorylayout.setVisibility(View.GONE);
			}
		} else {
			searchHistorylayout.setVisibility(View.GONE);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setkeyWordsSearchData(Object data) {
		ArrayList<HotSearchRes> data2 = (ArrayList<HotSearchRes>) data;
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < data2.size(); i++) {
			list.add(data2.get(i).getSearchKey());
		}
		MyFilterAdapter<String> aaa = new MyFilterAdapter<String>(this,
				R.layout.year_textview, R.id.year_text, list);
		// The suggestion dropdown can open after a single character.
		searchTextEdt.setThreshold(1);
		searchTextEdt.setAdapter(aaa);
	}

	@Override
	public void setResData(Object data) {
		// A response that arrives after the search ended, for example after back was pressed, is
		// ignored.
		if (isSearching) {
			if (data != null) {
				// Old results are cleared. The first child becomes a count header whose text is
				// set after the loop.
				searchReslayout.removeAllViewsInLayout();
				TextView txtview = new TextView(this);
				txtview.setTextColor(getResources().getColor(R.color.grey9));
				txtview.setTextSize(12.5f);
				int padding = DipUtil.Dp2px(this, 10);
				txtview.setPadding(padding, 0, 0, padding);
				searchReslayout.addView(txtview);

				SearchDataRes resdata = (SearchDataRes) data;
				if (resdata.getTypeList() != null
						&& resdata.getTypeList().size() > 0) {
					List<SearhArrayRes> list = resdata.getTypeList();
					int addnum = 0;
					for (int i = 0; i < list.size(); i++) {
						int type = list.get(i).getSearchType();
						List<SearchItemRes> list1 = list.get(i)
								.getSearchInfo();
						// Counts items across all types; for example, types with 3 and 4 items
						// give 7.
						addnum += list1.size();
						// 生成调转页面。
						addResView(searchReslayout, type, list1);
					}
					txtview.setText(mContext.getResources()
							.getString(R.string.search_find)
							+ addnum
							+ mContext.getResources().getString(
									R.string.search_find_unit));// 显示搜索了多少个提示语
					setLayoutVisible(RESLAYOUT);
				} else {
					setLayoutVisible(RESLAYOUTNODATA);
					showNodata(SearchReslayoutnoData);
				}

			} else {
				setLayoutVisible(RESLAYOUTNODATA);
				showNodata(SearchReslayoutnoData);
			}
			showPage();
			// Clearing the flag makes any later response be ignored.
			isSearching = false;
		}
	}

	/**
	 * 显示无数据采
	 * 
	 * @param layout
	 */
	private void showNodata(LinearLayout layout) {
		layout.removeAllViewsInLayout();
		View nodata = SearchNoData.create();
		layout.addView(nodata);
		// The key is set after create() has built the view.
		SearchNoData.setSearchContent(searchKey);
	}

	/**
	 * 生成结果view，并添加到搜索结果LinearLayout上。
	 * 
	 * @param root
	 * @param type
	 * @param list
	 */
	private void addResView(LinearLayout root, int type,
			List<SearchItemRes> list) {
		SearchResAdapter adaper = new SearchResAdapter(type,
				(ArrayList<SearchItemRes>) list, this);
		SearchResView resView = new SearchResView(this, adaper,
				new SearchResItemclicklistener(this), type);
		root.addView(resView.createResView());
	}

	@Override
	public void onHttpFailure(String messg, String errorCode) {
		// Ends the search, returns to the hot panel, and shows errorCode in a long toast.
		showPage();
		isSearching = false;
		setLayoutVisible(HOTLAYOUT);
		ModuleInterface.getInstance().showToast(this, errorCode, Toast.LENGTH_LONG);
	}

	@Override
	public void onFailureShowDialog(String messg, String errorCode) {
		// The load error is shown only when TipUtil does not handle the message as a dialog.
		if (TipUtil.getInstant().judgeType(this, messg, errorCode) != TipUtil.INDIALOG) {
			showLoadError();
		}
	}

	@Override
	public void onFailureShowPage(String messg, String errorCode) {
		
	}

	/**
	 * 显示隐藏layout
	 */
	private void setLayoutVisible(int flag) {
		// Only one container is visible per panel, except the typing panel, which hides all three
		// so only the field and its dropdown remain.
		switch (flag) {
		case HOTLAYOUT:
			nowShowWherelayout = HOTLAYOUT;
			searchReslayout.setVisibility(View.GONE);
			searchHotLayout.setVisibility(View.VISIBLE);
			SearchReslayoutnoData.setVisibility(View.GONE);
			break;
		case KEYWORDSLAYOUT:
			nowShowWherelayout = KEYWORDSLAYOUT;
			searchReslayout.setVisibility(View.GONE);
			searchHotLayout.setVisibility(View.GONE);
			SearchReslayoutnoData.setVisibility(View.GONE);
			break;
		case RESLAYOUT:
			nowShowWherelayout = RESLAYOUT;
			searchReslayout.setVisibility(View.VISIBLE);
			searchHotLayout.setVisibility(View.GONE);
			SearchReslayoutnoData.setVisibility(View.GONE);
			break;
		case RESLAYOUTNODATA:
			nowShowWherelayout = RESLAYOUTNODATA;
			searchReslayout.setVisibility(View.GONE);
			searchHotLayout.setVisibility(View.GONE);
			SearchReslayoutnoData.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * 删除全部历史
	 */
	private void deltetAllHistory() {
		searchPresenter.deleteAllHistory();
		// The section is hidden right away rather than waiting for history to reload.
		dismissHistoryLayout();
	}

	@Override
	public void deleteHistory(String content) {
		// A null entry is ignored.
		if (content != null) {
			searchPresenter.deleteSearchHistory(content);
		}
	}

	@Override
	public void dismissHistoryLayout() {
		searchHistorylayout.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		// 1）判断是否在搜索，如果是则取消搜索回到之前的样式。
		if (isSearching) {
			isSearching = false;
			showPage();
			// 2）判断显示页面，如果是RESLAYOUT（搜索结果） 就跳回到热门搜索
		} else {
			switch (nowShowWherelayout) {
			case HOTLAYOUT:
				super.onBackPressed();
				break;
			case KEYWORDSLAYOUT:
				setLayoutVisible(HOTLAYOUT);
				break;
			case RESLAYOUT:
				setLayoutVisible(HOTLAYOUT);
				break;
			case RESLAYOUTNODATA:
				setLayoutVisible(RESLAYOUT);
				break;
			}
		}
		// Clearing the field runs onTextChanged, which shows the hot panel and reloads history, so
		// that panel ends up visible after any branch above.
		searchTextEdt.setText("");
		searchTextEdt.setSelection(searchTextEdt.getText().length());// 光标
	}
}
