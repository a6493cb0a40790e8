/*
 * Hosts one tab per month returned by DateUtil.gettimelistforHistory, each tab running its own
 * HistoryListActivity with that month's query value. onCreate takes the date from the DATE extra
 * or uses today, adds the tabs with their ids counting up while it walks the returned arrays
 * backwards, and selects tab 5, which is labelled as the current month. dispatchTouchEvent passes
 * every touch to the gesture detector, and onFling moves one tab left or right, wrapping at both
 * ends. onTabChanged stores the tab id in the USER_INFORMATION preferences, shows the home button
 * only on tab 5 and recolours the tab labels. finish sets BusinessManager's closing flag, which
 * HistoryListActivity clears again in onCreate.
 */
package com.mivatix.android.mc10086.activity;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.tools.DateUtil;
import com.android.common.sdk.tools.MyWeiboAuthListener;
import com.android.common.sdk.tools.SsoHandler;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.AppConstants;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.lanviza.lib.tools.DateFormats;
import com.lanviza.lib.tools.DebugLog;
import com.lanviza.lib.view.CustomTabHost;
import com.weibo.sdk.android.Weibo;

/**
 * 历史账单
 * 
 */
public class HistoryofbillActivity extends TabActivity implements GestureDetector.OnGestureListener,
        View.OnClickListener, TabHost.OnTabChangeListener
{
    private Context activityContext = null;
    /* 日期列表ScrollView */
    ScrollView scrollView = null;
    // 手势识别器
    GestureDetector gestureDetector = null;
    private CustomTabHost tabHost = null;
    private TabWidget tabWidget = null;
    /**
     * Minimum horizontal distance between the start and the end of a fling, in event coordinates,
     * needed to change tab.
     */
    private final int swipeThreshold = 120;
    /** 分享相关控件 */
    protected RelativeLayout shareLayout = null;
    /**
     * 分享
     */
    protected TextView shareView = null;
    /**
     * 标题
     */
    private TextView titleView = null;
    /**
     * 左侧按钮，点击关闭页面
     */
    private TextView finishView = null;
    // Tab ID
    private int currentTab = 0;

    /**
     * Counts the tabs with a non-empty label seen so far, so that only the first of them shows the
     * sign flag.
     */
    private int recordCount = 0;

    private SharedPreferences prefs = null;

    /** 选择日期 */
    private String dateParam = null;

    /** 跳转主页 */
    private Button mainButton = null;

    /** 提示文本 */
    private TextView hintView = null;
    private final boolean enabled = false;
    /** SSO授权类 */
    SsoHandler ssoHandler = null;

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev)
    {
        // Touches reach the detector before any child view, so a fling is seen anywhere on the
        // screen; an event the detector reports as handled is turned into ACTION_CANCEL before the
        // normal dispatch.
        if (gestureDetector.onTouchEvent(ev))
        {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onDown(final MotionEvent e)
    {
        return false;
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX,
            final float velocityY)
    {
        if ((e1 == null) || (e2 == null))
        {
            return false;
        }
        // A finger moving right by at least the threshold, for example from x=100 to x=300
        // (difference -200), goes to the previous tab; from tab 0 it wraps to the last tab.
        if (e1.getX() - e2.getX() <= -swipeThreshold)
        {
            currentTab = tabHost.getCurrentTab() - 1;
            if (currentTab < 0)
            {
                currentTab = tabHost.getTabCount() - 1;
            }
            tabHost.setCurrentTab(currentTab);
        }
        else if (e1.getX() - e2.getX() >= swipeThreshold)
        {
            // A move to the left of at least the threshold goes to the next tab, wrapping from the
            // last tab to tab 0.
            currentTab = tabHost.getCurrentTab() + 1;
            if (currentTab >= tabHost.getTabCount())
            {
                currentTab = 0;
            }
            tabHost.setCurrentTab(currentTab);
        }
        return false;
    }

    @Override
    public void finish()
    {
        // Sets the shared closing flag before the activity finishes.
        BusinessManager.getInstance().closing = true;
        super.finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (ssoHandler != null)
        {
            // ssoHandler is set only by shareBill, so results that arrive before any share is
            // started are not forwarded to it.
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(final View view)
    {
        DebugLog.trace();
        switch (view.getId())
        {
            case R.id.right_btn1:
                Bundle bundle = new Bundle();
                // The home button opens MainTabActivity with CODEVALUE 4701.
                bundle.putInt("CODEVALUE", 4701);
                BusinessManager.getInstance().startActivity(this, MainTabActivity.class, null, bundle);
                break;
            case R.id.left_btn:
                finish();
                break;
        }
    }

    @Override
    public void onLongPress(final MotionEvent e)
    {
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        DebugLog.trace();
        setContentView(R.layout.tabhost_layout);
        activityContext = this;
        MC10086Application.getInstance().addActivity(this);
        scrollView = (ScrollView) this.findViewById(R.id.dateScrollView);
        mainButton = (Button) this.findViewById(R.id.right_btn1);
        hintView = (TextView) this.findViewById(R.id.tip);
        mainButton.setOnClickListener(this);
        // The DATE extra must be present, because getExtras() and indexOf are called on it with no
        // null check.
        dateParam = this.getIntent().getExtras().getString("DATE");
        tabHost = (CustomTabHost) this.findViewById(android.R.id.tabhost);
        tabWidget = (TabWidget) findViewById(android.R.id.tabs);
        tabHost.setOnTabChangedListener(this);
        prefs = this.getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
        // Each create resets the stored tab id to 0 before any tab is added.
        prefs.edit().putInt("tab_id", 0).commit();// 默认tag

        String[][] date = null;
        String dateStr = null;
        // Only the text before the first space is used; if there is no space or that text is
        // empty, today's date in DATE_PATTERN is used.
        if (dateParam.indexOf(" ") != -1)
        {
            dateStr = dateParam.split(" ")[0];
        }
        if ((dateStr == null) || "".equals(dateStr))
        {
            dateStr = DateUtil.getNewDate(DateFormats.DATE_PATTERN);
        }
        // Row 0 of the result holds the tab labels and row 1 the query values, with one tab for
        // each entry in row 1.
        date = DateUtil.gettimelistforHistory(dateStr, 6);
        String[] dateText = date[0];
        String[] times = date[1];
        final int tbIndex = times.length - 1;
        String label = "";
        String billDate;
        boolean showFlag = false;
        View tabItem;
        // j walks the arrays from the last entry down while i counts up, so tab id "0" shows the
        // last entry and tab id tbIndex shows the first; onTabChanged parses these ids back to
        // ints.
        for (int j = tbIndex, i = 0; j >= 0; j--, i++)
        {
            // 设置标签
        	ImageView signflag = null;
        	// showFlag stays true once any label is non-empty, and recordCount keeps counting
        	// after that.
        	if (!dateText[j].equals("")) {
        		showFlag = true;
        		recordCount++;
        	}
            label = dateText[j];
            billDate = times[j];
            DebugLog.trace();
            final TabHost.TabSpec mtabSpec = tabHost.newTabSpec(String.valueOf(i));
            tabItem = getLayoutInflater().inflate(R.layout.tab_activity_item,
                    null);
            // 标签日期
            TextView dateTabTx = (TextView) tabItem.findViewById(R.id.date_tab_tx);
            signflag = (ImageView)tabItem.findViewById(R.id.signflag);
            if (!label.equals("")) {
            	dateTabTx.setText(label + getResources().getString(R.string.historyofbillmonth));
            }
            // 只在第一个有数据的标签上显示标记
            if ((showFlag)&&(recordCount<=1)&&(!label.equals(""))){
            	signflag.setVisibility(View.VISIBLE);
            }
            // 标签时间
            TextView tv_tab_text = (TextView) tabItem.findViewById(R.id.tv_tab_text);
            // Tab 5 is labelled as the current month instead of showing its query value.
            if (i == 5)
            {
                tv_tab_text.setText("当" + getResources().getString(R.string.historyofbillMonth));
            }
            else
            {
                tv_tab_text.setText(billDate
                        + getResources().getString(R.string.historyofbillMonth));
            }
            Bundle bundle = new Bundle();
            // This becomes the QUERYDATA extra that HistoryListActivity.onResume sends in its
            // query.
            bundle.putString("QUERYDATA", billDate);
            Intent intent = new Intent(this, HistoryListActivity.class);
            intent.putExtras(bundle);
            // Each tab's content is an intent, so every tab runs its own HistoryListActivity with
            // this activity as its parent.
            mtabSpec.setIndicator(tabItem).setContent(intent);
            tabHost.addTab(mtabSpec);
        }
        // Starts on tab 5, the tab labelled as the current month.
        currentTab = 5;
        tabHost.setCurrentTab(currentTab);
        // This activity is the detector's listener, so onFling above receives the swipes.
        gestureDetector = new GestureDetector(this);
        new PageChangeListener(this);
        titleView = (TextView) findViewById(R.id.title);
        finishView = (TextView) findViewById(R.id.left_btn);
        titleView.setText(getResources().getString(R.string.his_title_tx));
        finishView.setOnClickListener(this);
        // 初始化分享按钮
        shareView = (TextView) findViewById(R.id.shareButton);
        shareLayout = (RelativeLayout) findViewById(R.id.shareLayout);
        shareView.setVisibility(View.VISIBLE);
        shareLayout.setVisibility(View.VISIBLE);
        shareView.setOnClickListener(new BillShareClickListener(HistoryofbillActivity.this));
    }

    /**
     * 显示分享对话框
     */
    public final void shareBill()
    {
        String text;
        text = getResources().getString(R.string.his_title_tx);
        // Builds the SSO handler and keeps it in the field so that onActivityResult can pass the
        // authorization result back to it.
        Weibo mWeiboInstance = Weibo.getInstance("YOUR_WEIBO_APP_KEY",
                "http://www.sina.com.cn");
        ssoHandler = new SsoHandler(this, mWeiboInstance, findViewById(R.id.tabs_maintab_group));
        // The share dialog uses the page title as its text and the "bill" entry from the share
        // message table.
        ModuleInterface.getInstance().showShareDialog(this, text, ssoHandler,
                new MyWeiboAuthListener(this, text, AppConstants.weiboShareParam),
                MessageTable.getShareMessages().get("bill"));

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        DebugLog.trace();
        MC10086Application.getInstance().removeActivity(this);
        System.gc();
    }

    @Override
    public void onShowPress(final MotionEvent e)
    {
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent e)
    {
        return false;
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX,
            final float distanceY)
    {
        return false;
    }

    @Override
    public void onTabChanged(final String tabId)
    {
        DebugLog.trace();
        // Stores the id of the selected tab; tab ids are the numeric strings set in onCreate, so
        // parseInt succeeds.
        prefs = this.getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
        prefs.edit().putInt("tab_id", Integer.parseInt(tabId)).commit();
        int index = Integer.valueOf(tabId);
        hintView.setVisibility(View.GONE);
        // The home button is shown only on tab 5, the current-month tab, and the hint is hidden on
        // every change.
        if (index == 5)
        {
            mainButton.setVisibility(View.VISIBLE);
        }
        else
        {
            mainButton.setVisibility(View.GONE);
        }

        // Of all the tab labels, only the selected one is white; the others get the tabhost_text
        // colour.
        for (int i = 0; i < tabWidget.getChildCount(); i++)
        {
            if (i == index)
            {
                // 选中的
                ((TextView) tabWidget.getChildAt(Integer.valueOf(i)).findViewById(
                        R.id.tv_tab_text)).setTextColor(getResources().getColor(R.color.white));
            }
            else
            {
                // 非选中
                tabWidget.getChildAt(Integer.valueOf(i));
                ((TextView) tabWidget.getChildAt(Integer.valueOf(i)).findViewById(
                        R.id.tv_tab_text)).setTextColor(getResources().getColor(R.color.tabhost_text));

            }
        }

        // Runs TabChangeTask 25 ms later on a handler bound to the UI thread, so it runs after
        // this change has been handled.
        new Handler().postDelayed(new TabChangeTask(this), 25L);
    }
}
