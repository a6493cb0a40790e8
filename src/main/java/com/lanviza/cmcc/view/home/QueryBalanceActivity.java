/*
 * Shows the remaining allowance of the user's plan, split by service type, with one tab per type.
 * onCreate creates the presenter and initViews asks it for data for AppConfig.userPhoneNo.
 * setQueryBalanceData takes a response and sorts its items into five per-type lists. initRadioBtn
 * then shows a tab for each non-empty list and checks the first one. Checking a tab runs
 * onRadioBtnSelected, which recolours the tabs and either loads that type's list into a new
 * QueryBalanceAdapter or shows the no-data panel. The per-type lists, btnList and the tab listener
 * are shared state rebuilt on every response, and the refresh listener repeats the same request.
 */
package com.lanviza.cmcc.view.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginSecondListBean;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginThirdListBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.util.CaptureUtils;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.home.QueryBalancePresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.cmcc.view.ViewCallBackInf;
import com.lanviza.lib.view.MyExpandableListView;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.List;

public class QueryBalanceActivity extends UIDetailActivity implements ViewCallBackInf {
    /**
     * Holds the balance list; it and noData are toggled against each other, so that only one of
     * the two is visible after a tab is selected.
     */
    private ScrollView scroolView = null;
    private LinearLayout noData = null;
    
    private RadioGroup radioGroup;
    RadioButton radioBtn00; //语音
    RadioButton radioBtn01; //流量
    RadioButton radioBtn02; //WLAN
    RadioButton radioBtn03; //短信
    RadioButton radioBtn04; // 彩信
    private TextView nodata_message;
    private MyExpandableListView exListView;
    private QueryBalanceAdapter adapter;
    /**
     * Visible tabs in display order, rebuilt by initRadioBtn on every response; a tab's index here
     * is the position that setRadioBtnColor compares against.
     */
    ArrayList<RadioButton> btnList;
    /**
     * Rebuilt on each response and installed only after clearCheck, so the clearing does not run
     * it.
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = null;
    /**
     * Last btnId given to updateScreen; it holds a view id such as R.id.radioBtn01, not a tab
     * index.
     */
    private int selectId;
    
