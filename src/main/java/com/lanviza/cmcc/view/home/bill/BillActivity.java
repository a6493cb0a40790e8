/*
 * Shows the user's bills as six month pages in a ViewPager with a tab strip, where the last page
 * is the current month. After onStart or a refresh, a 500 ms delayed message asks BillPresenter
 * for the current bill. Its setBillList callback builds the month labels from the bill cycle start
 * date, attaches the adapter and selects the last page. Selecting a page while no history is held
 * sends a message that asks for the earlier months. setHistoryBillList turns that history into
 * chart labels, per-month totals and a maximum for the y-axis step. The BillFragment pages pull
 * their data back through getdataValue, getHistoryBill and the list getters, and failures are
 * routed to the current page or a no-data message.
 */
package com.lanviza.cmcc.view.home.bill;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.bill.BillListBean;
import com.lanviza.cmcc.core.util.BillUtil;
import com.lanviza.cmcc.core.util.CaptureUtils;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.home.bill.BillPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.tools.Constant;
import com.lanviza.lib.tools.DateUtils;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.WebtrendsUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * 我的账单页
 */
public class BillActivity extends UIDetailActivity implements BillInfList {

    /**
     * Index of the selected page, which picks the fragment that receives no-data and failure
     * calls. It is static, so every instance of this activity shares it.
     */
    static int currIndex;
    private Fragment tempFragment = null;
    ArrayList<Fragment> fragmentList = null;
    private BillFragmentAdapter adapter;
    /**
     * Static, so every instance shares it; onCreate resets it to false.
     */
    public static boolean isShowChart = false;

    public BillFragmentAdapter getAdapter() {
        return adapter;
    }

    ViewPager mPager;//页卡内容  

    private TextView noDataTxt = null;
	private LinearLayout tabLayout = null;
    private View convertView  = null;
    //	私有变量
    BillPresenter billPresenter = null;
    /**
     * Set by setTabView to the cycle start date moved back frontMonth months, and used by myHandle
     * as the start of the history request.
     */
    String startDate = null;// 详单查询起始日期
    public Boolean isChartCheck = false;
    boolean isBillSucceed = false;

//	账单所需的变量
    String currentMouth = "";
    private TextView mouth0,mouth1,mouth2,mouth3,mouth4,mouth5;
    private String queryTime = null;
    private final String TAG = "BillActivity";
    public String oprTime = null;
    /**
     * getHistoryBill uses the history only when it has exactly this many entries, and page index
     * frontMonth is the current month.
     */
    private int frontMonth = 5;//先将查多少个月的账单放在此处
    int bmpW;// 单个水平线条宽度
    int offset;
    /**
     * Also the number of tab views, so index tabCount - 1 is the current-month page.
     */
    private final int tabCount = 6;//根据querytime向前推到的月数 与  Fragment 个数
//	billlist 对象变量
    private Double totalMaxBill = 0.0;
    public List<BillListBean> historyBillList = null;//历史账单列表
    List<BillListBean> billListBean = null;//当月账单列表
    /**
     * Filled by setHistoryBillList in the same order as monthListForTuxing: history months first,
     * current month last.
     */
    private LinkedList<Double> totalEachMonthMoney = null;//每月资费金额集合
    LinkedList<String> monthList = null;//月份列表
    private LinkedList<String> monthListForTuxing = null;//但用于柱状图上坐标的显示月份集合
    private List<int[]> tabDateList = null;//存储各个月的年份、月份、起始天数、结束天数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewItem(R.layout.activity_bill);
        // The presenter gets this activity twice, and the BillInfList methods overridden below
        // receive its results.
        billPresenter = new BillPresenter(this, this);
        setPageName("我的账单");
        
