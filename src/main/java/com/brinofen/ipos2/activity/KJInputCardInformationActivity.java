/*
 * Collects the cardholder's phone, name and ID number, plus CVV2 and expiry for credit cards when
 * the bank requires them, and then starts a card payment. findViews and addAction wire the screen,
 * initData fills the fields from the intent extras and IPOSApplication.STORE_BEAN, and
 * editTextJudge re-checks the form after edits to enable nextBtn and set its label.
 * getInformationEvent validates the input and copies it into payOrderReqBean, then either sends
 * the payment request through payOrderEvent or opens WGPaymentGetSmsActivity for an SMS step. When
 * support is "wcym", payForYLByWG sends the request instead and a successful reply is handed to
 * YLOrderActivity. Replies come back through onDone and are shown via call().
 */
package com.brinofen.ipos2.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.YLOrderBean;
import com.brinofen.ipos2.beans.req.GetMobileMessageReq;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.resp.GWPayResp;
import com.brinofen.ipos2.beans.resp.GetMobileMessageResp;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.PayOrderRespbean;
import com.brinofen.ipos2.beans.resp.QueryAgreementRespBean;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.dialog.ExplainInformationDialog;
import com.brinofen.ipos2.dialog.MessageDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.util.UEProbAgentUtil;
import com.brinofen.ipos2.util.ValidateUtil;
import com.brinofen.ipos2.view.PickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

public class KJInputCardInformationActivity extends BaseActivity {
    /**
     * Each constant takes the next value of FIRST_VALUE, so the four action codes differ from one
     * another; onDone posts them with runCallFunctionInHandler and call() matches on them.
     */
    private static final int PAY_FAILD = FIRST_VALUE++;
    private static final int CHOOSE_OTHER_PAYMENT = FIRST_VALUE++;
    public static final int MOBILEDETAIL = FIRST_VALUE++;
    public static final int YL_TO_PAY = FIRST_VALUE++;

    private Button inputKjCardInfo_return;
    private LinearLayout cvv2_ll;
    private LinearLayout signExpdt_ll;

    private TextView cardName;// 银行名称
    private EditText mobileNo;// 银行附属手机号码
    private EditText idNo;
    private EditText cvv2No;
    private Button clear_mobile_btn;
    private View cvv2ll_view;
    private View expdtll_view;
    private Button nextBtn;
    TextView expdtTextView;
    private Button explainExpdt_btn;
    CheckBox agreeCheck;// 同意协议选择框
    private TextView agreement;// 快捷服务协议

    private Button user_rule;// 手机限制规则

    private EditText inputKjCardInfo_userName;

    private QueryAgreementRespBean cardInfor;// 银行卡相关信息

    private String bankCardNo;// 银行卡号
    private String cardTypeName;// 银行卡类型

    private String userName;// 姓名
    private PayOrderReqBean payOrderReqBean;// 支付信息
    private KJRecItem bankInfor;// 银行信息
    /**
     * signCVV and signExpdt are copied from bankInfor only for credit cards; "0" hides and skips
     * the field, "1" requires it, and "2" requires it and RSA-encrypts it before sending.
     */
    private String signCVV;// cvv校验标志
    private String signExpdt;// 日期校验标志
    private String AMTLMT;
    private int timeIndex;

    String support;// 微创一码通业务标志
    private PayOrderRespbean payOrderRespbeanForYL;// 微创一码通支付返回信息

    /**
     * Both maps go from a two-digit key to the label shown in the picker, e.g. "07" to "07月" and
     * "27" to "2027年"; the lists hold the labels in sorted key order.
     */
    HashMap<String, String> monthMap = new HashMap<String, String>();
    HashMap<String, String> yearMap = new HashMap<String, String>();

    ArrayList<String> monthList = new ArrayList<String>();
    ArrayList<String> yearList = new ArrayList<String>();

    /**
     * Hold the map keys of the current picker choice; concatenated as month then year, they form
     * expDate, e.g. "07" + "27" gives "0727".
     */
    String monthStr, yearStr;// 选择的月份和年份;
    private boolean timeIsEnd;
    private boolean orderIsSuccess;
    private boolean failDailogIsShow;
    private GWPayResp gwPayResp;

    boolean nameIsChanged;
    boolean idNumIsChanged;

    /**
     * Starts true and is set on every checkbox change; getInformationEvent refuses non-"wcym"
     * submissions while it is false.
     */
    boolean isSelectAgreenProtol = true;

    @Override
    protected void findViews() {
        // Layouts and views are looked up by resource name through Resource.getResourceByName with
        // mLayoutClass and mIdClass, so these names must match the resource files.
        setContentView(Resource.getResourceByName(mLayoutClass,
                "iposs_activity_inputkjcardinfor"));

        cardName = (TextView) findViewById(Resource.getResourceByName(
                mIdClass, "inputkjCardInfo_cardName"));
        mobileNo = (EditText) findViewById(Resource.getResourceByName(mIdClass,
                "inputKjCardInfo_mobile"));
        clear_mobile_btn = (Button) findViewById(Resource.getResourceByName(
                mIdClass, "clear_mobile_btn"));
        idNo = (EditText) findViewById(Resource.getResourceByName(mIdClass,
                "inputKjCardInfo_idCard"));
        cvv2No = (EditText) findViewById(Resource.getResourceByName(mIdClass,
                "inputKjCardInfo_cvv2_edit"));
        expdtTextView = (TextView) findViewById(Resource.getResourceByName(
                mIdClass, "inputKjCardInfo_signExpdt"));
        cvv2_ll = (LinearLayout) findViewById(Resource.getResourceByName(
                mIdClass, "inputKjCardInfo_cvv2ll"));
        signExpdt_ll = (LinearLayout) findViewById(Resource.getResourceByName(
                mIdClass, "inputKjCardInfo_expdtll"));
        explainExpdt_btn = (Button) findViewById(Resource.getResourceByName(
                mIdClass, "inputKjCardInfo_explainExpdt_btn"));
        expdtll_view = findViewById(Resource.getResourceByName(mIdClass,
                "inputKjCardInfo_expdtll_view"));
        cvv2ll_view = findViewById(Resource.getResourceByName(mIdClass,
                "inputKjCardInfo_cvv2ll_view"));
        agreeCheck = (CheckBox) findViewById(Resource.getResourceByName(mIdClass,
                "inputKjCardInfo_check"));
        agreement = (TextView) findViewById(Resource.getResourceByName(mIdClass,
                "inputKjCardInfo_agreement"));
        nextBtn = (Button) findViewById(Resource.getResourceByName(mIdClass,
                "inputKjCardInfo_nextBtn"));
        inputKjCardInfo_return = (Button) findViewById(Resource
                .getResourceByName(mIdClass, "inputKjCardInfo_return"));

        user_rule = (Button) findViewById(Resource.getResourceByName(mIdClass,
                "user_rule"));
        inputKjCardInfo_userName = (EditText) findViewById(Resource
                .getResourceByName(mIdClass, "inputKjCardInfo_userName"));
    }