    /**
     * 语音
     */
    List<MealMarginThirdListBean> voiceBean;
    /**
     * 流量
     */
    List<MealMarginThirdListBean> gprsBean;
    /**
     * 短信
     */
    List<MealMarginThirdListBean> smsBean;
    /**
     * 彩信
     */
    List<MealMarginThirdListBean> mmsBean;
    /**
     * WLAN
     */
    List<MealMarginThirdListBean> wlanBean;
    /**
     * Created in onCreate before initViews, which calls it at once; swapping the two calls would
     * make initViews throw a NullPointerException.
     */
    QueryBalancePresenter queryBalancePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, since those look up views inside this
        // layout.
        setContentViewItem(R.layout.activity_query_balance_lay);
        setPageName("套餐余量");
        noData = (LinearLayout) findViewById(R.id.noData);
        scroolView = (ScrollView) findViewById(R.id.scrollview);
        queryBalancePresenter = new QueryBalancePresenter(this);
        initViews();
    }
    private void initViews() {

        btnList = new ArrayList<RadioButton>();
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        radioBtn00 = (RadioButton) findViewById(R.id.radioBtn00);
        radioBtn01 = (RadioButton) findViewById(R.id.radioBtn01);
        radioBtn02 = (RadioButton) findViewById(R.id.radioBtn02);
        radioBtn03 = (RadioButton) findViewById(R.id.radioBtn03);
        radioBtn04 = (RadioButton) findViewById(R.id.radioBtn04);
        
        nodata_message = (TextView) findViewById(R.id.nodata_message);
        exListView = (MyExpandableListView) findViewById(R.id.ex_listview);
        // Removes the list's own row divider; child rows draw their own divider view, which the
        // adapter hides on the last child of each group.
        exListView.setDivider(null);
        // Fires the first request as soon as the views are bound; no tab is shown or checked until
        // a response reaches setQueryBalanceData.
        queryBalancePresenter.getQueryBalanceData(AppConfig.userPhoneNo);
        final String title = String.format(getString(R.string.share_title), "套餐余量");
        setShareBtnEnabled(new View.OnClickListener() {
        
            @Override
            public void onClick(View v) {
                // Captures the current screen and returns a file path; a null path is replaced by
                // an empty string so the share menu still opens.
                String imgPath = CaptureUtils.captureSreen(QueryBalanceActivity.this);
                if (imgPath == null) {
                    imgPath = "";
                }
                ModuleInterface.getInstance().showShareMenu(QueryBalanceActivity.this, title, imgPath);
            }
        });
        setRefreshListener(new RefreshPageListener() {
            
            @Override
            public void refresh() {
                // Reruns the same request; the response then rebuilds the lists and tabs from
                // scratch.
                queryBalancePresenter.getQueryBalanceData(AppConfig.userPhoneNo);
            }
        });
    }
    
    /**
     * Sorts items by resources code: 01 voice, 02 SMS, 03 MMS, 04 data, 05 WLAN. Null items and
     * other codes are skipped. Each response fills new lists, so a type that it lacks shows none.
     */
    public void setQueryBalanceData(MealMarginSecondListBean bean) {
        List<MealMarginThirdListBean> data = bean.getMealInfo();
        showPage();
        voiceBean = new ArrayList<MealMarginThirdListBean>();
        smsBean = new ArrayList<MealMarginThirdListBean>();
        mmsBean = new ArrayList<MealMarginThirdListBean>();
        gprsBean = new ArrayList<MealMarginThirdListBean>();
        wlanBean = new ArrayList<MealMarginThirdListBean>();
        for (int i=0;i<data.size();i++) {
            
            MealMarginThirdListBean b = data.get(i);
            // Items that share a code go into the same list.
            if (b != null && "01".equals(b.getResourcesCode())) {
                voiceBean.add(b);
                
            }else if (b != null && "02".equals(b.getResourcesCode())) {
                smsBean.add(b);
            }else if (b != null && "03".equals(b.getResourcesCode())) {
                mmsBean.add(b);
            }else if (b != null && "04".equals(b.getResourcesCode())) {
                gprsBean.add(b);
            }else if (b != null && "05".equals(b.getResourcesCode())) {
                wlanBean.add(b);
            }
        }
        
        initRadioBtn();
    }
    
    
    /**
     * Tabs go into btnList in display order voice, data, WLAN, SMS, MMS, which differs from code
     * order. A tab's index in btnList is what setRadioBtnColor uses. Every tab is hidden first,
     * and only the tabs of this response's types are shown again.
     */
    private void initRadioBtn() {
        // Without clearing, tabs from the previous response would stay in btnList and shift the
        // indices used for colouring.
        btnList.clear();
        radioBtn00.setVisibility(View.GONE);
        radioBtn01.setVisibility(View.GONE);
        radioBtn02.setVisibility(View.GONE);
        radioBtn03.setVisibility(View.GONE);
        radioBtn04.setVisibility(View.GONE);
        if (voiceBean != null && voiceBean.size() > 0) {
            btnList.add(radioBtn00);
            radioBtn00.setVisibility(View.VISIBLE);
        }
        
        if (gprsBean != null && gprsBean.size() > 0) {
            btnList.add(radioBtn01);
            radioBtn01.setVisibility(View.VISIBLE);
        }
        
        if (wlanBean != null && wlanBean.size() > 0) {
            btnList.add(radioBtn02);
            radioBtn02.setVisibility(View.VISIBLE);
        }
        
        if (smsBean != null && smsBean.size() > 0) {
            btnList.add(radioBtn03);
            radioBtn03.setVisibility(View.VISIBLE);
        }
        
        if (mmsBean != null && mmsBean.size() > 0 ) {
            btnList.add(radioBtn04);
            radioBtn04.setVisibility(View.VISIBLE);
        }
        // Each branch finds its own button's index in btnList and passes it with the button id and
        // that type's list; the index stays 0 if the button is not in btnList. For a response with
        // only voice and SMS, btnList is [radioBtn00, radioBtn03], so checking SMS passes position
        // 1.
        mOnCheckedChangeListener =  new RadioGroup.OnCheckedChangeListener() {
        
            @Override
            public void onCheckedChanged(RadioGroup group,int checkedId) {
                switch (checkedId) {
                    case R.id.radioBtn00: // 语音
                        int position = 0;
                        for (int i = 0; i < btnList.size(); i++) {
                            RadioButton btn = (RadioButton) btnList.get(i);
                            if (radioBtn00 == btn) {
                                position = i;
                                break;
                            }
                        }
                        
                        onRadioBtnSelected(position, R.id.radioBtn00,
                                voiceBean);
                        break;
                
                    case R.id.radioBtn01: //数据
                        position = 0;
                        for (int i = 0; i < btnList.size(); i++) {
                            RadioButton btn = (RadioButton) btnList.get(i);
                            if (radioBtn01 == btn) {
                                position = i;
                                break;
                            }
                        }
                        onRadioBtnSelected(position, R.id.radioBtn01,gprsBean);
                        break;
                    case R.id.radioBtn02:  //WLAN
                        position = 0;
                        for (int i = 0; i < btnList.size(); i++) {
                            RadioButton btn = (RadioButton) btnList.get(i);
                            if (radioBtn02 == btn) {
                                position = i;
                                break;
                            }
                        }
                        onRadioBtnSelected(position, R.id.radioBtn02,wlanBean);
                        break;
                    case R.id.radioBtn03: // 短信
                        position = 0;
                        for (int i = 0; i < btnList.size(); i++) {
                            RadioButton btn = (RadioButton) btnList.get(i);
                            if (radioBtn03 == btn) {
                                position = i;
                                break;
                            }
                        }
                       
                        onRadioBtnSelected(position, R.id.radioBtn03,smsBean);
                        break;
                    case R.id.radioBtn04: //  彩信
                        position = 0;
                        for (int i = 0; i < btnList.size(); i++) {
                            RadioButton btn = (RadioButton) btnList.get(i);
                            if (radioBtn04 == btn) {
                                position = i;
                                break;
                            }
                        }
                        onRadioBtnSelected(position, R.id.radioBtn04,mmsBean);
                        break;
                    default:
                        break;
                }
            }
        };
        // The listener must be set before the first tab is checked, because that check fires
        // onCheckedChanged and fills the list for the initial tab. The check is cleared first, so
        // that it fires even when that tab was already checked before this response.
        radioGroup.clearCheck();
        radioGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
        if (btnList != null && btnList.size() > 0) {
            // Checks the first tab in display order: voice when present, else data, WLAN, SMS,
            // then MMS. With no items at all, no tab is checked and neither the list nor the
            // no-data panel is changed.
            btnList.get(0).setChecked(true);
        }
    }
    
    final void onRadioBtnSelected(int position, int btnId,
            List<MealMarginThirdListBean> selectBean) {
        // Colours the tabs first, then fills the content area for the chosen type.
        setRadioBtnColor(position);
        updateScreen(selectBean, btnId);
    }
    
    private void updateScreen(List<MealMarginThirdListBean> voiceBeans, int btnId) {
        selectId = btnId;
        // A null or empty list for the chosen type shows the no-data panel instead of the list.
        if (voiceBeans != null && voiceBeans.size() > 0) {
            setVisibilityDataListPage(voiceBeans,btnId);
        }else{
            setVisibilityNoDataPage(selectId);
        }
    }
    
    private void setRadioBtnColor(int position) {
        // The tab at position turns white and every other visible tab light blue; hidden tabs are
        // not in btnList and keep their current colour.
        for (int i = 0; i < btnList.size(); i++) {
            RadioButton btn = (RadioButton) btnList.get(i);
            if (i == position) {
                btn.setTextColor(getResources().getColor(R.color.white));
            }else {
                btn.setTextColor(getResources().getColor(R.color.light_blue));
            }
        }
        
    }
    
    private void setVisibilityDataListPage(List<MealMarginThirdListBean> vListBeans , int btnFlag) {
        showPage();
        scroolView.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        // A new adapter is built on every tab switch, so the list always shows only the selected
        // type's items.
        adapter = new QueryBalanceAdapter(this, vListBeans, btnFlag);
        exListView.setAdapter(adapter);
        // Every group is expanded, so each plan's rows are visible without tapping.
        for (int i = 0; i < adapter.getGroupCount(); i++)
            exListView.expandGroup(i);
        exListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            
            @Override
            public boolean onGroupClick(android.widget.ExpandableListView parent, View v,
                    int groupPosition, long id) {
                // Returning true consumes group taps, so the groups cannot be collapsed and stay
                // expanded.
                return true;
            }
        });
    }
    
    private void setVisibilityNoDataPage(int btnFlag) {
        
        // Only btnFlag values 0 to 4 pick a message; any other value leaves the earlier text in
        // nodata_message.
        if (btnFlag == 0) { //语音
            nodata_message.setText(getResources().getString(R.string.nodata_voice_desc));
        }else if (btnFlag == 1) { // 流量
            nodata_message.setText(getResources().getString(R.string.nodata_data_desc));
        }else if (btnFlag == 2) { // WLAN
            nodata_message.setText(getResources().getString(R.string.nodata_wlan_desc));
        }else if (btnFlag == 3) { // 短信
            nodata_message.setText(getResources().getString(R.string.nodata_short_message_desc));
        }else if (btnFlag == 4) { // 彩信
            nodata_message.setText(getResources().getString(R.string.nodata_colour_sms_desc));
        }

        // The list is hidden and the panel shown whatever btnFlag was.
        scroolView.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        
    }
    
   
    @Override
    public void onHttpFailure(String type, String msg) {
        // A null or empty message shows no error and leaves the page as it was.
        if (msg != null && !"".equals(msg)) {
            showLoadError(msg);
        }
        
    }
    
    @Override
    public void onFailureShowDialog(String type, String msg) {
        // TipUtil decides from type and msg; a non-zero result shows the generic load error, and
        // zero shows nothing here.
        if (TipUtil.getInstant().judgeType(this, type, msg) != 0) {
            showLoadError();
        }
        
    }
    
    public void showNodata() {
        showNoData("无数据");
    }
    
    @Override
    public void onFailureShowPage(String type, String msg) {
        // The failure message itself becomes the text of the no-data page.
        showNoData(msg);
        
    }
}