        // init must run before initViewPager, which adds tab views to the tabLayout that init
        // looks up.
        init();
        initViewPager();
        isShowChart = false;
    }

    /**
     * onStart
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Fetches only while no current bill is held. The 500 ms delay goes through handler, which
        // calls getCurrentBillList.
        if(billListBean ==null){
            handler.sendEmptyMessageDelayed(0, 500);
        }
    }
    /**
     * 中间部分的初始化
     * */
    private void init(){
        monthList = new LinkedList<String>();
        monthListForTuxing  = new LinkedList<String>();
        totalEachMonthMoney = new LinkedList<Double>();

        tabLayout = (LinearLayout) findViewById(R.id.tabLayout);
        tabLayout.setVisibility(View.GONE);
        queryTime = SharedDbUitls.getInstance(BillActivity.this).getPreString("query_date");
        		noDataTxt = (TextView) findViewById(R.id.loading_txt);

        final String title = String.format(getString(R.string.my_phone_bill), "我的账单");
        setShareBtnEnabled(new View.OnClickListener() {
            public void onClick(View v) {

                WebtrendsUtils.getInstance(mContext).onButtonClick("/CommonHtml5Activity/showSharePopupWindow", "分享点击量", "DF01701", "DF0170110",
                    "DF01701", "点击二级页面的分享", "click");

                String screen = CaptureUtils.captureSreen(BillActivity.this);
                ModuleInterface.getInstance().showShareMenu(BillActivity.this, title, screen == null ? "" : screen);
            }
        });
        // A refresh follows the same rule as onStart and refetches only when no current bill has
        // arrived yet.
        setRefreshListener(new RefreshPageListener() {
            @Override
            public void refresh() {
                if(billListBean ==null){
                    handler.sendEmptyMessageDelayed(0, 500);
                }
            }
        });


    }

    /**
     * 将查询时间 放到tab上
     * @param time
     */
    public void setTabView(String time) {
        // Null, empty or shorter-than-8 times leave the tabs, startDate and adapter untouched.
        if(time!=null && !"".equals(time)&& time.length()>=8){
            startDate = DateUtils.getMonthMove(time,-frontMonth);
            // Dashes are removed and the first 8 characters are kept, so a yyyy-MM-dd value
            // becomes yyyyMMdd.
            tabDateList = BillUtil.getTabDateList(time.replace("-", "").substring(0, 8));
            monthList.clear();
            for (int i = 0; i < tabDateList.size(); i++) {
                // Element 0 of each int array becomes the tab label; monthList is cleared first.
                monthList.add(tabDateList.get(i)[0]+"月");   //-----前六个月
            }
            setTabViewValue(monthList.size()-1);//默认选当前月份
            // The adapter is attached only here, so the pager stays empty until a current bill
            // with a usable start date arrives.
            if (mPager!=null && adapter!=null) {
                mPager.setAdapter(adapter);
                mPager.setCurrentItem(monthList.size() - 1, true);
            }
        }

    }

    public LinkedList<String> getMonthList(){
        return monthList;
    }

    public LinkedList<String> getMonthListForTuxing()
    {
        return monthListForTuxing;
    }
    public LinkedList<Double> getTotalMoneyList(){
        return totalEachMonthMoney;
    }

    /**
     * 初始化页卡并添加Fg
     *
     * @param index
     * @return
     */
    private View initDrawTableView(int index) {
        // Each tab is inflated from tab_item, and the index is appended to its child tags (for
        // example "mouth3" and "line3"). setTabViewValue uses those tags to find the views inside
        // tabLayout.
        convertView = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        LinearLayout tabLayouts=(LinearLayout)convertView.findViewWithTag("layout");
        tabLayouts.setTag("layout"+index);
        TextView mouth=(TextView)convertView.findViewWithTag("mouth");
        mouth.setTag("mouth"+index);
        TextView line=(TextView)convertView.findViewWithTag("line");
        line.setTag("line"+index);
        LinearLayout.LayoutParams  layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        convertView.setLayoutParams(layoutParams);
        // Clicking a tab scrolls the pager to the same index.
        convertView.setOnClickListener(new txListener(index));
        return convertView;
    }

    /**
     * 初始化 ViewPager 并初始化 Fragment
     */
    public void initViewPager() {
        mPager = (ViewPager) findViewById(R.id.mPager);
        fragmentList = new ArrayList<Fragment>();//固定 六个Fragment
        // Creates one BillFragment and one tab per index 0 to 5, so fragment order, tab order and
        // page order match.
        for (int i = 0; i < tabCount; i++) {
            tempFragment = BillFragment.newInstance(this,i,"");
            fragmentList.add(tempFragment);
            tabLayout.addView(initDrawTableView(i));
        }
        // The adapter is built here but set on mPager only in setTabView.
        adapter = new BillFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mPager.setOnPageChangeListener(new MyOnPageChangeListener());//viewpage滑动监动监听

        mPager.setOffscreenPageLimit(1);// 设置缓存
    }

    /**
     * 页卡滑动监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private int one;

        /**
         * one is computed once, from offset and bmpW as they stand when the listener is created.
         */
        public MyOnPageChangeListener(){
            //bmpW :偏移图片宽度 offset:偏移量
            one = offset * 2 + bmpW;// 页卡1 -> 页卡3 偏移量
        }

        @Override
        public void onPageSelected(int arg0) {
            /**
             * 记录 当前选择的表格的 月份推算 值 比如 3 4 5代表 3 4 5三个月
             */
            currentMouth = monthList.get(arg0);
            // 让图片从当前位置平移到指定位置  
            Animation animation = new TranslateAnimation(currIndex * one, one * arg0, 0, 0);
            // Updated only after the animation is built, because the animation starts from the old
            // index.
            currIndex = arg0;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(200);
            setTabViewValue(arg0);
            fragmentList.get(arg0).onResume();
            // 历史账单尚未获取时请求历史账单
            if(historyBillList==null)
            {
               // Even with zero delay, the request runs later on the main looper, after
               // onPageSelected returns.
               myHandle.sendEmptyMessageDelayed(0,0);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

    }

    /**
     * 查询历史账单
     */
    public Handler myHandle = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            // billListBean must already be set, because the end month is the current cycle start
            // date formatted as yyyy-MM. The request is sent whenever startDate is set or no
            // history has arrived yet.
            if(startDate!=null||historyBillList==null){
                billPresenter.getHistoryBillList(startDate, DateUtils.formatDate1(billListBean.get(0).getBillCycleStartDate(), "yyyy-MM"));
            }

        }
    };
    /**
     * 标签监听
     */
    private class txListener implements View.OnClickListener
    {
        private int index = 0;

        public txListener(int i) {
            index = i;
        }

        public void onClick(View v) {
            mPager.setCurrentItem(index, true);

        }
    }
     Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each delayed message from onStart or refresh triggers one current-bill request.
            billPresenter.getCurrentBillList();
        }
    };
    /**
     * 根据选择的内容 改变标签值
     *
     * @param arg0
     */
    final void setTabViewValue(int arg0) {

        // Does nothing before monthList is filled, and a tab view must exist for every monthList
        // index.
        if (mPager!=null&&monthList.size()>0) {
            for (int i = 0; i < monthList.size(); i++) {

                TextView mouth = (TextView) tabLayout.findViewWithTag("mouth" + i);
                TextView line = (TextView) tabLayout.findViewWithTag("line" + i);
                // Only the selected index gets the highlight colour and a visible underline; every
                // other tab is grey with its line gone.
                if (i == arg0) {
                    mouth.setText(monthList.get(i));
                    mouth.setTextColor(getResources().getColor(R.color.billmouth));
                    line.setVisibility(View.VISIBLE);
                } else {
                    mouth.setText(monthList.get(i));

                    mouth.setTextColor(getResources().getColor(R.color.tv_gray));
                    line.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * 获取当月数据lin
     *
     * @param data
     * @param i
     */
    public void getdataValue(int i, BillInf data) {
        // The index argument is not used, and data always comes from the first entry of the
        // current bill list.
        if (billListBean != null) {
            data.updateChart(billListBean.get(0));
            data.setList(billListBean.get(0).getBillMaterial());
            data.setValueTotle(billListBean.get(0).getTotalBill());
        } else {//如果接口返回为空
            ((BillFragment) fragmentList.get(currIndex)).setnodata();
        }
    }


    /**
     * 计算y轴 的步长
     *
     * @return
     */
    public int getDataAxisStep() {
        int step = 0;
        if (totalMaxBill != 0) {
            double yStepValue = 0D;
            // With a maximum of 130: 130 / 20 = 6.5, plus 2 gives 8.5, truncated to 8, times 5
            // gives a step of 40. A zero maximum skips this and returns 0.
            yStepValue = totalMaxBill / 20D;
            int temp = (int)(yStepValue+2);
            step = temp*5;
        }
        return step;
    }

    @Override
    public void setHistoryBillList(List<BillListBean> billListBeans) {
        // Both chart lists are cleared first, so a repeated call does not duplicate entries.
        historyBillList = billListBeans;
        totalEachMonthMoney.clear();
        monthListForTuxing.clear();
        for(BillListBean temp:historyBillList){
            String chargeMouth = temp.getInBill();
            // One leading zero is dropped, so "03" becomes "3月" and "12" stays "12月". inBill must
            // be non-empty, and two characters long when it starts with '0'.
            if(chargeMouth.charAt(0)!='0')
            {
                monthListForTuxing.add(chargeMouth+"月");
            }
            else
            {
                char ch = chargeMouth.charAt(1);
                monthListForTuxing.add(ch+"月");
            }
            // Totals go through Double.valueOf, so a null or non-numeric total string throws; a
            // zero total is stored as 0.0.
            if(Double.valueOf(temp.getTotalBill())!=0)
            {
                totalEachMonthMoney.add(Double.valueOf(temp.getTotalBill()));
            }
            else
            {
                totalEachMonthMoney.add(0.0);
            }
        }
        // The current month is appended last to both lists, so each holds one more entry than
        // historyBillList. billListBean must be set before this runs.
        if(Double.valueOf(billListBean.get(0).getTotalBill()) != 0 )
        {
            totalEachMonthMoney.addLast(Double.valueOf(billListBean.get(0).getTotalBill()));
        }
        else
        {
            totalEachMonthMoney.addLast(0.0);
        }
        if(billListBean.get(0).getInBill().charAt(0)!='0')
        {
            monthListForTuxing.add(billListBean.get(0).getInBill()+"月");
        }
        else
        {
            monthListForTuxing.add(billListBean.get(0).getInBill().charAt(1)+"月");
        }
        ListIterator<Double> iteraor = totalEachMonthMoney.listIterator();
        Double temp = 0.0;
        // The max scan starts from the previous totalMaxBill, not from zero.
        while(iteraor.hasNext())
        {
            temp = iteraor.next();
            totalMaxBill =(totalMaxBill>temp?totalMaxBill:temp);
        }

        isBillSucceed = true;
    }


    public void getHistoryBill(BillInf data, int i) {
        // Page i shows history entry i only when there are exactly frontMonth entries. Otherwise
        // every page except index frontMonth, the current month, is marked as having no data.
        if(historyBillList!=null&&historyBillList.size()==frontMonth){
                data.updateChart(historyBillList.get(i));
                data.setList(historyBillList.get(i).getBillMaterial());
                data.setValueTotle(historyBillList.get(i).getTotalBill());
        }else{
            if(i!=frontMonth)
                ((BillFragment) fragmentList.get(i)).setnodata();
        }
    }
    public BillListBean getCurrentBill()
    {
        // Throws when no current bill has arrived yet.
        return billListBean.get(0);
    }
    @Override
    public void setBillList(List<BillListBean> billListBeans) {
        this.billListBean = billListBeans;
        // The tabs stay hidden from init until the first current bill arrives.
        tabLayout.setVisibility(View.VISIBLE);
        MyLog.log(TAG, "CurrentMonth:" +billListBean.get(0).getBillCycleStartDate());
        // An empty start date skips tab setup but still shows the page. A null date passes this
        // test, but setTabView then ignores it.
        if(!"".equals(billListBean.get(0).getBillCycleStartDate())){
            setTabView(billListBean.get(0).getBillCycleStartDate());//获取当前月份开始时间
        }
        showPage();
    }

    @Override
    public void setnodata() {
        // On the current-month page the chart is hidden instead of the page being marked as empty.
        if(currIndex==tabCount-1){
            ((BillFragment) fragmentList.get(currIndex)).hideChartLayout();
        } else {
            ((BillFragment) fragmentList.get(currIndex)).setnodata();
        }
    }

    @Override
    public void setOprTime(String time) {
        // Stores today's date under USERBILLCYCLE, not the time argument.
        SharedDbUitls.getInstance(BillActivity.this).setPreString(Constant.USERBILLCYCLE, DateUtils.formatCurrentDate("yyyy-MM-dd"));
        this.oprTime = time;

    }

    @Override
    public void onHttpFailure(String errCode, String errMsg) {
        // A null or empty message shows nothing.
        if(errMsg!=null&&!"".equals(errMsg)){
            showLoadError(errMsg);
        }
    }

    @Override
    public void onFailureShowDialog(String errCode, String errorMsg) {
        // Only the TipUtil.INDIALOG type shows the given message; any other type shows a fixed
        // no-history-bill text.
        int failType = TipUtil.getInstant().judgeType(BillActivity.this, errCode, errorMsg);
        noDataTxt.setVisibility(View.VISIBLE);
        if (failType == TipUtil.INDIALOG) {
            showNoData(errorMsg);
        } else {
            showNoData("尊敬的用户，您好，您当月无历史账单");
        }
    }

    @Override
    public void onFailureShowPage(String errCode, String errMsg) {
        ((BillFragment) fragmentList.get(currIndex)).onFailureShowPage(errCode,errMsg);

    }



}
