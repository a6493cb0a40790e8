/*
 * Hosts the search screen: a keyword box and button, a history list, a hot-keyword grid and
 * gallery, and a score-range grid and gallery. Shared state lives in package-private fields that
 * the separate listener classes read and write directly: the history lists, hotKeys, scoreItems,
 * the database, the DAO, the handler and validInput. onCreate wires views to listeners and starts
 * a background load whose result reaches SearchHandler. onResume reloads history and picks between
 * the history and no-history layouts. Keyword listeners call dismissInput, then checkFormat, then
 * buildSearchUrl, in that order.
 */
package com.valvalio.ech.jfmall.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.adapter2.ClickableHotSearchAdapter;
import com.valvalio.ech.jfmall.adapter2.ClickableScoreRangeAdapter;
import com.valvalio.ech.jfmall.adapter2.HotSearchAdapter;
import com.valvalio.ech.jfmall.adapter2.ScoreRangeAdapter;
import com.valvalio.ech.jfmall.adapter2.SearchHistoryAdapter;
import com.valvalio.ech.jfmall.dao.HotKeyDao;
import com.valvalio.ech.jfmall.dao.SearchHotKeyDao;
import com.valvalio.ech.jfmall.database.HistoryDatabase;
import com.valvalio.ech.jfmall.entity.HomeScoreItem;
import com.valvalio.ech.jfmall.entity.SearchHotKey;
import com.valvalio.ech.jfmall.ipu.entity.Record;
import com.valvalio.ech.jfmall.ipu.util.ActivityUtil;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.ipu.view.HorizontalListView;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.utils.InputValidator;
import com.valvalio.ech.jfmall.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面(已经有历史搜索)
 */
public class SearchMenuActivityHasHirstory extends JFMallActivity {

	/**
	 * Sent as pageTitle with every results intent opened from this screen.
	 */
	static final String PAGE_TITLE = "搜索结果";

	ArrayList<String> history = new ArrayList<String>();
	ArrayList<String> resumedHistory = new ArrayList<String>();

	private GridView hotGrid;
	private GridView scoreGrid;
	private HorizontalListView hotGallery;
	private HorizontalListView scoreGallery;

	private Button searchButton;
	private Button cleanButton;
	private ListView historyList;
	private SearchHistoryAdapter historyAdapter;
	EditText searchEdit;
	String keyword;
	/**
	 * Written by checkFormat and read right after by the search listeners; starts true.
	 */
	Boolean validInput = true;
	LinearLayout historyLayout;
	TextView historyTag;
	LinearLayout noHistoryLayout;
	TextView noHistoryTag;
	TextView dividerLine;

	HotKeyDao historyDao;
	/**
	 * Null until SearchHandler receives message 200.
	 */
	ArrayList<SearchHotKey> hotKeys;
	List<HomeScoreItem> scoreItems;
	HotSearchAdapter hotGridAdapter;
	ClickableHotSearchAdapter hotGalleryAdapter;
	/**
	 * Also assigned lazily by CleanHistoryClickListener when it finds this null.
	 */
	HistoryDatabase database;
	Handler handler;


	private SearchHotKeyDao dataLoader;

	/**
	 * Sizes a ListView to show every row without scrolling. It measures each adapter view
	 * unconstrained, then adds the dividers between rows. For example, 3 rows of 40px with 1px
	 * dividers give 40*3 + 1*2 = 122. The adapter measured is the one read from listView.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView, SearchHistoryAdapter searchHistoryAdapter) {
		if(listView == null) return;
		// 获取ListView对应的Adapter
		SearchHistoryAdapter listAdapter = (SearchHistoryAdapter) listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			// measure(0, 0) passes unspecified measure specs, so each row reports its natural
			// height.
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();

		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	/**
	 * Appends the term as given to the base hot-search URL from GlobalUtil; for the term tea the
	 * result is the base followed by &wareName=tea.
	 */
	final String buildSearchUrl(String wareName) {
		StringBuffer buffer = new StringBuffer(GlobalUtil.getInstance(this).getHotSearchUrl());
		buffer.append("&wareName=").append(wareName);
		return buffer.toString();
	}

	/*
	 * 输入框内容格式处理
	 */
	public void checkFormat(String input) {
		
		String filterRegrex = getResources().getString(GeneralUtil.findStringID("jfmall_search_patten"));
		// The pattern accepts only text containing none of # $ % ^ & * _ [ ] { } ; ' " | < > / \
		// and also matches an empty string.
		validInput = InputValidator.checkTextValue("搜索字符", "^[^#$%^&*_\\[\\]{};'\"|<>/\\\\]*$", input, this, false,"1",null);
		if (!this.validInput) {
			// dismissInput hid the cursor before validation, so a rejected keyword gets it back
			// for editing.
			this.searchEdit.setCursorVisible(true);
		}
	}

