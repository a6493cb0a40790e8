/*
 * Fills the tab page that shows the user's account summary: number, brand, level, location,
 * balance, consumption, points, star level, two pairs of usage charts and a list of common
 * functions. Loading begins in lazyLoad, once the view exists and the fragment is visible.
 * startLoadData asks MinePagePresenter for each item, and the presenter answers through the
 * MinePageInf callbacks such as setBalance, setQueryBalanceData and setErrorInfo.
 * setQueryBalanceData sorts meal entries into a voice list and a gprs list, and updateTwoChart
 * turns them into totals and posts message codes to trafficHandler. The mabiao image switches
 * between the MyRoundBar pair and the MyYetRoundBar pair through the shared
 * AppConfig.mabiaoChangeState.
 */
package com.lanviza.cmcc.view.tabs;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.base.BaseFragment;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginRes;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginSecondListBean;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginThirdListBean;
import com.lanviza.cmcc.beans.mine.userinfo.UserInfoResBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.cmcc.presenter.mine.MinePagePresenter;
import com.lanviza.cmcc.view.mine.CommonFunctionsAdapter;
import com.lanviza.cmcc.view.mine.CommonFunctionsItemclick;
import com.lanviza.cmcc.view.mine.MinePageInf;
import com.lanviza.lib.tools.Constant;
import com.lanviza.lib.tools.MyActivityManager;
import com.lanviza.lib.tools.TextViewUtil;
import com.lanviza.lib.view.MyExpandableListView;
import com.lanviza.lib.view.MyRoundBar;
import com.lanviza.lib.view.MyYetRoundBar;
import com.lanviza.lib.view.scrollrefresh.NLPullRefreshView;
import com.lanviza.lib.view.scrollrefresh.NLPullRefreshView.RefreshListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.WebtrendsUtils;
import com.webtrends.mobile.analytics.WebtrendsConfigurator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面
 *
 */
public class MineFragment extends BaseFragment implements OnClickListener, MinePageInf,RefreshListener {
    NLPullRefreshView mRefreshableView = null; //下拉刷新
    private TextView telNumTxt = null;//手机号码
    private TextView brandTxt = null;//套餐品牌
    private TextView cardTypeTxt = null;//卡类型
    private TextView belongTxt = null;//归属地
    private TextView consumeTxt = null; //本月实时话费金额
    private TextView balanceTxt = null; //实时余额或话费余额
    private TextView integralTxt = null; //积分
    private MyExpandableListView commonFunctionsList = null; //常用功能列表
    private CommonFunctionsAdapter commonFunctionsAdapter = null; //常用功能Adapter
    private RelativeLayout mineLayout = null;
    private RelativeLayout mineLoginLayout = null;//未登录时的登录界面
    private Button mineLoginBtn = null;//未登录时的登录按钮
    private ImageView starImage=null;//等级星级
    private RelativeLayout userInfoRelayout=null;//用户信息
    private View balanceLayout=null;
    private MinePagePresenter minePagePresenter = null;
    private ArrayList<MealMarginThirdListBean> voiceMealMarginList;
    private ArrayList<MealMarginThirdListBean> gprsMealMarginList;
    MyRoundBar tongHuaChart = null;
    MyRoundBar liuLiangChart = null;
    MyYetRoundBar tongHuaYetChart = null;
    MyYetRoundBar liuLiangYetChart = null;
    /**
     * Set to 1 when the latest query held at least one voice entry. It is reset to 0 at the start
     * of every query and when that entry's numbers fail to parse, and it decides between redrawing
     * and greying the tonghua charts.
     */
    private int tongHuaMealSie = 0;
    private int liuLiangMealSie = 0;
    String liuLiangUnit = "";
    String tongHuaUnit = "";
    /**
     * These four totals are written by updateTwoChart, and the two Runnables below read the
     * surplus values.
     */
    public double totalSuRplusLiuliang;
    public int totalSuRplusTonghua;
    public double totalMealFreeLiuliang;
    public int totalMealFreeTonghua;
    ImageView mabiaoChangeImg = null;
    /**
     * Stays true until updateTwoChart receives a non-null response, and goes back to true on every
     * null call. changeMaobiao reads it to choose between greying both charts and reposting chart
     * messages.
     */
    private boolean isNull = true;
    /**
     * Receives the codes 2, 6, 7, 8 and 9 from this class. onDestroy clears every pending message,
     * including the delayed code 2.
     */
    Handler trafficHandler = new MinHandler(this);
    /**
     * Copied in from setIconData and reset to false at each load. It is passed under
     * Constant.ACTIONXIANGDAN when a tonghua chart is clicked.
     */
    private boolean exitXiangDan = false;
    /**
     * Makes lazyLoad run its load at most once; later reloads go through onRefresh.
     */
    boolean isLoadData = false;
    /**
     * Cleared by setErrorInfo and set again by each non-null balance query or by error code
     * 210021. Chart clicks open their pages only while it is true.
     */
    private boolean isCanClickForChart = true;
    /**
     * Static, so it is shared by every instance for the life of the process. After the balance
     * text has been clicked once, the low-balance badge stays hidden, even in a newly created
     * fragment.
     */
    protected static boolean imgYueTipClick = false; //余额钱包图标角标
    private ImageView imgYueTip; //余额钱包图标角标
    private PageReloadReceiver receiver=null;
    /**
     * True when the chosen gprs entry reports "N" for its remaining or total amount. changeMaobiao
     * then skips the gprs chart messages so the infinity text is kept.
     */
    private boolean isGprsInfinity = false;    //流量是否无限量套餐

