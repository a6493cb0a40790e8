/*
 * Shows a two-level category screen: a vertical strip of top-category tabs inside a scroll view,
 * and a pager of sub-category fragments. onCreate starts a background LoadCategoryTask, which
 * fills categories and posts a message. ActivityHandler turns that message into tab building and
 * pager setup. Tapping a tab moves the pager, and a page change highlights the matching tab and
 * scrolls it toward the middle of the strip. The listeners share currentTab and progressFlag with
 * this activity.
 */
package com.valvalio.ech.jfmall.activity.category;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.dao.CategoryService;
import com.valvalio.ech.jfmall.entity.CategoryItem;
import com.valvalio.ech.jfmall.ipu.entity.Record;
import com.valvalio.ech.jfmall.ipu.util.ActivityUtil;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.ipu.util.ThreadPoolManager;
import com.valvalio.ech.jfmall.view.category.CategoryPageChangeListener;
import com.valvalio.ech.jfmall.view.category.LazyViewPager;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;

import java.util.List;

public class JFMallCategoryActivity extends FragmentActivity implements
		SDKDialogClickListener, OnProgressCancelCallBack {


	private TextView[] categoryTextViews;
	private View[] categoryViews;

	private CategoryPagerAdapter pagerAdapter;

	private LayoutInflater inflater;

	List<CategoryItem> categories;
	/**
	 * Cached layout heights, where zero means not measured yet.
	 */
	private int cachedScrollHeight = 0;
	private int cachedHalfHeight = 0;
	int currentTab = 0;
	LazyViewPager subPager;
	private ScrollView topScrollView;
	android.os.Handler handler = null;
	RelativeLayout progressLayout;
	private LinearLayout detailLayout;
	String errorMessage = null;
	/**
	 * Set to "show" while the first load displays progress, cleared to empty by a tab tap, and
	 * handed to each new fragment.
	 */
	String progressFlag = "";

	private View.OnClickListener topItemClickListener = new TopCategoryClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(GeneralUtil.findLayoutID("jfmall_category_activity"));
		// the layout also holds the older CategoryActivity's "load failed" panel, which this screen doesn't use
		findViewById(GeneralUtil.findID("refresh_category")).setVisibility(View.GONE);
		progressLayout = (RelativeLayout) findViewById(GeneralUtil
				.findID("progress_layout"));
		detailLayout = (LinearLayout) findViewById(GeneralUtil
				.findID("detail_layout"));
		topScrollView = (ScrollView) findViewById(GeneralUtil
				.findID("topcategory_scrlllview"));
		pagerAdapter = new CategoryPagerAdapter(this, getSupportFragmentManager());
		inflater = LayoutInflater.from(this);
		handler = new ActivityHandler(this);
		// The load's results arrive through the handler, so they are applied on the main thread
		// only after onCreate returns.
		getCategoryInfo(true);
		Intent intent = getIntent();
		if (intent != null) {
			String title = intent.getStringExtra("pageTitle");
			TextView titleText = (TextView) findViewById(GeneralUtil
					.findID("titleText"));
			titleText.setText(title);
		}
		ActivityUtil.getInstance().activity_stack
				.add(new Record("jfmall_category", this));
		Button titleLeftButton = (Button) findViewById(GeneralUtil
				.findID("titleLeftButton"));
		titleLeftButton.setOnClickListener(backClickListener);
	}

	/**
	 * Empty and without a super call, so nothing is written into outState here.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	private int getViewHeight(View view) {
		return view.getBottom() - view.getTop();
	}

	final void loadTopCategory() {
		// Called from LoadCategoryTask on a pool thread, not on the main thread.
		categories = (new CategoryService()).getTopCategory(this, handler);
	}

	/**
	 * Resets every other tab to a transparent background with black text, then gives index a white
	 * background and the 0xffff5d5e text color. index must lie within the array built by
	 * buildTopCategories.
	 */
	final void highlightTab(int index) {
		for (int selectedIdx = 0; selectedIdx < categoryTextViews.length; selectedIdx++) {
			if (selectedIdx != index) {
				categoryTextViews[selectedIdx]
						.setBackgroundResource(android.R.color.transparent);
			categoryTextViews[selectedIdx].setTextColor(Color.BLACK);
			}
		}

		categoryTextViews[index]
				.setBackgroundResource(android.R.color.white);
		categoryTextViews[index].setTextColor(0xffff5d5e);
	}

	final void buildTopCategories() {
		// With no categories, no tabs are built and categoryTextViews stays null.
		if (this.categories == null || categories.size() == 0) {
			return;
		}
		LinearLayout topCategoryLayout = (LinearLayout) findViewById(GeneralUtil
				.findID("topcategory_linlayout"));

		this.categoryTextViews = new TextView[categories.size()];
		this.categoryViews = new View[categories.size()];
		for (int count = 0; count < categories.size(); count++) {
			View topCategoryItem = inflater.inflate(
					GeneralUtil.findLayoutID("jfmall_category_topitem"), null);
			// Each item's view ID is its position, which TopCategoryClickListener uses as the
			// pager page.
			topCategoryItem.setId(count);
			topCategoryItem.setOnClickListener(topItemClickListener);
			TextView textView = (TextView) topCategoryItem
					.findViewById(GeneralUtil.findID("category_text"));
			
			
			// If shortening throws, for example on a null name, the tab keeps its inflated text
			// and the loop continues.
			try {
               textView.setText(this.cSubString(categories.get(count).getCategoryName()));
			} catch (Exception e) {
				e.printStackTrace();
			}

			topCategoryLayout.addView(topCategoryItem);
			this.categoryTextViews[count] = textView;
			this.categoryViews[count] = topCategoryItem;
		}
		highlightTab(0);
	}

	final void scrollToTab(int index) {
		//顶部分类
		int position = this.categoryViews[index].getTop()
				- this.getHalfHeight()
				+ this.getViewHeight(this.categoryViews[index]) / 2;
		this.topScrollView.smoothScrollTo(0, position);
	}

	final void setupSubPager() {
		// The pager is found and wired only here, after the data arrives, so subPager stays null
		// until the load message is handled.
		subPager = (LazyViewPager) findViewById(GeneralUtil
				.findID("subCategory_fragment"));
		subPager.setAdapter(pagerAdapter);
		subPager.setOnPageChangeListener(pageChangeListener);
	}
	private CategoryPageChangeListener pageChangeListener = new PageChangeListener(this);
	private int getHalfHeight() {
		// Zero counts as not cached, so before the strip is laid out the result stays zero and is
		// measured again on the next call.
		if (0 == this.cachedHalfHeight) {
			this.cachedHalfHeight = this.getScrollHeight() / 2;
		}
		return this.cachedHalfHeight;
	}

	private int getScrollHeight() {
		if (0 == this.cachedScrollHeight) {
			this.cachedScrollHeight = topScrollView.getBottom()
					- topScrollView.getTop();
		}

		return this.cachedScrollHeight;
	}

	private View.OnClickListener backClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			JFMallCategoryActivity.this.finish();
		}
	};
	
	//中英文混合，字数自动控制
	public String cSubString(String strValue){
		// Counts CJK ideographs from U+4E00 to U+9FBB as two units and every other character as
		// one, stopping at 8 units. For example, three Latin letters and then three ideographs
		// give 3 + 2 + 2 + 2 = 9, so six characters are kept. The 8-char buffer is enough because
		// each kept character adds at least one unit.
		char[] arrChar = strValue.toCharArray();
		char[] subChar = new char[8] ;
		int charLength = 0;
		int subLength = 0;
		for (int i=0; i<arrChar.length; i++) {
			if (arrChar[i] >= 0x4e00&& arrChar[i] <= 0x9fbb) { 
				charLength++;
			} 
			subChar[subLength++] = arrChar[i];
			charLength++;
			if (charLength >= 8 ) {
				break;
			}
		}
		return String.valueOf(subChar, 0, subLength);
	}
	
	/**
	 * With showProgress set, the progress panel appears and the flag becomes "show". In both cases
	 * the load runs on the ThreadPoolManager pool.
	 */
	public void getCategoryInfo(boolean showProgress){
		if(showProgress){
			progressLayout.setVisibility(View.VISIBLE);
			progressFlag = "show";
		}
		
		ThreadPoolManager.getInstance().getThreadPool().execute(new LoadCategoryTask(this));
	}

	/**
	 * The dialog and progress-cancel callbacks are accepted but do nothing.
	 */
	@Override
	public void leftButtonClick(String id) {
	}

	@Override
	public void rightButtonClick(String id) {
		
	}

	@Override
	public void onCancel() {
	}
}
