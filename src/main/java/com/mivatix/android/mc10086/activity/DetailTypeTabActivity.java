/*
 * Builds a tabbed month picker for bill detail, where each tab hosts a DetailTypeListActivity that
 * gets the same response data and its own bill month. onCreate clears the IS_DETAIL_VALIDATION
 * flag, resets tab_id, and takes its base date from the stored query_date or from today. It then
 * creates one tab per month entry returned by DateUtil, walking the arrays from the end, and
 * selects index 5. Horizontal flings caught in dispatchTouchEvent move to the previous or next tab
 * with wraparound. onTabChanged saves the tab id, recolors the tab labels and posts a
 * TabScrollTask after a short delay.
 */
package com.mivatix.android.mc10086.activity;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabWidget;
import android.widget.TextView;

import com.android.common.sdk.tools.DateUtil;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.detailtype.DetailTypeRetDataBean;
import com.lanviza.lib.tools.DateFormats;
import com.lanviza.lib.tools.DebugLog;
import com.lanviza.lib.view.CustomTabHost;

/**
 * 账单明细主界面
 */
@SuppressWarnings("deprecation")
public class DetailTypeTabActivity extends TabActivity implements
		OnGestureListener, OnClickListener, OnTabChangeListener {

	private CustomTabHost tabHost = null;
	private TabWidget tabWidget = null;// tabWidget对应的id为android:id="@android:id/tabs"

	private TextView titleText = null;
	private TextView backButton = null;

	/**
	 * Counts the non-empty month labels seen so far in the tab loop; the new-item badge depends on
	 * it.
	 */
	private int selectedCount = 0;// 有账单标记的月份数
	private SharedPreferences prefs = null;

	GestureDetector gestureDetector = null;
	/**
	 * The minimum horizontal distance, in pixels, between the start and end of a fling for it to
	 * change tabs.
	 */
	private final int swipeThreshold = 120;
	private int currentTab = 0;

	private DetailTypeRetDataBean retData = null;


	// 用户首次进入的时候执行onCreate方法，返回到该页面时执行onResume方法

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.detail_type_tab_activity_main);

		MC10086Application.getInstance().addActivity(this);

		prefs = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
		// commit writes synchronously, so the flag is already false when the tabs are built.
		prefs.edit().putBoolean("IS_DETAIL_VALIDATION", false).commit();

		// The intent must carry extras; the same response object is later handed to every tab.
		retData = (DetailTypeRetDataBean) getIntent().getExtras().getSerializable(
				"ResponseData");

		titleText = (TextView) findViewById(R.id.public_title_text);
		backButton = (TextView) findViewById(R.id.public_title_back);
		titleText.setText(getResources().getString(
				R.string.bill_detail_query));
		backButton.setOnClickListener(this);

		tabHost = (CustomTabHost) findViewById(android.R.id.tabhost);
		tabWidget = (TabWidget) findViewById(android.R.id.tabs);
		tabHost.setOnTabChangedListener(this);

		prefs = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
		prefs.edit().putInt("tab_id", 0).commit();

		String current_date = prefs.getString("query_date", "");
		String query_date = null;

		// A stored value containing a space keeps only the text before the first space. A value
		// with no space, including the empty default, leaves query_date null, and today's date is
		// used instead.
		if (current_date.indexOf(" ") != -1) {
			query_date = current_date.split(" ")[0];
		}

		if (query_date == null || "".equals(query_date)) {
			query_date = DateUtil.getNewDate(DateFormats.DATE_FORMAT);
		}

		// 获取前6个月的时间
		String[][] times = DateUtil.gettimelistforHistory(query_date, 6);

		// Row 0 holds the tab labels and row 1 the bill months. The loop indexes both rows with
		// bill_month_arrays' length, so row 0 must be at least as long.
		String[] month_arrays = times[0];
		String[] bill_month_arrays = times[1];

		// 从view中拿到相应的对象，并为他们和相应的数据
		boolean fisrtSelect = false;
		int tabIndex = 0;// 标签序号
		
		int i;
		// The loop walks backwards, so the last array entry becomes tab 0. Tab ids are the string
		// form of tabIndex, which onTabChanged parses back into an int.
		for (i = bill_month_arrays.length - 1; i >= 0; i--) {

			// Once fisrtSelect becomes true it stays true for the rest of the loop.
			if (!month_arrays[i].equals("")) {
				selectedCount++;
				fisrtSelect = true;
			}

			String item = month_arrays[i];
			String bill_month = bill_month_arrays[i];

			DebugLog.log();

			TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabIndex + "");// new tabSpec
	
			View tabView = getLayoutInflater().inflate(
					R.layout.tab_main, null);
			// 通过tabView视图对象找到相应的子View对象
			TextView month_arrays_title = (TextView) tabView
					.findViewById(R.id.tab_time);
			ImageView new_num = (ImageView) tabView
					.findViewById(R.id.new_num);

			if (!item.equals("")) {
				month_arrays_title.setText(item);
			}

			// The badge appears from the first non-empty label up to, but not including, the
			// second one. Example: labels in loop order "", "A", "", "B" give no badge on tab 0,
			// badges on tabs 1 and 2 (count 1), and no badge on tab 3 (count 2).
			if (fisrtSelect && selectedCount <= 1) {
				new_num.setVisibility(View.VISIBLE);
			}

			TextView timeView = (TextView) tabView.findViewById(R.id.tab_name);
			// The tab at index 5 gets a fixed prefix before tab_name instead of its bill month.
			if (tabIndex == 5) {// 当前月份为第6个月
				timeView.setText("当"
						+ getResources().getString(R.string.tab_name));
			} else {
				timeView.setText(bill_month
						+ getResources().getString(R.string.tab_name));
			}
			
			
			Bundle bundle = new Bundle();
			bundle.putString("MONTH", bill_month);
			// Every tab gets the same response object; only MONTH differs between tabs.
			bundle.putSerializable("ResponseData", retData);

			tabSpec = tabSpec.setIndicator(tabView).setContent(
					new Intent(this, DetailTypeListActivity.class)
							.putExtras(bundle));
			tabHost.addTab(tabSpec);// 控制标签项

			tabIndex++;
		}
		


		// tabhost设置到最后一个标签页面
		currentTab = 5;
		// Selecting index 5 requires at least six tabs; with exactly six, this is the tab built
		// from array index 0.
		tabHost.setCurrentTab(currentTab);
		
		//手势监控器
		gestureDetector = new GestureDetector(this);
		
		new TabInitTask(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// When the detector reports the event as handled, the event is changed to a cancel before
		// normal dispatch, so child views stop tracking that gesture.
		if (gestureDetector.onTouchEvent(ev)) {
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		if (e1 == null || e2 == null) {
			return false;
		}

		// A negative difference means the finger moved right by at least swipeThreshold, which
		// goes to the previous tab; moving left goes to the next. Both wrap around, so a right
		// swipe on tab 0 opens the last tab.
		if (e1.getX() - e2.getX() <= -swipeThreshold) {
			currentTab = tabHost.getCurrentTab() - 1;
			if (currentTab < 0) {
				currentTab = tabHost.getTabCount() - 1;
			}
			tabHost.setCurrentTab(currentTab);
		} else if (e1.getX() - e2.getX() >= swipeThreshold) {
			currentTab = tabHost.getCurrentTab() + 1;
			if (currentTab >= tabHost.getTabCount()) {
				currentTab = 0;
			}
			tabHost.setCurrentTab(currentTab);
		}
		// Always returns false, so the detector never reports a fling as consumed.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_back:
			finish();
			break;
		}
	}

	@Override
	public void onTabChanged(String tabId) {
		DebugLog.log();

		prefs = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
		// Tab ids are the decimal strings created in onCreate, so parsing cannot fail for tabs
		// built there.
		prefs.edit().putInt("tab_id", Integer.parseInt(tabId)).commit();

		int selectedTab = Integer.valueOf(tabId);

		// 通过判断tabId来设置选中标签Tab的textColor
		for (int i = 0; i < tabWidget.getChildCount(); i++) {
			if (i == selectedTab) {
				TextView textView = (TextView) tabWidget.getChildAt(
						Integer.valueOf(i)).findViewById(R.id.tab_name);
				textView.setTextColor(getResources().getColor(R.color.white));
			} else {
				tabWidget.getChildAt(Integer.valueOf(i));
				TextView textView = (TextView) tabWidget.getChildAt(
						Integer.valueOf(i)).findViewById(R.id.tab_name);
				textView.setTextColor(getResources().getColor(
						R.color.textcolor_good));
			}
		}

		// 延迟执行
		new Handler().postDelayed(new TabScrollTask(this), 100/4);
	}
}
