/*
 * Shows the balance data in a MealMarginRetDataBean passed in the launching intent, with one radio
 * tab for each category the response holds: voice, GPRS, WLAN, SMS and MMS. onCreate fills the
 * header hint, restores the push switch from shared preferences, shows a radio button for each
 * non-null category bean and checks the first one. The checked-change listener then fills one
 * shared expandable list, or shows an empty message with a category tip. Tapping a child row goes
 * through callBack to doWork, which opens MealDetailActivity with the response, the checked button
 * id and the group position.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.tools.DateUtil;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.adapter.QueryBalanceAdapter;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.userdef.mealmargin.MealMarginRetDataBean;
import com.mivatix.android.userdef.mealmargin.MealMarginSecondListBean;
import com.lanviza.lib.tools.DateFormats;
import com.lanviza.lib.tools.DebugLog;
import com.lanviza.lib.view.MyExpandableListView;
import com.lanviza.lib.view.SlipButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the application in onCreate and unregisters in onDestroy. The radio
 * listener writes selectedType and adapter, and the detail launcher in callBack reads
 * selectedType.
 */
public class QueryBalanceActivity extends CommonActivity {
    ScrollView scrollView = null;
    MyExpandableListView expandableListView = null;
    /**
     * Created on the first tab whose list has items, then reused through setData when the tab
     * changes.
     */
    QueryBalanceAdapter adapter = null;
    private MealMarginRetDataBean responseData = null;

    /**
     * Each bean is null when the response lacks that category, and a null bean keeps its radio
     * button hidden.
     */
    MealMarginSecondListBean voiceMealBean = null;
    MealMarginSecondListBean smsMealBean = null;
    MealMarginSecondListBean mmsMealBean = null;
    MealMarginSecondListBean gprsMealBean = null;
    MealMarginSecondListBean wlanMealBean = null;

    SlipButton pushSwitch = null;
    SharedPreferences preferences = null;
    LinearLayout emptyLayout = null;
    private final Button button = null;
    TextView messageView = null;
    TextView linkView = null;
    private TextView hintView = null;

    private RadioGroup radioGroup;
    RadioButton voiceRadio;
    RadioButton gprsRadio;
    RadioButton wlanRadio;
    RadioButton smsRadio;
    RadioButton mmsRadio;

    /**
     * Holds only the visible buttons, always in the order voice, GPRS, WLAN, SMS, MMS; positions
     * in this list, not in the layout, drive the text highlighting.
     */
    List<RadioButton> mealRadioButtons;

    boolean pending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DebugLog.log("QueryBalanceActivity   onCreate");


        setContentViewItem(R.layout.balance);
        MC10086Application.getInstance().addActivity(this);

        setPageName(getString(R.string.balance));


        // The intent must carry extras with a "ResponseData" entry; without one, this line or the
        // getEndTime call below throws.
        responseData = (MealMarginRetDataBean) this.getIntent().getExtras().getSerializable("ResponseData");


        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        DebugLog.trace();
        messageView = (TextView) findViewById(R.id.empty_textView);
        linkView = (TextView) findViewById(R.id.empty_linkView);
        hintView = (TextView) findViewById(R.id.content);


        TextView mTextView = (TextView) this.findViewById(R.id.record_hint_txt);
        String hint = getResources().getString(R.string.balance_hint);
        String mobile = user_phoneNum;
        String endTime = responseData.getEndTime();
        // Every '*' in the template becomes the phone number, and every '#' becomes the end time
        // reformatted to the display format.
        hint = hint.replace("*", mobile).replace("#", DateUtil.dateFormat(endTime, DateFormats.DISPLAY_FORMAT));
        mTextView.setText(hint);


        expandableListView = (MyExpandableListView) findViewById(R.id.expandableListView);
        expandableListView.setDivider(null);
        pushSwitch = (SlipButton) findViewById(R.id.push_switch);