	// 隐藏输入法并隐藏输入框光标
	public void dismissInput(View view) {
		// Hides the soft keyboard for the window holding the given view and hides the cursor; the
		// search listeners call this before reading the text.
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		this.searchEdit.setCursorVisible(false);
		manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_search_hashirstory"));
		super.onCreate(savedInstanceState);

		// Registers this screen on ActivityUtil's shared stack under its layout name.
		ActivityUtil.getInstance().activity_stack.add(new Record("jfmall_search_hashirstory", this));

		scoreItems = GlobalUtil.getInstance(this).getHomeScoreItems();
		database = HistoryDatabase.getInstance(this);
		historyDao = new HotKeyDao();
		history = historyDao.getHistory(database);
		// Duplicates are dropped, keeping first-seen order, before the list reaches the adapter
		// and HistoryClickListener, so positions match the rows shown.
		history = (ArrayList) ListUtils.removeDuplicateWithOrder(history);
		// 无历史界面、有历史界面
		historyLayout = (LinearLayout) findViewById(GeneralUtil.findID("LinearLayout_HasHirstory"));
		noHistoryLayout = (LinearLayout) findViewById(GeneralUtil.findID("LinearLayout_NoHirstory"));
		hotGridAdapter = new HotSearchAdapter(this);
		hotGalleryAdapter = new ClickableHotSearchAdapter(this);
		hotGallery = (HorizontalListView) findViewById(GeneralUtil.findID("galleryHot"));
		hotGrid = (GridView) findViewById(GeneralUtil.findID("gridViewHot"));
		historyTag = (TextView) findViewById(GeneralUtil.findID("tvHasHirstory_Tag"));
		noHistoryTag = (TextView) findViewById(GeneralUtil.findID("tvNoHirstory_Tag"));
		dividerLine = (TextView) findViewById(GeneralUtil.findID("textViewLine"));
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) hotGallery.getLayoutParams();
		// Exactly one of the two layouts is shown, chosen by whether any history exists.
		if (history.size() > 0) {

			historyLayout.setVisibility(View.VISIBLE);
			noHistoryLayout.setVisibility(View.GONE);

		} else {
			historyLayout.setVisibility(View.GONE);
			noHistoryLayout.setVisibility(View.VISIBLE);
		}
		// Created before the loader is started, since the loader is handed this handler.
		handler = new SearchHandler(this);

		searchEdit = (EditText) findViewById(GeneralUtil.findID("etSearch2"));
		
		/* 监听输入框是否输入换行符Enter */
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));

		//列表
		historyList = (ListView) findViewById(GeneralUtil.findID("mListview"));
		historyAdapter = new SearchHistoryAdapter(this, history);
		historyList.setAdapter(historyAdapter);
		// Sized to its full height so every history row is visible without the list scrolling on
		// its own.
		setListViewHeightBasedOnChildren(historyList,historyAdapter);
		historyList.setOnItemClickListener(new HistoryClickListener(this));
		

		// 搜索按钮
		searchButton = (Button) findViewById(GeneralUtil.findID("btn_Search"));
		searchButton.setOnClickListener(new SearchButtonClickListener(this));
		dataLoader = new SearchHotKeyDao();
		// 开启线程加载并封装热门搜索数据
		dataLoader.loadDataThread(this, hotGridAdapter, handler);
		// 获取控件
		hotGallery = (HorizontalListView) findViewById(GeneralUtil.findID("galleryHot"));
		hotGallery.setAdapter(hotGalleryAdapter);
		hotGallery.setOnItemClickListener(new HotKeyGalleryClickListener(this));
		// 获取控件
		scoreGallery = (HorizontalListView) findViewById(GeneralUtil.findID("galleryScore"));
		ClickableScoreRangeAdapter clickableScoreRangeAdapter = new ClickableScoreRangeAdapter(this, scoreItems);
		scoreGallery.setAdapter(clickableScoreRangeAdapter);
		scoreGallery.setOnItemClickListener(new ScoreGalleryClickListener(this));

		// 开启线程加载并封装热门搜索数据
		dataLoader.loadDataThread(this, hotGridAdapter, handler);
		hotGrid.setAdapter(hotGridAdapter);
		hotGrid.setOnItemClickListener(new HotKeyGridClickListener(this));

		scoreGrid = (GridView) findViewById(GeneralUtil.findID("gridViewScore"));
		ScoreRangeAdapter scoreRangeAdapter = new ScoreRangeAdapter(this, scoreItems);
		scoreGrid.setAdapter(scoreRangeAdapter);
		scoreGrid.setOnItemClickListener(new ScoreGridClickListener(this));

		cleanButton = (Button) findViewById(GeneralUtil.findID("btn_cleanhirstory"));
		cleanButton.setOnClickListener(new CleanHistoryClickListener(this));

	}

	@Override
	protected void onResume() {
		// Clears the box and restores the cursor that dismissInput hid before the results page
		// opened.
		searchEdit.setText(null);
		searchEdit.setCursorVisible(true);
		database = HistoryDatabase.getInstance(this);
		historyDao = new HotKeyDao();
		// The list is re-read on each resume, so terms saved by the listeners before navigating
		// appear on return.
		resumedHistory = historyDao.getHistory(database);
		
		resumedHistory = (ArrayList) ListUtils.removeDuplicateWithOrder(resumedHistory);
		
		// Picks the layout again, which also reverses a message 29 switch if entries were added
		// since.
		if (resumedHistory.size() > 0) {
			historyLayout.setVisibility(View.VISIBLE);
			noHistoryLayout.setVisibility(View.GONE);
			historyList = (ListView) findViewById(GeneralUtil.findID("mListview"));
			SearchHistoryAdapter resumedHistoryAdapter = new SearchHistoryAdapter(this, resumedHistory);
			// Because onResume always follows onCreate, whenever history is non-empty this
			// replaces the adapter and HistoryClickListener set there, so taps index
			// resumedHistory.
			historyList.setAdapter(resumedHistoryAdapter);
			setListViewHeightBasedOnChildren(historyList,historyAdapter);
			historyList.setOnItemClickListener(new ResumedHistoryClickListener(this));
		} else {
			historyLayout.setVisibility(View.GONE);
			// With no history, the previous adapter and listener stay attached while the list's
			// layout is hidden.
			noHistoryLayout.setVisibility(View.VISIBLE);
		}
		super.onResume();
	}

}