    @Override
    protected void addAction() {
        // The name watcher only shows a warning toast; it does not call editTextJudge, so the
        // userName field is refreshed only when another watcher or the date dialog runs
        // editTextJudge.
        inputKjCardInfo_userName
                .addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                            int before, int count) {

                        // An empty field is skipped, so clearing the name shows no toast; the
                        // toast repeats on each change while ValidateUtil.checkChineseName rejects
                        // the text.
                        if (inputKjCardInfo_userName.getText().toString().length() > 0
                                && inputKjCardInfo_userName.getText().toString() != null) {
                            if (!ValidateUtil.checkChineseName(inputKjCardInfo_userName
                                    .getText().toString())) {
                                showToastText("人民银行要求必须输入持卡人的真实姓名，请确认输入的为真实姓名");
                            }
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                            int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

        user_rule.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                showPhoneInfo();

            }

        });

        inputKjCardInfo_return.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                StreamsUtils.exit(KJInputCardInformationActivity.this);

            }
        });

        // In the "wcym" flow a press pays at once if STORE_BEAN.checkPwd is set, and otherwise
        // goes to the password page first; every other flow validates and routes through
        // getInformationEvent.
        nextBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (support != null && support.equals("wcym")) {

                    if (IPOSApplication.STORE_BEAN.checkPwd) {

                        payForYLByWG();

                    } else {

                        gotoPwdActivity();
                    }

                } else {
                    getInformationEvent();

                }

            }
        });

        clear_mobile_btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                mobileNo.setText("");

            }
        });

        // Focus and the text watcher below both set the clear button's visibility, so whichever
        // event fires last decides it; focusing an empty field still shows the button.
        mobileNo.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (mobileNo.hasFocus()) {
                    clear_mobile_btn.setVisibility(View.VISIBLE);

                } else {
                    clear_mobile_btn.setVisibility(View.GONE);

                }
            }
        });

        mobileNo.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {

                if (s.length() > 0) {
                    clear_mobile_btn.setVisibility(View.VISIBLE);
                } else {
                    clear_mobile_btn.setVisibility(View.GONE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each phone edit so nextBtn's enabled state and label follow the
                // current input; the CVV2 and ID watchers below do the same.
                editTextJudge();
            }
        });

        cvv2No.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editTextJudge();
            }
        });

        idNo.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editTextJudge();
            }
        });

        agreeCheck
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        // editTextJudge does not read isSelectAgreenProtol, so calling it before
                        // the flag is updated has no effect on the result.
                        editTextJudge();
                        if (isChecked) {

                            isSelectAgreenProtol = true;

                        } else {

                            isSelectAgreenProtol = false;

                        }

                    }
                });

        agreement.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent2Agreement = new Intent(
                        KJInputCardInformationActivity.this,
                        AgreementActivity.class);
                startActivity(intent2Agreement);

            }
        });

        // The help button and the date text both open the same expiry picker.
        explainExpdt_btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                showExpDtDialog();

            }
        });

        expdtTextView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                showExpDtDialog();

            }
        });

    }

    protected void gotoPwdActivity() {

        // Clearing checkPwd means the next press of nextBtn in the "wcym" flow comes back to the
        // password page unless the flag is set true again.
        IPOSApplication.STORE_BEAN.checkPwd = false;

        Intent intent = new Intent(this, KJAddCardInputPwdActivity.class);

        intent.putExtra("fromPage", "inputBankInfo");

        intent.putExtra("isTicketChecked", false);

        // onActivityResult resumes the payment only for this request code paired with result code
        // 100002; any other result leaves the screen as it is.
        startActivityForResult(intent, 100001);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100001 && resultCode == 100002) {

            payForYLByWG();

        }

    }

    /**
     * Copies every field of the pay reply into a YLOrderBean and passes it, with mode "2", to
     * YLOrderActivity to continue the payment there.
     */
    private void payMentForYL(PayOrderRespbean payOrderRespbeanForYL) {
        YLOrderBean yl = new YLOrderBean();
        yl.setAMOUNT(payOrderRespbeanForYL.getAMOUNT());
        yl.setCallbackData(payOrderRespbeanForYL.getCallbackData());
        yl.setCallbackUrl(payOrderRespbeanForYL.getCallbackUrl());
        yl.setMBLNO(payOrderRespbeanForYL.getMBLNO());
        yl.setMERCHANTID(payOrderRespbeanForYL.getMERCHANTID());
        yl.setMERCHORDERID(payOrderRespbeanForYL.getMERCHORDERID());
        yl.setOrdAmt(payOrderRespbeanForYL.getOrdAmt());
        yl.setORDERID(payOrderRespbeanForYL.getORDERID());
        yl.setRPMORDERNO(payOrderRespbeanForYL.getRPMORDERNO());
        yl.setSIGN(payOrderRespbeanForYL.getSIGN());
        yl.setSTATUS(payOrderRespbeanForYL.getSTATUS());
        yl.setTRADETIME(payOrderRespbeanForYL.getTRADETIME());
        yl.setVERSION(payOrderRespbeanForYL.getVERSION());

        Intent intent = new Intent(this, YLOrderActivity.class);
        Bundle data = new Bundle();
        data.putSerializable("orderBean", yl);
        data.putString("mode", "2");
        intent.putExtras(data);
        startActivity(intent);
    }

    /**
     * Used only in the "wcym" flow: from nextBtn when STORE_BEAN.checkPwd is set, and from
     * onActivityResult after the password page returns 100002.
     */
    final void payForYLByWG() {

        String cellphoneNo = mobileNo.getText().toString();

        // An empty phone skips every other check and shows only the "enter phone number" toast.
        if (cellphoneNo != null && cellphoneNo.length() >= 1) {

            if (!ValidateUtil.checkMobilePhone(cellphoneNo)) {
                showToastText("请输入正确的11位手机号码");
                return;
            }

            if (!ValidateUtil.checkNum(cellphoneNo)) {
                showToastText("手机号码存在非法字符");
                return;
            }

            if (inputKjCardInfo_userName.getText().toString() == null
                    || !(inputKjCardInfo_userName.getText().toString().length() >= 1)) {
                showToastText("请输入姓名");
                return;
            }

            // getTextFromEditText plus isStrNotBlank treats an ID made only of blanks as missing.
            if (!StreamsUtils.isStrNotBlank(getTextFromEditText(idNo))) {

                showToastText("请输入身份证号码");
                return;
            }

            // The progress dialog is closed in onDone by cancelProgressDialog when the reply
            // arrives.
            showProgressDialog("加载中");

            payOrderReqBean.setBNKCRDNO(bankCardNo); // 银行卡号
            payOrderReqBean.KJCardType = bankInfor.CRDTYPE; // 银行卡类型
            payOrderReqBean.setBankNo(bankInfor.BNKNO); // 银行代号

            // PAYCAPMOD is "K" on this path and "8" in payOrderEvent; the amount is
            // STORE_BEAN.moneyNeedToAdd formatted by TextUtils.getMoneyAsStr.
            payOrderReqBean.setPAYCAPMOD("K"); // 支付能力
            payOrderReqBean.setSPLAMT(TextUtils
                    .getMoneyAsStr(IPOSApplication.STORE_BEAN.moneyNeedToAdd));// 实际支付金额
            payOrderReqBean.KJBindType = "5";

            // Its phone, name and ID checks repeat the ones above, and its agreement and card
            // checks are skipped for "wcym", so here it only copies the ID, name and phone into
            // payOrderReqBean before the request is sent.
            getInformationEvent();

            // onDone treats the reply under one of the pay request keys and, since support is
            // "wcym", routes it to YL_TO_PAY or an error dialog.
            addProcess(payOrderReqBean);

        } else {

            showToastText("请输入手机号码");
        }

    }

    /**
     * Asks for the bank's reserved-phone rules by bank number; onDone's "801215" branch casts the
     * reply to GetMobileMessageResp and shows its detail through MOBILEDETAIL.
     */
    final void showPhoneInfo() {

        showProgressDialog("获取预留手机号说明中...");
        GetMobileMessageReq req = new GetMobileMessageReq();
        req.setCapcOrg(bankInfor.getBNKNO());
        addProcess(req);

    }

    /**
     * Each call builds a new dialog whose pickers list monthList and yearList, so initData must
     * have filled those lists first or the middle-entry lookup below fails on an empty list.
     */
    final void showExpDtDialog() {
        // 选择有效期弹框

        final AlertDialog dialog = new AlertDialog.Builder(
                KJInputCardInformationActivity.this).create();
        dialog.setCanceledOnTouchOutside(false);// 禁止点击弹窗外围区域
        // setContentView is called after show(), so the custom date layout replaces the content
        // the dialog sets up when it is shown.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(Resource.getResourceByName(mLayoutClass,
                "dialog_date_picker"));

        final PickerView month_pv = (PickerView) window
                .findViewById(Resource.getResourceByName(mIdClass, "month_pv"));
        final PickerView year_pv = (PickerView) window.findViewById(Resource
                .getResourceByName(mIdClass, "year_pv"));

        TextView title = (TextView) window.findViewById(Resource
                .getResourceByName(mIdClass, "dialog_explain_titleText"));
        title.setText("选择有效期");
        month_pv.setData(monthList);
        year_pv.setData(yearList);
        // 设置初始值
        String strMon = monthList.get(monthList.size() / 2);
        String strYear = yearList.get(yearList.size() / 2);

        // The picker starts at the middle entry of each list: monthList.size()/2 = 6 gives "07月"
        // and yearList.size()/2 = 13 gives "2027年", so monthStr and yearStr start as "07" and
        // "27". Each label is matched back to its map key by scanning the key set. Cancel puts
        // back the month and year chosen before.
        final String chosenMonth = monthStr, chosenYear = yearStr;
        // Reverse lookup: the key whose label equals the start label becomes the current choice,
        // e.g. label "07月" gives monthStr "07".
        Set<String> sMonth = monthMap.keySet();
        for (int j = 0; j < monthMap.size(); j++) {
            for (String m : sMonth) {
                if (monthMap.get(m).equals(strMon)) {
                    monthStr = m;
                }
            }

        }

        Set<String> sYear = yearMap.keySet();
        for (int j = 0; j < yearMap.size(); j++) {
            for (String m : sYear) {
                if (yearMap.get(m).equals(strYear)) {
                    yearStr = m;
                }
            }

        }
        // 添加选择监听
        month_pv.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                // Turns the selected label back into its key, e.g. "10月" gives "10"; labels are
                // unique, so at most one key matches.
                Set<String> sMonth = monthMap.keySet();
                for (String m : sMonth) {
                    if (monthMap.get(m).equals(text)) {
                        monthStr = m;
                    }
                }
            }
        });
        year_pv.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                Set<String> sYear = yearMap.keySet();
                for (String m : sYear) {
                    if (yearMap.get(m).equals(text)) {
                        yearStr = m;
                    }
                }
            }
        });

        Button btn_ok = (Button) window.findViewById(Resource
                .getResourceByName(mIdClass, "dialogExpdt_ok_button"));
        btn_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirming stores the key pair as expDate and the picker labels, joined by "/",
                // as the visible date; editTextJudge then re-checks the form, because a non-blank
                // date may now enable nextBtn.
                expDate = monthStr + yearStr;
                expdtTextView.setText(month_pv.getSelect() + "/"
                        + year_pv.getSelect());
                editTextJudge();
                dialog.dismiss();
            }
        });
        Button btn_cancel = (Button) window.findViewById(Resource
                .getResourceByName(mIdClass, "dialogExpdt_cancel_button"));
        btn_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel keeps the date chosen before, as the visible date text shows it, and does
                // not re-run editTextJudge, so a blank date keeps the button disabled.
                monthStr = chosenMonth;
                yearStr = chosenYear;
                expDate = monthStr + yearStr;
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void initData() {

        // getExtras() is called without a null check, so this screen must be started with at least
        // the card number, bankInfor and payOrderReqBean extras; a missing bankInfor fails on the
        // CRDTYPE check below.
        bankCardNo = getIntent().getExtras().getString("bankcardNo");
        AMTLMT = getIntent().getExtras().getString("AMTLMT");
        userName = getIntent().getExtras().getString("userName");

        cardInfor = (QueryAgreementRespBean) getIntent().getExtras().get(
                "bankCardInfor");
        payOrderReqBean = (PayOrderReqBean) getIntent().getSerializableExtra(
                "payOrderReqBean");

        bankInfor = (KJRecItem) getIntent().getExtras().get("bankInfor");

        // support stays null when the extra is absent, which every "wcym" check below treats as
        // the normal card flow.
        if (getIntent().getExtras().containsKey("support")) {
            support = getIntent().getExtras().getString("support");
        }

        // Only CRDTYPE "1" is labelled as a credit card; any other value, null included, is shown
        // as a debit card.
        if ("1".equals(bankInfor.CRDTYPE)) {

            cardTypeName = "信用卡";

        } else {

            cardTypeName = "储蓄卡";

        }

        cardName.setText(new StringBuilder().append(bankInfor.BANKNAME)
                .append("(").append(cardTypeName).append(")").toString());

        // Setting text fires the phone watcher if it is attached, which calls editTextJudge;
        // bankInfor is already loaded by this point, which editTextJudge needs.
        if (IPOSApplication.STORE_BEAN.MobilePhone != null) {
            mobileNo.setText(IPOSApplication.STORE_BEAN.MobilePhone);
            final CharSequence text = mobileNo.getText();
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }
        } else {
            mobileNo.setText("");
        }

        nextBtn.setText("下一步");

        // RealFlag "01" locks the ID and name fields when the login reply has values for them;
        // "00" leaves the ID empty and editable; any other value pre-fills both but keeps the ID
        // editable.
        if ("01".equals(IPOSApplication.STORE_BEAN.loginRespBean.getRealFlag())) {

            if (IPOSApplication.STORE_BEAN.loginRespBean.getIdNo() != null) {
                idNo.setText(IPOSApplication.STORE_BEAN.loginRespBean.getIdNo());
                idNo.setEnabled(false);
            } else {
                idNo.setText("");
                idNo.setEnabled(true);
            }

            if (IPOSApplication.STORE_BEAN.loginRespBean.getUsrCnm() != null
                    && IPOSApplication.STORE_BEAN.loginRespBean.getUsrCnm()
                            .length() > 0) {
                inputKjCardInfo_userName
                        .setText(IPOSApplication.STORE_BEAN.loginRespBean
                                .getUsrCnm());
                inputKjCardInfo_userName.setEnabled(false);
            }

        } else if ("00".equals(IPOSApplication.STORE_BEAN.loginRespBean
                .getRealFlag())) {

            idNo.setText("");
            idNo.setEnabled(true);

        } else {

            if (IPOSApplication.STORE_BEAN.loginRespBean.getUsrCnm() != null
                    && IPOSApplication.STORE_BEAN.loginRespBean.getUsrCnm()
                            .length() > 0) {
                inputKjCardInfo_userName
                        .setText(IPOSApplication.STORE_BEAN.loginRespBean
                                .getUsrCnm());
            }
            if (IPOSApplication.STORE_BEAN.loginRespBean.getIdNo() != null) {
                idNo.setText(IPOSApplication.STORE_BEAN.loginRespBean.getIdNo());

            } else {
                idNo.setText("");
            }
            idNo.setEnabled(true);

        }

        // Reads the values just filled in to set the first enabled state of nextBtn before any
        // edit.
        String phone = mobileNo.getText().toString();
        String cvv2 = cvv2No.getText().toString();
        String id = idNo.getText().toString();

        // For credit cards each of CVV2 and expiry is hidden only when its flag is exactly "0"; a
        // null flag keeps the row visible.
        if ("1".equals(bankInfor.CRDTYPE)) {

            signCVV = bankInfor.SIGNCVV;
            signExpdt = bankInfor.SIGNEXPDT;
            cvv2_ll.setVisibility(View.VISIBLE);
            expdtll_view.setVisibility(View.VISIBLE);

            cvv2ll_view.setVisibility(View.VISIBLE);

            signExpdt_ll.setVisibility(View.VISIBLE);
            if (signExpdt != null && signExpdt.equals("0")) {
                signExpdt_ll.setVisibility(View.GONE);
                expdtll_view.setVisibility(View.GONE);
            } else {
                signExpdt_ll.setVisibility(View.VISIBLE);
                expdtll_view.setVisibility(View.VISIBLE);
            }

            // Example: with signCVV "0", a filled phone and ID enable the button; with signCVV "1"
            // an empty CVV2 keeps it disabled.
            if (signCVV != null && signCVV.equals("0")) {
                cvv2_ll.setVisibility(View.GONE);
                cvv2ll_view.setVisibility(View.GONE);
                if (phone.equals("") || id.equals("")) {
                    nextBtn.setEnabled(false);
                } else {
                    nextBtn.setEnabled(true);
                }
            } else {
                cvv2_ll.setVisibility(View.VISIBLE);
                cvv2ll_view.setVisibility(View.VISIBLE);
                if (phone.equals("") || id.equals("") || cvv2.equals("")) {
                    nextBtn.setEnabled(false);
                } else {
                    nextBtn.setEnabled(true);
                }
            }

            // A required expiry that is still blank disables the button after the CVV2 rule,
            // whatever that rule decided.
            String date = expdtTextView.getText().toString();

            if (signExpdt != null && !signExpdt.equals("0")
                    && StreamsUtils.isStrBlank(date)) {

                nextBtn.setEnabled(false);

            }

        } else {
            // Debit cards never show the CVV2 or expiry rows, so only phone and ID decide the
            // starting state here.
            cvv2_ll.setVisibility(View.GONE);
            expdtll_view.setVisibility(View.GONE);

            cvv2ll_view.setVisibility(View.GONE);

            signExpdt_ll.setVisibility(View.GONE);
            if (phone.equals("") || id.equals("")) {
                nextBtn.setEnabled(false);
            } else {
                nextBtn.setEnabled(true);
            }
        }

        // Months 1 to 9 get a leading zero, so every key has two characters and sorts in calendar
        // order as a string: "01", ..., "09", "10", "11", "12".
        for (int i = 1; i <= 12; i++) {
            if (i > 9) {
                monthMap.put(String.valueOf(i), String.valueOf(i) + "月");
            } else {
                monthMap.put("0" + i, "0" + i + "月");
            }

        }

        // Keys run "14" to "40", 27 entries, labelled "2014年" to "2040年"; all are two digits, so
        // string sorting keeps them in numeric order.
        for (int i = 14; i < 41; i++) {
            yearMap.put(String.valueOf(i), "20" + i + "年");
        }

        // HashMap key order is not sorted, so the keys are sorted before the labels are copied
        // into the list the picker shows.
        Object[] mk = monthMap.keySet().toArray();
        Arrays.sort(mk);
        for (int i = 0; i < mk.length; i++) {
            monthList.add(monthMap.get(mk[i]));
        }

        Object[] ky = yearMap.keySet().toArray();
        Arrays.sort(ky);
        for (int i = 0; i < ky.length; i++) {
            yearList.add(yearMap.get(ky[i]));
        }

        // The "wcym" flow hides CVV2 and expiry for every card type and runs after the code above,
        // so it overrides the card-type visibility and pre-fill set earlier.
        if (support != null && support.equals("wcym")) {

            cvv2_ll.setVisibility(View.GONE);
            expdtll_view.setVisibility(View.GONE);
            cvv2ll_view.setVisibility(View.GONE);
            signExpdt_ll.setVisibility(View.GONE);

            agreement.setText("《银联支付协议》");

            if (IPOSApplication.STORE_BEAN.MobilePhone != null) {
                mobileNo.setText(IPOSApplication.STORE_BEAN.MobilePhone);
                mobileNo.setEnabled(false);
            }

            // Only RealFlag "01" locks the name and ID here; other values clear both, and values
            // other than "00" also hide the back button.
            if ("01".equals(IPOSApplication.STORE_BEAN.loginRespBean
                    .getRealFlag())) {
                // 身份证已实名
                if (IPOSApplication.STORE_BEAN.loginRespBean.getUsrCnm() != null
                        && IPOSApplication.STORE_BEAN.loginRespBean.getUsrCnm()
                                .length() > 0) {
                    inputKjCardInfo_userName
                            .setText(IPOSApplication.STORE_BEAN.loginRespBean
                                    .getUsrCnm());
                    inputKjCardInfo_userName.setEnabled(false);
                }
                if (IPOSApplication.STORE_BEAN.loginRespBean.getIdNo() != null) {
                    idNo.setText(IPOSApplication.STORE_BEAN.loginRespBean
                            .getIdNo());
                    idNo.setEnabled(false);
                }
            } else if ("00".equals(IPOSApplication.STORE_BEAN.loginRespBean
                    .getRealFlag())) {
                // 身份证未实名
                inputKjCardInfo_userName.setText("");
                idNo.setText("");

            } else {
                // 身份证验证失败
                inputKjCardInfo_userName.setText("");
                idNo.setText("");
                inputKjCardInfo_return.setVisibility(View.GONE);
            }

        }

        // The final check uses the full rules, including the required lengths, and so can disable
        // a button enabled by the simpler checks above.
        editTextJudge();

    }

    /**
     * Returns true when the reply was handled here or by super.onDone; a failed "wcym" pay reply
     * returns false after showing its error.
     */
    @Override
    public boolean onDone(ResponseBean bean) {
        boolean flag = false;

        cancelProgressDialog();

        // A network error skips parsing and shows the flashactivity_checknet string in a
        // non-cancelable MessageDialog through PAY_FAILD.
        if (bean.isNetError()) {

            // 网络错误
            runCallFunctionInHandler(PAY_FAILD,
                    new Object[] { getResources().getString(
                            Resource.getResourceByName(mStringClass,
                                    "flashactivity_checknet")) });

        } else if (super.onDone(bean)) {// 解析异常或超时

            flag = true;

        } else {// 请求成功，返回状态码由各请求自行处理
            // These five keys are all read as PayOrderRespbean; any other key except "801215"
            // falls through and still returns true.
            if ("801500".equals(bean.getRequestKey())
                    || "801508".equals(bean.getRequestKey())
                    || "801506".equals(bean.getRequestKey())
                    || "801504".equals(bean.getRequestKey())
                    || "801514".equals(bean.getRequestKey())) {

                // A "wcym" success clears the name and ID change flags and hands the reply to
                // YL_TO_PAY, which builds the YLOrderBean.
                if (support != null && support.equals("wcym")) {
                    // 微创一码通支付返回信息

                    payOrderRespbeanForYL = (PayOrderRespbean) bean;

                    if (payOrderRespbeanForYL.isOk()) {
                        nameIsChanged = false;
                        idNumIsChanged = false;
                        runCallFunctionInHandler(YL_TO_PAY,
                                new Object[] { payOrderRespbeanForYL });
                    } else {
                        showErrorDialog(payOrderRespbeanForYL.getResponseMsg());
                        return false;
                    }

                } else {
                    PayOrderRespbean payOrderRespbean = (PayOrderRespbean) bean;
                    if (payOrderRespbean.isOk()) {

                        gotoPayBackPage(payOrderRespbean.getCallbackUrl(),
                                payOrderRespbean.getUsrPayDt(),
                                payOrderRespbean.getUsrPayTm(),
                                payOrderRespbean.getOrdAmt());

                    } else {

                        // For a failed normal payment, VersionType "1" shows the error text, or a
                        // fixed message when it is null; any other VersionType offers a switch to
                        // another payment method.
                        if (IPOSApplication.STORE_BEAN.orderBean.getVersionType() != null
                                && "1".equals(IPOSApplication.STORE_BEAN.orderBean
                                        .getVersionType())) {// 判断是否是改版后

                            if (bean.getResponseMsg() != null) {
                                showErrorDialog(bean.getResponseMsg());
                            } else {
                                showErrorDialog("出现未知错误，请重新操作");
                            }

                        } else {

                            runCallFunctionInHandler(CHOOSE_OTHER_PAYMENT,
                                    new Object[] { bean.getResponseMsg() });
                        }

                    }
                }
            } else if (bean.getRequestKey().equals("801215")) {
                // The reserved-phone detail is shown only when the reply is OK; any failure shows
                // one fixed message instead.
                if (bean.isOk()) {
                    GetMobileMessageResp capcorgBean = (GetMobileMessageResp) bean;
                    runCallFunctionInHandler(MOBILEDETAIL,
                            new Object[] { capcorgBean.getCapcorgDetail() });

                } else {

                    showMessageDialog("获取快捷银行预留手机号说明失败");
                }
            }

            flag = true;
        }

        return flag;
    }

    /**
     * Runs the actions queued in onDone; ps[0] holds a message, the phone-rule text or the pay
     * reply, depending on the action.
     */
    @Override
    public void call(int action, Object[] ps) {
        if (action == PAY_FAILD) {
            final String failurl = (String) ps[0];

            MessageDialog dialog = new MessageDialog(this, getResources()
                    .getString(
                            Resource.getResourceByName(mStringClass,
                                    "common_tips")), failurl, null, null);

            dialog.setCancelable(false);
            dialog.show();
        } else if (action == CHOOSE_OTHER_PAYMENT) {
            showChooseDialog((String) ps[0]);

        } else if (action == MOBILEDETAIL) {
            // The full-width "；" separates rules; each part is put on its own line, so "A；B"
            // becomes "A\nB\n". A null or empty detail shows a default notice.
            String moreMsg = "";
            String msg = (String) ps[0];
            if (msg != null && msg.length() > 0) {

                if (msg.contains("；")) {
                    final String[] msgParts = msg.split("；");

                    Global.debug("moreMsg" + msgParts);
                    for (int i = 0; i < msgParts.length; i++) {
                        moreMsg += msgParts[i] + "\n";
                    }
                    showRemindDialog(moreMsg);
                } else {
                    showRemindDialog(msg);
                }
            } else {
                showRemindDialog("为了您的账户资金安全，只能添加持卡人的银行卡");
            }
        } else if (action == YL_TO_PAY) {
            // 微创一码通支付返回，调用一码通继续支付
            payMentForYL((PayOrderRespbean) ps[0]);
        }
    }

    /*
     * 弹出提示说明框
     */
    final void showRemindDialog(String info) {
        final ExplainInformationDialog dialog = new ExplainInformationDialog(
                this, "手机号码校验规则", info);
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * "Other payment" passes the current payOrderReqBean to StreamsUtils.gotoOtherPay; "Back"
     * leaves through StreamsUtils.exit, like the screen's return button.
     */
    private void showChooseDialog(String info) {
        new ConfirmDialog(this, "提示", info, "其他支付方式",
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        StreamsUtils.gotoOtherPay(
                                KJInputCardInformationActivity.this,
                                payOrderReqBean);

                    }
                }, "返回", new OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        StreamsUtils.exit(KJInputCardInformationActivity.this);
                    }
                }).show();
    }

    /**
     * Passes the callback URL, pay date, pay time and order amount from a successful pay reply to
     * MinimumPaymentSuccessActivity.
     */
    private void gotoPayBackPage(String url, String usrPayDt, String usrPayTm,
            String ordAmt) {

        Intent intent = new Intent(this, MinimumPaymentSuccessActivity.class);
        intent.putExtra(Global.INTENT_GOTOMINIPAYMENTSUCCESS_URL, url);
        intent.putExtra("payDate", usrPayDt);
        intent.putExtra("payTime", usrPayTm);
        intent.putExtra("orderAmt", ordAmt);

        startActivity(intent);
    }

    /**
     * nextBtn is enabled only when the phone has 11 characters, the ID has 15 or 18, and the name
     * is not empty; a credit card outside "wcym" also needs a CVV2 of 3 or more characters unless
     * signCVV is "0", and a non-blank date unless signExpdt is "0" or null.
     */
    final void editTextJudge() {

        String phone = mobileNo.getText().toString();
        String cvv2 = cvv2No.getText().toString();
        String id_str = idNo.getText().toString();
        String date_str = expdtTextView.getText().toString();

        // Refreshes userName on every run; getInformationEvent and the SMS intents send this field
        // rather than reading the name box again.
        userName = inputKjCardInfo_userName.getText().toString();

        // A credit card outside the "wcym" flow, support absent included, takes this branch;
        // every other card takes the else branch, where neither CVV2 nor expiry is required.
        if ("1".equals(bankInfor.CRDTYPE)
                && (support == null || !support.equals("wcym"))) {
            // 根据银行卡类型，控制银行卡相关信息输入框是否可视
            if (signCVV != null && signCVV.equals("0")) {
                // mobileNo.length() counts the characters in the box, so "1380013800" with ten
                // digits fails here even though it is not empty.
                if ("".equals(phone) || "".equals(id_str)
                        || !(mobileNo.length() == 11)
                        || !(id_str.length() == 18 || id_str.length() == 15)
                        || !(userName.length() > 0)) {

                    nextBtn.setEnabled(false);

                    // The label is set only while the form is incomplete: "确认支付" when the typed
                    // phone equals STORE_BEAN.MobilePhone and either SMSTYP is "0", or SMSTYP is
                    // "1" and STORE_BEAN.isAuthentication is set; otherwise "下一步". Once enabled,
                    // the button keeps whatever label it last had.
                    if (phone.equals(IPOSApplication.STORE_BEAN.MobilePhone)) {
                        if ("0".equals(bankInfor.SMSTYP)) {

                            nextBtn.setText("确认支付");

                        } else if ("1".equals(bankInfor.SMSTYP)) {

                            if (IPOSApplication.STORE_BEAN.isAuthentication) {

                                nextBtn.setText("确认支付");

                            } else {

                                nextBtn.setText("下一步");
                            }

                        } else {

                            nextBtn.setText("下一步");

                        }

                    } else {

                        nextBtn.setText("下一步");
                    }

                } else {
                    // Enabling does not touch the label, so it stays as the last incomplete state
                    // set it.
                    nextBtn.setEnabled(true);

                }

            } else {

                // A null signCVV lands here too, so CVV2 is required whenever signCVV is not
                // exactly "0".
                if ("".equals(phone) || "".equals(cvv2)
                        || !(cvv2.length() >= 3) || "".equals(id_str)
                        || !(mobileNo.length() == 11)
                        || !(id_str.length() == 18 || id_str.length() == 15)
                        || !(userName.length() > 0)) {

                    nextBtn.setEnabled(false);

                    if (phone.equals(IPOSApplication.STORE_BEAN.MobilePhone)) {
                        if ("0".equals(bankInfor.SMSTYP)) {

                            nextBtn.setText("确认支付");

                        } else if ("1".equals(bankInfor.SMSTYP)) {

                            if (IPOSApplication.STORE_BEAN.isAuthentication) {

                                nextBtn.setText("确认支付");

                            } else {

                                nextBtn.setText("下一步");
                            }

                        } else {

                            nextBtn.setText("下一步");

                        }

                    } else {

                        nextBtn.setText("下一步");
                    }

                } else {
                    nextBtn.setEnabled(true);

                }
            }

            // Runs after either CVV2 branch, so a missing required date wins over an enable from
            // above.
            if (signExpdt != null && !signExpdt.equals("0")
                    && StreamsUtils.isStrBlank(date_str)) {
                nextBtn.setEnabled(false);
            }

        } else {

            // Debit cards, and any card in the "wcym" flow, need only phone, ID and name.
            if ("".equals(phone) || "".equals(id_str)
                    || !(mobileNo.length() == 11)
                    || !(id_str.length() == 18 || id_str.length() == 15)
                    || !(userName.length() > 0)) {

                nextBtn.setEnabled(false);

                if (phone.equals(IPOSApplication.STORE_BEAN.MobilePhone)) {
                    if ("0".equals(bankInfor.SMSTYP)) {

                        nextBtn.setText("确认支付");

                    } else if ("1".equals(bankInfor.SMSTYP)) {

                        if (IPOSApplication.STORE_BEAN.isAuthentication) {

                            nextBtn.setText("确认支付");

                        } else {

                            nextBtn.setText("下一步");
                        }

                    } else {

                        nextBtn.setText("下一步");

                    }

                } else {

                    nextBtn.setText("下一步");
                }

            } else {
                nextBtn.setEnabled(true);

            }
        }

    }

    /**
     * expDate and cvv2 hold the values last prepared by getInformationEvent, encrypted when the
     * bank's flag is "2", and are passed to gotoCreditPay.
     */
    private String expDate = "";
    private String cvv2 = "";

    /**
     * Returns at the first failed check with a toast; on success it fills payOrderReqBean and,
     * outside "wcym", either pays at once or opens the SMS page. In the "wcym" flow it only fills
     * the bean and leaves sending to payForYLByWG.
     */
    final void getInformationEvent() {

        String phone = mobileNo.getText().toString();
        String id_str = idNo.getText().toString();

        // The checks run in screen order: phone present, an 11-digit format, digits only, name,
        // ID, then the agreement checkbox for non-"wcym" payments.
        if (phone == null || phone.length() == 0) {
            // 验证手机号码
            showToastText("请输入手机号码");

            return;
        }
        if (!ValidateUtil.checkMobilePhone(phone)) {
            showToastText("请输入正确的11位手机号码");
            return;
        }

        if (!ValidateUtil.checkNum(phone)) {
            showToastText("手机号码存在非法字符");
            return;
        }

        if (inputKjCardInfo_userName.getText().toString() == null
                || !(inputKjCardInfo_userName.getText().toString().length() >= 1)) {
            showToastText("请输入姓名");
            return;
        }

        if (!StreamsUtils.isStrNotBlank(getTextFromEditText(idNo))) {

            showToastText("请输入身份证号码");
            return;
        }

        // The "wcym" flow skips the agreement check, so an unticked checkbox does not block it.
        if (!(support != null && support.equals("wcym"))) {
            if (!isSelectAgreenProtol) {

                showToastText(getResources().getString(
                        Resource.getResourceByName(mStringClass,
                                "common_agreement_content")));
                return;

            }
        }

        // The CVV2 and expiry rules run only for CRDTYPE "1" outside the "wcym" flow, support
        // absent included. Every other case skips them and sends neither field from here.
        if ("1".equals(bankInfor.CRDTYPE)
                && (support == null || !support.equals("wcym"))) {
            // 根据银行卡类型，控制银行卡信息输入合法性
            cvv2 = cvv2No.getText().toString();
            // date_str is only tested for blankness; the value sent is built from the picker keys
            // in expDate.
            String date_str = expdtTextView.getText().toString();

            // Rebuilt from the picker keys on each call, so an encrypted expDate from an earlier
            // attempt is not encrypted twice.
            expDate = monthStr + yearStr;

            // Flags "1" and "2" both require exactly 3 characters; the length rule in
            // editTextJudge only asks for at least 3, so a 4-character CVV2 enables the button but
            // is rejected here.
            if (signCVV != null && signCVV.equals("2")) {

                if ("".equals(cvv2) || " ".equals(cvv2) || cvv2 == null) {
                    showToastText("请输入CVV2");

                    return;
                }
                if (!(cvv2.length() == 3)) {
                    showToastText("cvv2为信用卡背面的3位数字");
                    return;
                }
                // cvv2 is overwritten with the RSA output from Global.BRINOFEN_RSA keyed by
                // Global.CVV2_PK, and that output is what reaches payOrderReqBean and the SMS
                // page.
                cvv2 = Global.BRINOFEN_RSA.encryptLoginPwd(cvv2, Global.CVV2_PK);

            } else if (signCVV != null && signCVV.equals("1")) {

                if ("".equals(cvv2) || " ".equals(cvv2) || cvv2 == null) {
                    showToastText("请输入CVV2");

                    return;
                }
                if (!(cvv2.length() == 3)) {
                    showToastText("cvv2为信用卡背面的3位数字");
                    return;
                }

            } else if (signCVV != null && signCVV.equals("0")) {

                // Flag "0" sends an empty CVV2; a null or unknown flag sends the typed text
                // unchanged.
                cvv2 = "";

            }

            // Set on every credit-card path that gets past the CVV2 checks.
            payOrderReqBean.KJCVV2 = cvv2;

            // Same three-way rule as CVV2: "2" requires and encrypts, "1" requires only, "0" sends
            // an empty date, and any other value sends the month and year keys unchanged.
            if (signExpdt != null && signExpdt.equals("2")) {

                if ("".equals(date_str) || " ".equals(date_str)
                        || date_str == null) {
                    showToastText("请选择有效期");

                    return;
                }

                expDate = Global.BRINOFEN_RSA.encryptLoginPwd(expDate,
                        Global.CVV2_PK);

            } else if (signExpdt != null && signExpdt.equals("1")) {

                if ("".equals(date_str) || " ".equals(date_str)
                        || date_str == null) {
                    showToastText("请选择有效期");

                    return;
                }

            } else if (signExpdt != null && signExpdt.equals("0")) {

                expDate = "";

            }

            payOrderReqBean.KJCardExpDate = expDate;
        }

        // Set for every card type and flow, so the SMS page and the pay request both see the same
        // ID, name and phone.
        payOrderReqBean.idNo = id_str;
        // This is the field refreshed by editTextJudge, not a new read of the name box.
        payOrderReqBean.username = userName;

        payOrderReqBean.bnkMblNo = phone;

        UEProbAgentUtil.onEvent(this, "Andr-ips_AddCardNext");// 下一步

        // Only the normal flow routes from here; in the "wcym" flow payForYLByWG sends the request
        // after this returns.
        if (support == null || !support.equals("wcym")) {
            payOrderReqBean.KJBindType = "5";

            if (bankInfor.getSIGNFLG() != null) {
                payOrderReqBean.KJSignFlag = bankInfor.getSIGNFLG();
            }

            // Credit and debit routing differ only in the SMS page's extras: gotoCreditPay also
            // passes cvv2 and expDate.
            if ("1".equals(bankInfor.CRDTYPE)) {

                if ("0".equals(bankInfor.getSMSTYP())) {// 无需认证短信

                    payOrderEvent(id_str, phone);

                } else {

                    // Skipping SMS for SMSTYP "1" also needs STORE_BEAN.isAuthentication and a
                    // typed phone equal to STORE_BEAN.MobilePhone; any other SMSTYP value, null
                    // included, always goes to the SMS page.
                    if ("1".equals(bankInfor.getSMSTYP())
                            && IPOSApplication.STORE_BEAN.isAuthentication
                            && IPOSApplication.STORE_BEAN.MobilePhone
                                    .equals(phone)) {

                        payOrderEvent(id_str, phone);

                    } else {

                        // Passes the possibly encrypted cvv2 and expDate held in the fields, not
                        // the raw text in the boxes.
                        gotoCreditPay(cvv2, expDate, phone, id_str);

                    }

                }

            } else {

                if ("0".equals(bankInfor.getSMSTYP())) {// 无需认证短信

                    payOrderEvent(id_str, phone);

                } else {

                    if ("1".equals(bankInfor.getSMSTYP())
                            && IPOSApplication.STORE_BEAN.isAuthentication
                            && IPOSApplication.STORE_BEAN.MobilePhone
                                    .equals(phone)) {

                        payOrderEvent(id_str, phone);

                    } else {

                        gotoDepositPay(phone, id_str);

                    }
                }
            }
        }
    }

    /**
     * Debit SMS step: the same extras as the credit path, minus CVV2 and expiry; payType is "0" on
     * both.
     */
    private void gotoDepositPay(String phone, String id_str) {
        // 去往借记卡-输入认证短信页面

        Intent intent2Message = new Intent(this,
                WGPaymentGetSmsActivity.class);
        intent2Message.putExtra("bankcardNo", bankCardNo);
        intent2Message.putExtra("bankInfor", bankInfor);
        intent2Message.putExtra("payType", "0");
        intent2Message.putExtra("payOrderReqBean", payOrderReqBean);

        intent2Message.putExtra("bnkMblNo", phone);
        intent2Message.putExtra("idNo", id_str);
        intent2Message.putExtra("userName", userName);

        startActivity(intent2Message);

    }

    /**
     * The cvv2 and expDate arguments hide the fields of the same name; the field values are what
     * the caller passes in.
     */
    private void gotoCreditPay(String cvv2, String expDate, String phone,
            String id_str) {
        // 去往信用卡-输入认证短信页面

        Intent intent2Message = new Intent(this,
                WGPaymentGetSmsActivity.class);
        intent2Message.putExtra("bankcardNo", bankCardNo);
        intent2Message.putExtra("bankInfor", bankInfor);
        intent2Message.putExtra("payType", "0");
        intent2Message.putExtra("payOrderReqBean", payOrderReqBean);

        intent2Message.putExtra("CVV2", cvv2);
        intent2Message.putExtra("expDate", expDate);

        intent2Message.putExtra("bnkMblNo", phone);
        intent2Message.putExtra("idNo", id_str);
        intent2Message.putExtra("userName", userName);

        startActivity(intent2Message);

    }

    /**
     * Fills payOrderReqBean for a payment that needs no SMS step and sends it; onDone handles the
     * reply under the pay request keys. A null payOrderReqBean does nothing.
     */
    private void payOrderEvent(String id_str, String phone) {

        if (payOrderReqBean != null) {

            // For the HEJUBAO order type the sign flag comes from BINDFLAG ("0" gives "2",
            // anything else "0"); other order types copy bankInfor.SIGNFLG.
            if (IPOSApplication.STORE_BEAN.orderBean.getOrderType().equals(
                    Global.CONSTANTS_ORDERTYPE_HEJUBAO)) {

                if ("0".equals(bankInfor.BINDFLAG)) {
                    payOrderReqBean.KJSignFlag = "2";

                } else {
                    payOrderReqBean.KJSignFlag = "0";

                }

                // Example: moneyNeedToAdd 50000 with DKAMTLMT "20000" sets LrgPayFlg to "1"; if
                // DKAMTLMT cannot be parsed the exception is swallowed and LrgPayFlg is left as it
                // was.
                try {
                    if (IPOSApplication.STORE_BEAN.moneyNeedToAdd > Long
                            .parseLong(bankInfor.DKAMTLMT)) {
                        payOrderReqBean.setLrgPayFlg("1");// 本次交易大额支付标志

                    } else {
                        payOrderReqBean.setLrgPayFlg("0");// 本次交易大额支付标志
                    }
                } catch (Exception e) {
                }

            } else {
                payOrderReqBean.KJSignFlag = bankInfor.SIGNFLG;
            }

            payOrderReqBean.KJBankCardNo = bankCardNo;

            payOrderReqBean.setBankNo(bankInfor.BNKNO);

            payOrderReqBean.KJBindType = "5";
            payOrderReqBean.KJCardType = bankInfor.CRDTYPE;
            payOrderReqBean.KJSMSType = bankInfor.SMSTYP;

            // Empty because this path sends no SMS code or SMS journal number.
            payOrderReqBean.KJCheckCode = "";
            payOrderReqBean.KJSMSJrnNo = "";

            payOrderReqBean.KJBankArgCode = bankInfor.BNKAGRCD;

            payOrderReqBean.setSupType("KT");
            // PAYCAPMOD "8" marks this direct path, unlike the "K" set in payForYLByWG; the amount
            // is again STORE_BEAN.moneyNeedToAdd.
            payOrderReqBean.setPAYCAPMOD("8");// 支付能力
            payOrderReqBean.setSPLAMT(TextUtils
                    .getMoneyAsStr(IPOSApplication.STORE_BEAN.moneyNeedToAdd));// 实际支付金额
            payOrderReqBean.username = userName;
            payOrderReqBean.idNo = id_str;
            payOrderReqBean.bnkMblNo = phone;

            showProgressDialog("正在提交支付请求...");
            // The progress dialog stays up until onDone calls cancelProgressDialog.
            addProcess(payOrderReqBean);

        }

    }

}