        linkView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });


        preferences = getSharedPreferences("USER_INFORMATION", MODE_PRIVATE);
        // A missing "push_bill" key counts as enabled, so the switch starts on.
        boolean pushEnabled = preferences.getBoolean("push_bill", true);
        pushSwitch.setChecked(pushEnabled);

        pushSwitch.setOnChangedListener("", new PushBillChangedListener(this));

        mealRadioButtons = new ArrayList<RadioButton>();
        radioGroup = (RadioGroup) this.findViewById(R.id.radioGroup);
        voiceRadio = (RadioButton) this.findViewById(R.id.balance_rb_1);
        gprsRadio = (RadioButton) this.findViewById(R.id.balance_rb_2);
        wlanRadio = (RadioButton) this.findViewById(R.id.balance_rb_3);
        smsRadio = (RadioButton) this.findViewById(R.id.balance_rb_4);
        mmsRadio = (RadioButton) this.findViewById(R.id.balance_rb_5);


        voiceMealBean = responseData.getVoiceMealMarginBean();
        gprsMealBean = responseData.getGprsMealMarginBean();
        wlanMealBean = responseData.getWlanMealMarginBean();
        smsMealBean = responseData.getSMSMealMarginBean();
        mmsMealBean = responseData.getMMSMealMarginBean();


        // A button is listed and shown only when its bean exists; a response with only voice and
        // SMS gives the list [voiceRadio, smsRadio].
        if (voiceMealBean != null) {
            mealRadioButtons.add(voiceRadio);
            voiceRadio.setVisibility(View.VISIBLE);
        }
        if (gprsMealBean != null) {
            mealRadioButtons.add(gprsRadio);
            gprsRadio.setVisibility(View.VISIBLE);

        }
        if (wlanMealBean != null) {
            mealRadioButtons.add(wlanRadio);
            wlanRadio.setVisibility(View.VISIBLE);

        }
        if (smsMealBean != null) {
            mealRadioButtons.add(smsRadio);
            smsRadio.setVisibility(View.VISIBLE);

        }
        if (mmsMealBean != null) {
            mealRadioButtons.add(mmsRadio);
            mmsRadio.setVisibility(View.VISIBLE);
        }

        // The listener is registered before the first button is checked, so that check runs it and
        // fills the list. With no categories, nothing is checked and the list keeps its layout
        // state.
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);
        if (mealRadioButtons != null && mealRadioButtons.size() > 0) {
            mealRadioButtons.get(0).setChecked(true);
        }

        //分享按钮
        this.setShareBtnResume(this, getString(R.string.balance));
        this.showShareBtnOrMore(R.drawable.mc_share_btn, 1, null);
        // Map.get returns null when the table has no "meal" entry.
        shareCode = MessageTable.getShareCodeMap().get("meal");
    }

    int selectedType = -1; //记录当前选中的是哪个类型

    /**
     * Maps the checked button to its bean, highlights it, then shows either the bean's list or the
     * category's empty tip.
     */
    private final RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Stays 0 if the checked button is not in mealRadioButtons, so the first visible
            // button would be highlighted.
            int index = 0;
            int type = checkedId;
            final MealMarginSecondListBean bean;
            switch (checkedId) {
                case R.id.balance_rb_1: {
                    bean = voiceMealBean;
                    // Finds the button's position among the visible ones; with [voiceRadio,
                    // smsRadio], checking SMS sets index 1 in the SMS case below.
                    for (int i = 0; i < mealRadioButtons.size(); i++) {
                        RadioButton radioButton = mealRadioButtons.get(i);
                        if (voiceRadio == radioButton) {
                            index = i;
                            break;
                        }
                    }
                    break;
                }
                case R.id.balance_rb_2: {
                    bean = gprsMealBean;
                    for (int i = 0; i < mealRadioButtons.size(); i++) {
                        RadioButton radioButton = mealRadioButtons.get(i);
                        if (gprsRadio == radioButton) {
                            index = i;
                            break;
                        }
                    }
                    break;
                }
                case R.id.balance_rb_3: {
                    bean = wlanMealBean;
                    for (int i = 0; i < mealRadioButtons.size(); i++) {
                        RadioButton radioButton = mealRadioButtons.get(i);
                        if (wlanRadio == radioButton) {
                            index = i;
                            break;
                        }
                    }
                    break;
                }
                case R.id.balance_rb_4: {
                    bean = smsMealBean;
                    for (int i = 0; i < mealRadioButtons.size(); i++) {
                        RadioButton radioButton = mealRadioButtons.get(i);
                        if (smsRadio == radioButton) {
                            index = i;
                            break;
                        }
                    }
                    break;
                }
                case R.id.balance_rb_5: {
                    bean = mmsMealBean;
                    for (int i = 0; i < mealRadioButtons.size(); i++) {
                        RadioButton radioButton = mealRadioButtons.get(i);
                        if (mmsRadio == radioButton) {
                            index = i;
                            break;
                        }
                    }
                    break;
                }
                // Unknown ids return before any highlighting, and selectedType keeps its previous
                // value.
                default: {
                    return;
                }
            }

            // The checked button gets black text and every other visible button white.
            for (int i = 0; i < mealRadioButtons.size(); i++) {
                RadioButton radioButton = mealRadioButtons.get(i);
                if (i == index) {
                    radioButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    radioButton.setTextColor(getResources().getColor(R.color.white));
                }
            }

            DebugLog.trace();
            // Stores the view id, such as R.id.balance_rb_2, not a position; doWork passes it to
            // the detail screen.
            selectedType = type;
            // A null bean or a null or empty list falls through to the tip branch.
            if (bean != null && bean.getSecondMealInfoList() != null && bean.getSecondMealInfoList().size() > 0) {
                scrollView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                if (adapter == null) {
                    adapter = new QueryBalanceAdapter(QueryBalanceActivity.this, bean.getSecondMealInfoList(), type, callBack);
                    expandableListView.setAdapter(adapter);
                    expandableListView.setGroupIndicator(null);
                    // Group 0 is expanded before the expand listener exists, so this first
                    // expansion runs no collapse pass.
                    expandableListView.expandGroup(0);
                    expandableListView.setChoiceMode(ExpandableListView.CHOICE_MODE_MULTIPLE);
                    // When a group opens, the other groups collapse, so only one stays open.
                    expandableListView.setOnGroupExpandListener(new OnGroupExpandListener() {

                        @Override
                        public void onGroupExpand(int groupPosition) {
                            // Collapses every group but the one just opened; with three groups,
                            // opening group 1 collapses 0 and 2.
                            for (int i = 0; i < adapter.getGroupCount(); i++) {
                                if (i != groupPosition) {
                                    expandableListView.collapseGroup(i);
                                }
                            }
                        }
                    });
                    // A tapped row opens the detail of its group.
                    expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                            // Passing the non-null response makes updateUI call doWork; only the
                            // group position is forwarded, and childPosition is dropped. Returning
                            // true marks the click as handled.
                            callBack.updateUI(responseData, groupPosition);
                            return true;
                        }
                    });
                } else {
                    // The type goes along with the new list, so the reused adapter knows which
                    // category it shows.
                    adapter.setData(bean.getSecondMealInfoList(), type);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // The tip text follows the checked id, one string per category.
                if (type == R.id.balance_rb_1) {
                    messageView.setText(getResources().getString(R.string.balance_voice_tip));
                } else if (type == R.id.balance_rb_2) {
                    messageView.setText(getResources().getString(R.string.balance_gprs_tip));
                } else if (type == R.id.balance_rb_3) {
                    messageView.setText(getResources().getString(R.string.balance_wlan_tip));
                } else if (type == R.id.balance_rb_4) {
                    messageView.setText(getResources().getString(R.string.balance_sms_tip));
                } else if (type == R.id.balance_rb_5) {
                    messageView.setText(getResources().getString(R.string.balance_mms_tip));
                }
                scrollView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }

        }
    };

    /**
     * The right button leads to CustomExit and the left button to finish; index 1, which hides the
     * share button, is not reached by either.
     */
    SDKDialogClickListener dialogClickListener = new SDKDialogClickListener() {

        @Override
        public void rightButtonClick(String message) {
            onSDKDialogItemCklick(0, message);
        }

        @Override
        public void leftButtonClick(String message) {
            onSDKDialogItemCklick(2, message);
        }

        public void onSDKDialogItemCklick(int index, String message) {
            switch (index) {
                case 0:
                    CustomExit();
                    break;
                case 1:
                    hideShareBtnOrMore();
                    break;
                case 2:
                    finish();
                    break;
            }
        }
    };

    ICallBack callBack = new ICallBack() {

        // The adapter reports each group's percentage here with a null bean; only a tapped item
        // (with the response) opens the detail.
        @Override
        public void updateUI(NormalRetDataBean bean, int index) {
            if (bean != null) {
                doWork(index, null);
            }
        }

        public void doWork(int index, String message) {
            // The response travels as a Serializable in a bundle under the same "ResponseData" key
            // this activity reads in onCreate.
            Bundle mBundle = new Bundle();


            Intent i = new Intent(QueryBalanceActivity.this, MealDetailActivity.class);
            mBundle.putSerializable("ResponseData", responseData);
            i.putExtras(mBundle);

            // selectedType holds the checked radio button id, and index holds the tapped group
            // position.
            i.putExtra("selectedType", selectedType);
            i.putExtra("index", index);

            startActivity(i);
            // Called right after startActivity so that these animations apply to this transition.
            overridePendingTransition(R.anim.activity_right_out, R.anim.activity_left_in);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate, so the application's list drops this
        // instance when it is destroyed.
        MC10086Application.getInstance().removeActivity(this);
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();

        DebugLog.log("QueryBalanceActivity   onResume");
    }
}
