/*
 * Shows a month-tabbed list of bill detail types. On creation it asks DetailTypePresenter for the
 * type list and builds six equal-width month tabs from the stored "query_date" preference. When
 * setDetailTypeList is called back with the response, a ViewPager of six DetailTypeFragment pages
 * is built from it and the last tab is highlighted. Tab clicks and page swipes both end in
 * setSelectedItemTextColor, which recolours the tabs and records the selected tab's entry.
 * ItemClickListener later reads that entry as the year and month to open.
 */
package com.lanviza.cmcc.view.mine.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.mine.detial.type.DetailTypeResBean;
import com.lanviza.cmcc.core.util.BillUtil;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.mine.detail.DetailTypePresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.cmcc.view.home.bill.BillFragmentAdapter;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.List;

public class DetailTypeActivity extends UIDetailActivity implements
		DetailTypeInf {
	private ArrayList<Fragment> fragmentList;

	int currIndex;
	int bmpW;
	/**
	 * Number of month tabs and of pager pages; tab index i and page index i refer to the same
	 * entry of tabDateList.
	 */
	private final int tabCount = 6;
	public int currentMouth = 0;
	/**
	 * Selected tab's entry from tabDateList, which ItemClickListener sends on with index 0 as the
	 * month and index 1 as the year; stays null until a tab is highlighted.
	 */
	private int[] currentYearMouth;
	public String detailType = "01";
	int offset = 2;
	/**
	 * One int[] per tab from BillUtil.getTabDateList; stays null when the stored value is shorter
	 * than eight characters, and then highlighting does nothing.
	 */
	private List<int[]> tabDateList = null;
	private View convertView = null;
	private LinearLayout tabLayout = null;
	// 请求接口

	private DetailTypePresenter detailTypeInf = null;
	ViewPager mPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(2130903073);
		setPageName(getResources().getString(R.string.detail_type_title));
		init();
	}

	// 初始化页面数据
	private void init() {
		detailTypeInf = new DetailTypePresenter(this, this);
		// The pager is built only when setDetailTypeList is called back with the result, so the
		// tabs below exist before any page does.
		detailTypeInf.getDetailTypeList();

		tabLayout = (LinearLayout) findViewById(R.id.detail_type_tabs);
		setTabView(SharedDbUitls.getInstance(this).getPreString(
				"query_date"));
	}

	// 设置tab
	private void setTabView(String newDate) {
		// An empty value builds no tabs; otherwise dashes are removed and the first eight
		// characters are passed on, so a ten-character value with two dashes becomes eight
		// characters.
		if (!"".equals(newDate) && newDate.length() >= 8) {
			tabDateList = BillUtil.getTabDateList(newDate.replace("-", "")
					.substring(0, 8));

			int count = 0;
			while (count < tabCount) {
				tabLayout.addView(drawTableView(count));
				count++;
			}
		}
	}

	private View drawTableView(final int index) {
		// Each tab view is inflated fresh, and its tagged children get the tab index appended.
		// Tags such as "mouth3" and "line3" can then find tab 3's label and underline inside
		// tabLayout, where plain tags would repeat across tabs.
		convertView = LayoutInflater.from(DetailTypeActivity.this).inflate(
				2130903215, null);
		/* tab最外层布局 */
		LinearLayout tablayout = (LinearLayout) convertView
				.findViewWithTag("layout");
		tablayout.setTag("layout" + index);

		TextView tview = (TextView) convertView.findViewWithTag("mouth");
		tview.setTag("mouth" + index);
		tview.setText(tabDateList.get(index)[0]
				+ getResources().getString(R.string.month_unit));

		/* 底部字体下面的分割线 */
		TextView listener = (TextView) convertView.findViewWithTag("line");
		listener.setTag("line" + index);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.weight = 1;
		convertView.setLayoutParams(layoutParams); // 使每个tab等长
		convertView.setOnClickListener(new txListener(index));
		return convertView;
	}

	// tab点击事件
	class txListener implements View.OnClickListener {
		private int index = 0;

		public txListener(int position) {
			this.index = position;

		}

		@Override
		public void onClick(View view) {
			// Switches page without animation; when the page changes, the page-change listener
			// updates the highlight.
			mPager.setCurrentItem(index, false);
		}
	}

	public int getCurrentMouth() {
		return currentMouth;
	}

	public int[] getCurrentYearMouth() {
		return currentYearMouth;
	}

	// 获取业务号
	public String getDetailType() {
		return detailType;
	}

	// 初始化ViewPager
	public void InitViewPager(DetailTypeResBean resBean) {
		mPager = (ViewPager) findViewById(R.id.detail_type_pager);
		mPager.getWidth();
		fragmentList = new ArrayList<Fragment>();
		Fragment f1 = null;
		Fragment f2 = null;
		Fragment f3 = null;
		Fragment f4 = null;
		Fragment f5 = null;
		Fragment f6 = null;
		// 设置bundle传递初始化参数
		Bundle data = new Bundle();
		// All six fragments share this one Bundle holding the whole response.
		data.putSerializable("DetailType", resBean);
		f1 = DetailTypeFragment.newInstance(0);
		// This replaces the FLAG bundle set in newInstance, so each fragment's arguments end up
		// holding only the response bean.
		f1.setArguments(data);
		f2 = DetailTypeFragment.newInstance(1);
		f2.setArguments(data);
		f3 = DetailTypeFragment.newInstance(2);
		f3.setArguments(data);
		f4 = DetailTypeFragment.newInstance(3);
		f4.setArguments(data);
		f5 = DetailTypeFragment.newInstance(4);
		f5.setArguments(data);
		f6 = DetailTypeFragment.newInstance(5);
		f6.setArguments(data);
		fragmentList.add(f1);
		fragmentList.add(f2);
		fragmentList.add(f3);
		fragmentList.add(f4);
		fragmentList.add(f5);
		fragmentList.add(f6);
		mPager.setAdapter(new BillFragmentAdapter(getSupportFragmentManager(),
				fragmentList));
		// Opens on the last page before the listener is attached, so the highlight for page 5 is
		// applied by hand on the next line.
		mPager.setCurrentItem(5);
		setSelectedItemTextColor(5);
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	// 页面改变监听器
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		private int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量

		// 滑动
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		// 选择后
		@Override
		public void onPageSelected(int arg0) {
			// Records the new page and re-highlights its tab; tab clicks also arrive here through
			// setCurrentItem.
			currIndex = arg0;
			setSelectedItemTextColor(arg0);
		}

		// 状态改变
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	}

	/**
	 * 将被选中的tab下的字体点亮，反之熄灭。
	 * 
	 * @param currentItem
	 */
	final void setSelectedItemTextColor(int currentItem) {

		// No tabs were built, so there is nothing to colour and currentYearMouth keeps its value.
		if (tabDateList == null) {
			return;
		}
		int count = 0;
		// Walks all six tabs so that exactly one is blue with its underline visible and the rest
		// are grey with it gone; expects tabDateList to hold at least six entries.
		while (count < tabCount) {
			TextView tView = (TextView) tabLayout.findViewWithTag("mouth"
					+ count);
			TextView listener = (TextView) tabLayout.findViewWithTag("line"
					+ count);

			if (currentItem == count) {
				tView.setTextColor(getResources().getColor(R.color.text_color_blue));

				// 当前选中的月份
				currentMouth = tabDateList.get(currentItem)[0];
				currentYearMouth = tabDateList.get(currentItem);

				listener.setVisibility(View.VISIBLE);
			} else {
				tView.setTextColor(getResources().getColor(R.color.text_color_yahui));

				listener.setVisibility(View.GONE);
			}
			count++;
		}
	}

	// 请求回调

	/**
	 * 菜单显示回调，将值传入
	 */
	@Override
	public void setDetailTypeList(DetailTypeResBean resBean) {
		// Makes the page visible, then builds the six pages from the response.
		showPage();
		InitViewPager(resBean);
	}

	/**
	 * Http网络请求失败回调
	 */
	@Override
	public void onHttpFailure(String errorCode, String errorMsg) {
		// Falls back to the no-data view and shows the error message as a toast.
		showNoData();
		ModuleInterface.getInstance().showToast(this, errorMsg, 1);
	}

	/**
	 * Http网络请求失败返回码，提示
	 */
	@Override
	public void onFailureShowDialog(String errorCode, String errorMsg) {
		// TipUtil decides how the error is shown; unless it reports INDIALOG, the load-error view
		// replaces the page.
		if (TipUtil.getInstant().judgeType(this, errorCode, errorMsg) != TipUtil.INDIALOG) {
			showLoadError();
		}
	}

	@Override
	public void onFailureShowPage(String errorCode, String errorMsg) {
	}

}