    //通话图表刷新
    Runnable tongHuaThread = new Runnable() {
        // Writes totalSuRplusTonghua into both tonghua charts as plain text; for example a surplus
        // of 120 becomes "120".
        @Override
        public void run() {
            tongHuaChart.setTextUnit(String.valueOf(totalSuRplusTonghua), 0);
            tongHuaYetChart.setTextUnit(String.valueOf(totalSuRplusTonghua));
        }
    };

    //流量图表刷新
    Runnable liuLiangThread = new Runnable() {
        // String.valueOf on a double always keeps a decimal part, so 1.5 shows as "1.5" and 100
        // shows as "100.0".
        @Override
        public void run() {
            liuLiangChart.setTextUnit(String.valueOf(totalSuRplusLiuliang), 0);
            liuLiangYetChart.setTextUnit(String.valueOf(totalSuRplusLiuliang));
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the host activity with the shared activity manager and sets up the Webtrends
        // collector before any click is logged.
        MyActivityManager.getInstance().pushActivity(getActivity());
        WebtrendsConfigurator.ConfigureDC(getActivity());
        // The presenter is given this fragment as its MinePageInf, so every query result comes
        // back through the set* and error methods below.
        minePagePresenter = new MinePagePresenter(getActivity(),this);
        //我的页面重新登录后刷新
        IntentFilter intentFilter= new IntentFilter("Broadcast.ReloadData");
        receiver=new PageReloadReceiver(this);
        mContext.registerReceiver(receiver,intentFilter);
    }


    /**
     * Set only after initView has found every view, so lazyLoad never touches a view reference
     * that is still null.
     */
    private boolean isPrepared;
    @Override
    protected void lazyLoad() {
        // Loads only when the views exist, the fragment is visible and no first load has run yet.
        // A hidden fragment therefore waits until it becomes visible.
        if (!isPrepared || !isVisible || isLoadData) {
            return;
        }
        isLoadData = true;
        startLoadData(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // The root is not attached here because the container attaches the returned view itself.
        View view = inflater.inflate(2130903300, parent, false);
        initView(view);
        isPrepared = true;
        // Covers the case where the fragment is already visible by the time its view is created.
        lazyLoad();
        return view;
    }
    /**
     * Finds every view, makes this fragment the click listener for the clickable ones, and fills
     * in placeholder values. The yet-chart pair and the mabiao image start as GONE, so only the
     * MyRoundBar pair is shown at first.
     */
    private void initView(View view) {
        mineLayout = (RelativeLayout) view.findViewById(R.id.mine_layout);
        telNumTxt = (TextView) view.findViewById(R.id.mine_tel_num_txt);
        brandTxt = (TextView) view.findViewById(R.id.mine_brand_txt);
        cardTypeTxt = (TextView) view.findViewById(R.id.mine_card_type_txt);
        belongTxt = (TextView) view.findViewById(R.id.mine_belong_txt);
        consumeTxt=(TextView) view.findViewById(R.id.mine_consume_txt);
        balanceTxt=(TextView) view.findViewById(R.id.mine_balance_txt);
        integralTxt=(TextView) view.findViewById(R.id.mine_integral_txt);
        starImage=(ImageView) view.findViewById(R.id.mine_star_img);
        consumeTxt.setOnClickListener(this);
        balanceTxt.setOnClickListener(this);
        integralTxt.setOnClickListener(this);
        consumeTxt.setText(getString(R.string.core_mine_consume_label));
        balanceTxt.setText(getString(R.string.core_mine_balance_label));
        integralTxt.setText(getString(R.string.core_mine_integral_label));
        // Shows the no-value placeholder followed by the yuan unit in blue, until the presenter
        // supplies real numbers.
        TextViewUtil.getInstance().setUnit(consumeTxt, 0,getResources().getString(R.string.core_mine_no_value)+getString(R.string.core_yuan), getResources().getColor(R.color.text_color_blue));
        TextViewUtil.getInstance().setUnit(balanceTxt, 0,getResources().getString(R.string.core_mine_no_value)+getString(R.string.core_yuan), getResources().getColor(R.color.text_color_blue));
        TextViewUtil.getInstance().setUnit(integralTxt, 0,getResources().getString(R.string.core_mine_no_integral), getResources().getColor(R.color.text_color_blue));
        imgYueTip = (ImageView) view.findViewById(R.id.mine_yue_tip_img);
        userInfoRelayout=(RelativeLayout) view.findViewById(R.id.mine_user_info_layout);
        userInfoRelayout.setOnClickListener(this);
        //未登录时候的登录界面
        mineLoginLayout = (RelativeLayout) view.findViewById(R.id.mine_login_layout);
        mineLoginBtn = (Button) view.findViewById(R.id.mine_login_btn);
        mineLoginBtn.setOnClickListener(this);
        balanceLayout=view.findViewById(R.id.mine_balance_layout);

        //下拉刷新
        mRefreshableView= (NLPullRefreshView)view.findViewById(R.id.mine_pull_refresh);
        mRefreshableView.setRefreshListener(this);
        //常用功能列表
        commonFunctionsList = (MyExpandableListView) view.findViewById(R.id.mine_common_functions);
        commonFunctionsList.setVerticalScrollBarEnabled(false);
        // Clicks on child rows of the common-function list are handled outside this class; group
        // clicks are consumed in setIconData.
        commonFunctionsList.setOnChildClickListener(new CommonFunctionsItemclick(getActivity()));
        tongHuaChart = (MyRoundBar) view.findViewById(R.id.mine_tonghua_chart);
        tongHuaChart.setOnClickListener(this);
        liuLiangChart = (MyRoundBar) view.findViewById(R.id.mine_liuliang_chart);
        liuLiangChart.setOnClickListener(this);
        mabiaoChangeImg = (ImageView) view.findViewById(R.id.mine_mabiao_change_img);
        mabiaoChangeImg.setOnClickListener(this);
        liuLiangYetChart = (MyYetRoundBar) view.findViewById(R.id.mine_liuliang_yet_chart);
        liuLiangYetChart.setOnClickListener(this);
        tongHuaYetChart = (MyYetRoundBar) view.findViewById(R.id.mine_tonghua_yet_chart);
        tongHuaYetChart.setOnClickListener(this);
        mabiaoChangeImg.setVisibility(View.GONE);
        liuLiangYetChart.setVisibility(View.GONE);
        tongHuaYetChart.setVisibility(View.GONE);
    }

    //获取话费余额坐标
    public int[] getConsumeLocation() {
        // Returns balanceLayout's position in the window. If the view has not been inflated yet,
        // it returns {0, 0}.
        int[] location = {0, 0};
        if (balanceLayout != null) {
            balanceLayout.getLocationInWindow(location);
        }
        return location;
    }

    //获取话费余额坐标，长，宽。
    public int[] getConsumeParams() {
        // Index 0 holds the width and index 1 the height. Both are 0 before the view has been laid
        // out.
        int[] location = {0, 0};
        if (balanceLayout != null) {
            location[0]=balanceLayout.getWidth();
            location[1]=balanceLayout.getHeight();
        }
        return location;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the presenter if it is missing, so that later callbacks and refreshes have one
        // to call.
        if(null == minePagePresenter){
            minePagePresenter = new MinePagePresenter(getActivity(),this);
        }
        //获取用户信息
        AppConfig.getUserInfo(getActivity());
    }


    /**开始加载数据**/
    private void startLoadData(boolean showProgressDialog){
        // AppConfig.getUserInfo runs first so that userPhoneNo and islogin are current before they
        // are read. The balance query runs whether or not the user is logged in.
        System.out.println("startLoadData...................mine");
        AppConfig.getUserInfo(mContext);
        //流量查询
        minePagePresenter.getQueryBalanceData(AppConfig.userPhoneNo);
        //获取表情商城图标
        ((AppTabFragment)getActivity()).getEmotionMarket();
        if (AppConfig.islogin)
        {
            setLoginUserInfo();
            //查询积分
            minePagePresenter.getIntegral();
            //查询余额
            minePagePresenter.getBalance();
            //查询话费
            minePagePresenter.getConsume();
            //获取用户信息
            minePagePresenter.getUserInfo();
        } else
        {
            setUnLoginUserInfo();
        }
        // Reset before the icon request, because setIconData sets it again from the response.
        exitXiangDan = false;
        //常用功能
        minePagePresenter.getIconList(showProgressDialog);
        // Code 2 is posted 1500 ms after the requests are sent.
        trafficHandler.sendEmptyMessageDelayed(2, 1500);

    }
    public void setIntegral(String value){
        // The label is set again first, because setUnit appends the value after the existing text.
        integralTxt.setText(getString(R.string.core_mine_integral_label));
        TextViewUtil.getInstance().setUnit(integralTxt, 0,value, getResources().getColor(R.color.text_color_blue));
    }
    public void setBalance(String value, String accountType) {
        // Example: "8.50" parses to 8.5, which is at most 10, so the badge shows unless the
        // balance was clicked before; "25" hides it. A value that will not parse throws inside
        // this try before any text changes, and null or empty input changes nothing at all.
        try {
            if (null != value && !"".equals(value)) {
                if (Float.parseFloat(value.trim()) <= 10 && !imgYueTipClick) {
                    imgYueTip.setVisibility(View.VISIBLE);
                } else {
                    imgYueTip.setVisibility(View.GONE);
                }
                // Account type "01" keeps the default balance label; any other type, including
                // null, switches to the alternate label.
                if("01".equals(accountType)){
                    balanceTxt.setText(getString(R.string.core_mine_balance_label));
                }else{
                    balanceTxt.setText(getString(R.string.core_mine_balance_label_other));
                }
                TextViewUtil.getInstance().setUnit(balanceTxt, 0, value + getString(R.string.core_yuan), getResources().getColor(R.color.text_color_blue));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setConsume(String value) {
        // The label is reset before the value and the yuan unit are appended, just as in
        // setIntegral.
        consumeTxt.setText(getString(R.string.core_mine_consume_label));
        TextViewUtil.getInstance().setUnit(consumeTxt, 0, value + getString(R.string.core_yuan), getResources().getColor(R.color.text_color_blue));

    }
    public void setLoginUserInfo() {
        //已经登陆状态，更新登陆用户的用户信息
        mineLoginLayout.setVisibility(View.GONE);
        userInfoRelayout.setVisibility(View.VISIBLE);
        telNumTxt.setText(AppConfig.userPhoneNo);
        // Brand and level codes from AppConfig are turned into display text through the
        // DefaultData lookup tables.
        CharSequence type = (CharSequence) DefaultData.getUserType().get(AppConfig.brand);
        brandTxt.setText(type);
        CharSequence levels = (CharSequence) DefaultData.getUserLevel().get(AppConfig.userLevel);
        cardTypeTxt.setText(levels);
        // This is a substring test on one string resource. A city found in it is shown alone; any
        // other city is shown after its province name.
        if(getString(R.string.core_municipality_cities).contains(AppConfig.logincityName)) {
            belongTxt.setText(AppConfig.logincityName);
        }else{
            belongTxt.setText(AppConfig.loginprovinceName+AppConfig.logincityName);
        }
    }
    public void setUnLoginUserInfo() {
        //布局刷新
        if (mineLoginLayout != null) {
            mineLoginLayout.setVisibility(View.VISIBLE);
            userInfoRelayout.setVisibility(View.INVISIBLE);
            //未登录状态下布局数据
            consumeTxt.setText(getString(R.string.core_mine_consume_label));
            balanceTxt.setText(getString(R.string.core_mine_balance_label));
            integralTxt.setText(getString(R.string.core_mine_integral_label));
            TextViewUtil.getInstance().setUnit(consumeTxt, 0, getResources().getString(R.string.core_mine_no_value)+getResources().getString(R.string.core_yuan), getResources().getColor(R.color.text_color_blue));
            TextViewUtil.getInstance().setUnit(balanceTxt, 0, getResources().getString(R.string.core_mine_no_value)+getResources().getString(R.string.core_yuan), getResources().getColor(R.color.text_color_blue));
            TextViewUtil.getInstance().setUnit(integralTxt, 0,getResources().getString(R.string.core_mine_no_integral), getResources().getColor(R.color.text_color_blue));
            imgYueTip.setVisibility(View.GONE);
            updateTwoChart(null);
        }
    }
    @SuppressWarnings("unchecked")
    public void setIconData(Object responsObj, boolean exitXiangdan) {
        if (responsObj != null) {
            List navigationMenu = (List) responsObj;
            exitXiangDan = exitXiangdan;
            if (commonFunctionsAdapter == null) {
                commonFunctionsAdapter = new CommonFunctionsAdapter(getActivity(), navigationMenu);
                commonFunctionsList.setAdapter(commonFunctionsAdapter);
                setListViewHeightBasedOnChildren(commonFunctionsList);
                commonFunctionsAdapter.notifyDataSetChanged();
            } else {
                commonFunctionsAdapter.setData(navigationMenu);
                commonFunctionsAdapter.notifyDataSetChanged();
            }
            for (int i = 0; i < commonFunctionsAdapter.getGroupCount(); i++) {
                commonFunctionsList.expandGroup(i);
            }
            commonFunctionsList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
        }
    }
    /**
     * 动态设置列表高度
     *
     * @param listView
     */
    private void setListViewHeightBasedOnChildren(
            ExpandableListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // 固定列表高度
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED in both directions, so each row reports its natural
            // size.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        // 获取listview的布局参数
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // 设置高度
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // 设置布局参数
        listView.setLayoutParams(params);
    }

    /**
     * Both lists and both size flags are cleared on every non-null response, so entries from an
     * earlier query never stay behind. Resource code "01" goes to the voice list, and "04" goes to
     * the gprs list unless its flow flag is "1". Null entries, and entries with no meal info, are
     * skipped.
     */
    public void setQueryBalanceData(MealMarginRes queryMealsRes) {
        if (queryMealsRes != null) {
            if (null == voiceMealMarginList) {
                voiceMealMarginList = new ArrayList<MealMarginThirdListBean>();
                tongHuaMealSie = 0;
            } else {
                voiceMealMarginList.clear();
                tongHuaMealSie = 0;
            }
            if (null == gprsMealMarginList) {
                gprsMealMarginList = new ArrayList<MealMarginThirdListBean>();
                liuLiangMealSie = 0;
            } else {
                gprsMealMarginList.clear();
                liuLiangMealSie = 0;
            }
            // A non-null response re-enables chart clicks after an earlier error had turned them
            // off.
            isCanClickForChart = true;
            if (queryMealsRes.getQryInfoRsp() != null) {
                for (int s = 0; s < queryMealsRes.getQryInfoRsp().size(); s++) {
                    MealMarginSecondListBean mealMarginSecondListBean = queryMealsRes.getQryInfoRsp().get(s);
                    if (mealMarginSecondListBean != null && mealMarginSecondListBean.getMealInfo() != null) {
                        List<MealMarginThirdListBean> mealMarginThirdListBeans = mealMarginSecondListBean.getMealInfo();
                        for (int i = 0; i < mealMarginThirdListBeans.size(); i++) {
                            MealMarginThirdListBean bean = mealMarginThirdListBeans.get(i);
                            if (bean != null && "01".equals(bean.getResourcesCode())) {
                                voiceMealMarginList.add(bean);
                                tongHuaMealSie = 1;
                            } else if (bean != null && "04".equals(bean.getResourcesCode()) && !"1".equals(bean.getFlowFlag())) {
                                gprsMealMarginList.add(bean);
                                liuLiangMealSie = 1;
                            }
                        }
                    }
                }
            }
            updateTwoChart(queryMealsRes);
        }else {
            // A null response greys all four charts but leaves the lists, the size flags and
            // isNull as they were.
            liuLiangChart.setRoundColor(Color.rgb(217, 226, 238));
            tongHuaChart.setRoundColor(Color.rgb(217, 226, 238));
            liuLiangYetChart.setRoundColor(Color.rgb(217, 226, 238));
            tongHuaYetChart.setRoundColor(Color.rgb(217, 226, 238));
        }
    }

    /**
     * Only the first voice entry is used. If its total or remaining value is not an integer, the
     * size flag drops to 0 and both tonghua charts turn grey. Otherwise the unit is looked up and
     * code 6 is posted when mabiaoChangeState is 0, or code 8 for any other state.
     */
    private void updateTwoChart(MealMarginRes queryMealsRes) {
        if (queryMealsRes != null) {
            isNull = false;
            MealMarginThirdListBean gprsBean = null;
            if (voiceMealMarginList != null && voiceMealMarginList.size() > 0) {
                try {
                    totalMealFreeTonghua = Integer.parseInt(voiceMealMarginList.get(0).getAllTotalRes());
                    totalSuRplusTonghua = Integer.parseInt(voiceMealMarginList.get(0).getAllRemainRes());
                } catch (NumberFormatException e) {
                    tongHuaMealSie = 0;
                }
                if (tongHuaMealSie == 0) {
                    tongHuaChart.setRoundColor(Color.rgb(217, 226, 238));
                    tongHuaYetChart.setRoundColor(Color.rgb(217, 226, 238));
                } else {
                    tongHuaUnit = DefaultData.getUtil().get(voiceMealMarginList.get(0).getAllUnit());
                    if (AppConfig.mabiaoChangeState == 0) {
                        trafficHandler.sendEmptyMessage(6);
                    } else {
                        trafficHandler.sendEmptyMessage(8);
                    }
                }
            } else {
                tongHuaChart.setRoundColor(Color.rgb(217, 226, 238));
                tongHuaYetChart.setRoundColor(Color.rgb(217, 226, 238));
            }
            if (gprsMealMarginList != null && gprsMealMarginList.size() > 0) {
                // With one gprs entry, that entry is used. With exactly two, the loop keeps the
                // last one whose unit is not "11"; for units "11" and "03", the second wins. With
                // three or more, gprsBean stays null and the gprs charts are left untouched.
                if (gprsMealMarginList.size() == 1) {
                    gprsBean = gprsMealMarginList.get(0);
                } else if (gprsMealMarginList.size() == 2) {
                    for (int i = 0; i < 2; i++) {
                        if (!gprsMealMarginList.get(i).getAllUnit().equals("11")) {
                            gprsBean = gprsMealMarginList.get(i);
                        }
                    }
                }
                // Numeric remaining and total values become the surplus and total amounts, and
                // then code 7 or code 9 is posted. The same state test is used as for voice.
                if(gprsBean != null && !gprsBean.getAllRemainRes().equals("N") && !gprsBean.getAllTotalRes().equals("N")){
                    isGprsInfinity = false;
                    totalSuRplusLiuliang = Float.parseFloat(gprsBean.getAllRemainRes());
                    totalMealFreeLiuliang = Float.parseFloat(gprsBean.getAllTotalRes());
                    if (liuLiangMealSie == 0) {
                        liuLiangChart.setRoundColor(Color.rgb(217, 226, 238));
                        liuLiangYetChart.setRoundColor(Color.rgb(217, 226, 238));
                    } else {
                        liuLiangUnit = DefaultData.getUtil().get(gprsBean.getAllUnit());
                        if (AppConfig.mabiaoChangeState == 0) {
                            trafficHandler.sendEmptyMessage(7);
                        } else {
                            trafficHandler.sendEmptyMessage(9);
                        }
                    }
                }else if(gprsBean != null && (gprsBean.getAllRemainRes().equals("N") || gprsBean.getAllTotalRes().equals("N"))){
                    isGprsInfinity = true;
                    String temp = "\u221e"; //无限量套餐
                    liuLiangChart.setTextUnit(temp,0);
                    liuLiangYetChart.setTextUnit(temp);
                }
            } else {
                liuLiangChart.setRoundColor(Color.rgb(217, 226, 238));
                liuLiangYetChart.setRoundColor(Color.rgb(217, 226, 238));
            }

        } else {
            // A null response marks the data as absent, so a later changeMaobiao greys the charts
            // instead of reposting messages.
            isNull = true;
            liuLiangChart.setRoundColor(Color.rgb(217, 226, 238));
            tongHuaChart.setRoundColor(Color.rgb(217, 226, 238));
            liuLiangYetChart.setRoundColor(Color.rgb(217, 226, 238));
            tongHuaYetChart.setRoundColor(Color.rgb(217, 226, 238));
        }

    }

    /**
     * Each branch logs a Webtrends button event and then opens a page through PageIntent, chosen
     * by its code. The gprs charts log the click even while chart clicks are disabled; the tonghua
     * charts log only when the page actually opens.
     */
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
          case R.id.mine_user_info_layout:
              WebtrendsUtils.getInstance(mContext).onButtonClick("/MainFragment/AccountManagementActivity", "个人信息", "BF00601", "BF0060102", "BF00601", "点击'我的'页面的账户管理", "click");
              PageIntent.getInstent().startIntent(getActivity(), null, "BF00601");
              break;
            case R.id.mine_login_btn:
                WebtrendsUtils.getInstance(mContext).onButtonClick("/MainFragment/UserLoginWindow", "登录", "CF00500", "CF0050002", "CF00500", "点击'我的'页面的登录", "click");
                // Opens the login window anchored on mineLayout. The LoginCallback holds this
                // fragment.
                ModuleInterface.getInstance().showLoginWindow(mContext,mineLayout,false,false, new LoginCallback(this));
                break;
            case R.id.mine_balance_txt:
                //充值
                WebtrendsUtils.getInstance(mContext).onButtonClick("/MineFragment/CommonHtml5Activity", "充值交费", "PF00301", "PF0030103", "PF00301", "点击'我的'页面中当前余额", "click");
                // Hides the badge now and sets the static flag, so setBalance does not show it
                // again.
                imgYueTip.setVisibility(View.GONE);
                imgYueTipClick = true;
                PageIntent.getInstent().startIntent(getActivity(), null, "PF00301");
                break;
            case R.id.mine_consume_txt:
                //实时账单
                WebtrendsUtils.getInstance(mContext).onButtonClick("/MineFragment/BillActivity", "我的账单", "BF00501", "BF0050103", "BF00501", "点击'我的'页面中实时话费", "click");
                PageIntent.getInstent().startIntent(getActivity(), null, "BF00501");
                break;
            case R.id.mine_integral_txt:
                //积分明细
                WebtrendsUtils.getInstance(mContext).onButtonClick("/MineFragment/IntegralFragment", "积分明细", "BF01101", "BF0110101", "BF01101", "点击'我的'页面中当前积分", "click");
                PageIntent.getInstent().startIntent(getActivity(), null, "BF01101");
                break;

            case R.id.mine_mabiao_change_img:
                changeMaobiao();
                break;
            case R.id.mine_liuliang_chart:
                WebtrendsUtils.getInstance(mContext).onButtonClick("/MineFragment/TrafficCheckActivity", "流量管家", "BF00701", "BF0070102", "BF00701", "点击'我的'页面中流量进度条", "click");
                if (isCanClickForChart){
                    PageIntent.getInstent().startIntent(getActivity(), bundle, "BF00701");
                }
                break;
            case R.id.mine_liuliang_yet_chart:
                WebtrendsUtils.getInstance(mContext).onButtonClick("/MineFragment/TrafficCheckActivity", "流量管家", "BF00701", "BF0070102", "BF00701", "点击'我的'页面中流量进度条", "click");
                if (isCanClickForChart){
                    PageIntent.getInstent().startIntent(getActivity(), bundle, "BF00701");
                }
                break;
            case R.id.mine_tonghua_chart:
                if (isCanClickForChart) {
                    WebtrendsUtils.getInstance(mContext).onButtonClick("/MineFragment/TrafficCheckTonghuaActivity", "通话时长", "BF00702", "BF0070202", "BF00702", "点击'我的'页面中通话时长", "click");
                    // Only the tonghua pages receive the exitXiangDan flag; the gprs pages get an
                    // empty bundle.
                    bundle.putBoolean(Constant.ACTIONXIANGDAN, exitXiangDan);
                    PageIntent.getInstent().startIntent(getActivity(), bundle, "BF00702");
                }
                break;
            case R.id.mine_tonghua_yet_chart:
                if (isCanClickForChart) {
                    WebtrendsUtils.getInstance(mContext).onButtonClick("/MineFragment/TrafficCheckTonghuaActivity", "通话时长", "BF00702", "BF0070202", "BF00702", "点击'我的'页面中通话时长", "click");
                    bundle.putBoolean(Constant.ACTIONXIANGDAN, exitXiangDan);
                    PageIntent.getInstent().startIntent(getActivity(), bundle, "BF00702");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, which used the same mContext.
        if(receiver != null){
            mContext.unregisterReceiver(receiver);
        }
        if (trafficHandler != null) {
            // A null token removes every pending message and callback, so the delayed code 2
            // cannot arrive after the fragment is destroyed.
            trafficHandler.removeCallbacksAndMessages(null);
        }


    }

    /**
     * Flips the shared mabiaoChangeState between 0 and 1, swaps the toggle image and shows the
     * other chart pair. It reposts codes 6/7 (for state 0) or 8/9 (for state 1) for each series
     * that has data; a series without data is greyed. Any state other than 0 or 1 matches neither
     * branch, and nothing changes.
     */
    private void changeMaobiao() {
        if (AppConfig.mabiaoChangeState == 1) {
            AppConfig.mabiaoChangeState = 0;
            mabiaoChangeImg.setImageResource(2130838329);
            tongHuaYetChart.setVisibility(View.GONE);
            liuLiangYetChart.setVisibility(View.GONE);
            if (!isNull) {
                if (tongHuaMealSie != 0) {
                    trafficHandler.sendEmptyMessage(6);
                } else {
                    tongHuaChart.setRoundColor(Color.rgb(217, 226, 238));
                }
                if (liuLiangMealSie != 0) {
                    // When the gprs plan is unlimited, no message is posted, so the infinity text
                    // set by updateTwoChart stays on the chart.
                    if(!isGprsInfinity){
                        trafficHandler.sendEmptyMessage(7);
                    }
                } else {
                    liuLiangChart.setRoundColor(Color.rgb(217, 226, 238));
                }
            } else {
                liuLiangChart.setRoundColor(Color.rgb(217, 226, 238));
                tongHuaChart.setRoundColor(Color.rgb(217, 226, 238));
            }
            tongHuaChart.setVisibility(View.VISIBLE);
            liuLiangChart.setVisibility(View.VISIBLE);
        } else if (AppConfig.mabiaoChangeState == 0) {
            AppConfig.mabiaoChangeState = 1;
            mabiaoChangeImg.setImageResource(2130838321);
            tongHuaChart.setVisibility(View.GONE);
            liuLiangChart.setVisibility(View.GONE);
            if (!isNull) {
                if (tongHuaMealSie != 0) {
                    trafficHandler.sendEmptyMessage(8);
                } else {
                    tongHuaYetChart.setRoundColor(Color.rgb(217, 226, 238));
                }
                if (liuLiangMealSie != 0) {
                    if(!isGprsInfinity){
                        trafficHandler.sendEmptyMessage(9);
                    }
                } else {
                    liuLiangYetChart.setRoundColor(Color.rgb(217, 226, 238));
                }
            } else {
                liuLiangYetChart.setRoundColor(Color.rgb(217, 226, 238));
                tongHuaYetChart.setRoundColor(Color.rgb(217, 226, 238));
            }
            tongHuaYetChart.setVisibility(View.VISIBLE);
            liuLiangYetChart.setVisibility(View.VISIBLE);
        }
    }

    public void onHttpFailure(String requestType, String errorDesc) {
        // Shows the error description as a toast, passing 1 as the toast length argument.
        ModuleInterface.getInstance().showToast(getActivity(),errorDesc,1);
    }

    @Override
    public void setErrorInfo(String requestType, String errorCode, String errorDesc) {
        // All four charts are greyed and emptied, and chart clicks are turned off. Codes 200020
        // and 200019 add their own title and unit, on the MyRoundBar pair only. Code 210021 turns
        // clicks back on. Any other code leaves the charts blank and unclickable until the next
        // successful balance query.
        updateTwoChart(null);
        isCanClickForChart = false;
        liuLiangChart.setText("");
        tongHuaChart.setText("");
        liuLiangYetChart.setText("");
        tongHuaYetChart.setText("");
        if ("200020".equals(errorCode)) {
            liuLiangChart.setTitle(getString(R.string.core_mine_chart_title_200020));
            tongHuaChart.setTitle(getString(R.string.core_mine_chart_title_200020));
            liuLiangChart.setUnit(getString(R.string.core_mine_chart_unit_200020));
            tongHuaChart.setUnit(getString(R.string.core_mine_chart_unit_200020));
        } else if ("200019".equals(errorCode)) {
            liuLiangChart.setTitle(getString(R.string.core_mine_chart_title_200019));
            tongHuaChart.setTitle(getString(R.string.core_mine_chart_title_200019));
            liuLiangChart.setUnit(getString(R.string.core_mine_chart_unit_200019));
            tongHuaChart.setUnit(getString(R.string.core_mine_chart_unit_200019));
        } else if ("210021".equals(errorCode)) {
            isCanClickForChart = true;
            updateTwoChart(null);
        }
    }

    @Override
    public void onFailureShowDialog(String requestType, String errorDesc) {

    }

    @Override
    public void onFailureShowPage(String requestType, String errorDesc) {
    }

    public void onRefresh(NLPullRefreshView mePullRefreshView) {
        // The charts are greyed before the reload, and the reload passes true so the icon request
        // shows a progress dialog. isLoadData is left as it is.
        updateTwoChart(null);
        startLoadData(true);

    }

    /**
     * 用户星级
     */
    private void showStarScore(String starId){
        // "0" clears the background, and "1" to "7" each select their own drawable. Any other
        // value, including null, leaves the previous star image in place.
        if("0".equals(starId)){
            starImage.setBackgroundDrawable(null);
        }else if("1".equals(starId)){
            starImage.setBackgroundResource(2130837628);
        }else if("2".equals(starId)){
            starImage.setBackgroundResource(2130837632);
        }else if("3".equals(starId)){
            starImage.setBackgroundResource(2130837631);
        }else if("4".equals(starId)){
            starImage.setBackgroundResource(2130837627);
        }else if("5".equals(starId)){
            starImage.setBackgroundResource(2130837626);
        }else if("6".equals(starId)){
            starImage.setBackgroundResource(2130837630);
        }else if("7".equals(starId)){
            starImage.setBackgroundResource(2130837629);
        }
    }

    @Override
    public void setUserInfo(Object obj) {
        // A null result is ignored. Otherwise it is cast to UserInfoResBean, and the star level is
        // read from its nested user info.
        if(null != obj) {
            UserInfoResBean bean=(UserInfoResBean)obj;
            String levels = bean.getUserInfo().getStarLevel();
            showStarScore(levels);
        }
    }
}
