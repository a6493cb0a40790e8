/*
 * Shows the search screen: stored search history, plus hot keywords and score items in galleries
 * and grids. History is read from HistoryDatabase through HistoryDao and deduplicated. Its size
 * decides whether the history layout or the no-history layout is visible. onResume re-reads the
 * history each time the screen returns. HotKeyLoader fills the hot grid adapter and reports
 * through a SearchHandler, and each click or editor action goes to a listener object handed this
 * activity.
 */
package com.valvalio.ech.jfmall.search;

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
import com.valvalio.ech.jfmall.db.HistoryDatabase;
import com.valvalio.ech.jfmall.dao.HistoryDao;
import com.valvalio.ech.jfmall.dao.HotKeyLoader;
import com.valvalio.ech.jfmall.entity.HomeScoreItem;
import com.valvalio.ech.jfmall.entity.Record;
import com.valvalio.ech.jfmall.entity.SearchHotKey;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.utils.ListUtil;
import com.valvalio.ech.jfmall.view.HistoryAdapter;
import com.valvalio.ech.jfmall.view.HotGridAdapter;
import com.valvalio.ech.jfmall.view.HotKeyGalleryAdapter;
import com.valvalio.ech.jfmall.view.ScoreGridAdapter;
import com.valvalio.ech.jfmall.view.ScoreGalleryAdapter;
import com.valvalio.ech.jfmall.view.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class SearchMenuActivityHasHirstory extends JFMallActivity{
	LinearLayout historyLayout;
	LinearLayout noHistoryLayout;
	TextView noHistoryTag;
	TextView historyTag;
	private Button searchButton;
	private Button cleanHistoryButton;
	private GridView hotGridView;
	private GridView scoreGridView;
	private HorizontalListView hotGallery;
	private HorizontalListView scoreGallery;
	private ListView historyList;
	List<HomeScoreItem> scoreItems;
	ArrayList<String> history = new ArrayList<String>();
	ArrayList<String> latestHistory = new ArrayList<String>();
	HistoryDatabase historyStore;
	Handler handler;
	private HotKeyLoader dataLoader;
	private HistoryAdapter historyAdapter;
	HotKeyGalleryAdapter hotKeyAdapter;
	HotGridAdapter gridAdapter;
	ArrayList<SearchHotKey> hotKeys;
	EditText searchEdit;
	String keyword;
	Boolean inputValid=true;
	TextView dividerLine;
	HistoryDao historyDao;

	/**
	 * The keyword is appended unencoded after "&wareName=", so the GlobalUtil hot search URL must
	 * already carry a query string: "...?a=1" with "tea" gives "...?a=1&wareName=tea".
	 */
	final String buildHotSearchUrl(String keyWord) {
		StringBuffer urlStr = new StringBuffer(GlobalUtil.getInstance(this).getHotSearchUrl());
		urlStr.append("&wareName=").append(keyWord);
		return urlStr.toString();
	}

	/**
	 * Sizes the list so every row shows at once. Each row view from the list's own adapter is
	 * measured unconstrained, the heights are summed, and one divider is added between each pair:
	 * three 40px rows with 1px dividers give 120 + 2 = 122px. A null list or adapter leaves the
	 * layout as it was.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView, HistoryAdapter hislistAdapter) {
		if (listView == null)
			return;

		HistoryAdapter listAdapter = (HistoryAdapter) listView.getAdapter();
		if (listAdapter == null)
			return;

		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	/**
	 * The pattern accepts any text, empty included, that has none of # $ % ^ & * _ [ ] { } ; ' " |
	 * < > / \. The result lands in inputValid, and a rejection shows the edit cursor again.
	 */
	public void checkFormat(String input) {
		String input_format = this.getResources().getString(GeneralUtil.findStringID("jfmall_search_patten"));
		String field_name = "搜索字符";

		inputValid = GeneralUtil.checkTextValue(field_name, "^[^#$%^&*_\\[\\]{};'\"|<>/\\\\]*$", input, this, false, "1", null);
		if (!inputValid) {
			searchEdit.setCursorVisible(true);
		}

	}

	/**
	 * Hides the edit cursor and the soft keyboard of the window that holds v.
	 */
	public void dismissInput(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		searchEdit.setCursorVisible(false);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before setContentView adds content, or
		// it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(GeneralUtil.findLayoutID("jfmall_search_hashirstory"));
		super.onCreate(savedInstanceState);
		GlobalUtil.getInstance(this).activity_stack.add(new Record("jfmall_search_hashirstory", this));
		scoreItems = GlobalUtil.getInstance(SearchMenuActivityHasHirstory.this).getHomeScoreItems();
		historyStore = HistoryDatabase.getInstance(this);
		historyDao = new HistoryDao();
		// History is read once here; both the adapter and the choice of visible layout below
		// depend on this list.
		history = historyDao.getHistory(historyStore);
		history = (ArrayList) ListUtil.removeDuplicateWithOrder(history);

		historyLayout = (LinearLayout) findViewById(GeneralUtil.findID("LinearLayout_HasHirstory"));
		noHistoryLayout = (LinearLayout) findViewById(GeneralUtil.findID("LinearLayout_NoHirstory"));

		gridAdapter = new HotGridAdapter(SearchMenuActivityHasHirstory.this);
		hotKeyAdapter = new HotKeyGalleryAdapter(SearchMenuActivityHasHirstory.this);
		hotGallery = (HorizontalListView) findViewById(GeneralUtil.findID("galleryHot"));
		hotGridView = (GridView) findViewById(GeneralUtil.findID("gridViewHot"));

		historyTag = (TextView) findViewById(GeneralUtil.findID("tvHasHirstory_Tag"));
		noHistoryTag = (TextView) findViewById(GeneralUtil.findID("tvNoHirstory_Tag"));
		dividerLine = (TextView) findViewById(GeneralUtil.findID("textViewLine"));

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) hotGallery.getLayoutParams();

		if (history.size() > 0) {
			historyLayout.setVisibility(View.VISIBLE);
			noHistoryLayout.setVisibility(View.GONE);
		} else {
			historyLayout.setVisibility(View.GONE);
			noHistoryLayout.setVisibility(View.VISIBLE);
		}
		handler = new SearchHandler(this);
		searchEdit = (EditText) findViewById(GeneralUtil.findID("etSearch2"));
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));

		historyList = (ListView) findViewById(GeneralUtil.findID("mListview"));
		historyAdapter = new HistoryAdapter(this, history);
		historyList.setAdapter(historyAdapter);
		// Must follow setAdapter, since the height is measured from the adapter already set on the
		// list.
		setListViewHeightBasedOnChildren(historyList, historyAdapter);
		historyList.setOnItemClickListener(new HistoryItemClickListener(this));

		searchButton = (Button) findViewById(GeneralUtil.findID("btn_Search"));
		searchButton.setOnClickListener(new SearchClickListener(this));

		// The loader fills gridAdapter off the UI thread and reports to handler, so hot grid
		// content can arrive after onCreate returns.
		dataLoader = new HotKeyLoader();
		dataLoader.loadDataThread(SearchMenuActivityHasHirstory.this, gridAdapter, handler);
		hotGallery = (HorizontalListView) findViewById(GeneralUtil.findID("galleryHot"));
		hotGallery.setAdapter(hotKeyAdapter);
		hotGallery.setOnItemClickListener(new HotGalleryItemClickListener(this));

		scoreGallery = (HorizontalListView) findViewById(GeneralUtil.findID("galleryScore"));
		ScoreGalleryAdapter adapterScore = new ScoreGalleryAdapter(this, this.scoreItems);
		scoreGallery.setAdapter(adapterScore);
		scoreGallery.setOnItemClickListener(new ScoreGalleryItemClickListener(this));

		dataLoader.loadDataThread(SearchMenuActivityHasHirstory.this, gridAdapter, handler);
		hotGridView.setAdapter(gridAdapter);
		hotGridView.setOnItemClickListener(new HotGridItemClickListener(this));
		scoreGridView = (GridView) findViewById(GeneralUtil.findID("gridViewScore"));
		ScoreGridAdapter scoreGridAdapter = new ScoreGridAdapter(this, this.scoreItems);
		scoreGridView.setAdapter(scoreGridAdapter);
		scoreGridView.setOnItemClickListener(new ScoreGridItemClickListener(this));

		cleanHistoryButton = (Button) findViewById(GeneralUtil.findID("btn_cleanhirstory"));
		cleanHistoryButton.setOnClickListener(new CleanHistoryClickListener(this));
	}

	@Override
	protected void onResume() {		
		// Each return clears the search box and re-reads the history, so the list matches what the
		// database now holds.
		searchEdit.setText(null);
		searchEdit.setCursorVisible(true);
		historyStore = HistoryDatabase.getInstance(this);
		historyDao = new HistoryDao();
		latestHistory = historyDao.getHistory(historyStore);
		latestHistory = (ArrayList) ListUtil.removeDuplicateWithOrder(latestHistory);	

		if (latestHistory.size() > 0) {
			historyLayout.setVisibility(View.VISIBLE);
			noHistoryLayout.setVisibility(View.GONE);
			historyList = (ListView) findViewById(GeneralUtil.findID("mListview"));
			HistoryAdapter latestHisAdaptor = new HistoryAdapter(this, latestHistory);
			historyList.setAdapter(latestHisAdaptor);
			// The height comes from the adapter just set on the list, so it follows latestHistory.
			SearchMenuActivityHasHirstory.setListViewHeightBasedOnChildren(historyList, historyAdapter);
			// Item clicks now go to LatestHistoryItemClickListener instead of the listener set in
			// onCreate.
			historyList.setOnItemClickListener(new LatestHistoryItemClickListener(this));
		} else {
			historyLayout.setVisibility(View.GONE);
			noHistoryLayout.setVisibility(View.VISIBLE);
		}
		super.onResume();
	}
	
}
