/*
 * Fills in a credit card payment form. initData reads a BankCard ("recItem") and a PayOrderRequest
 * ("payOrderReqBean") from the Intent. When a card is present it locks payment until an SMS code
 * arrives, except in pay modes "0" and "1", where the SMS controls are hidden and payment is
 * unlocked at once. fillCardInfo then shows the amount, bank and a masked ID, and makes name and
 * ID editable depending on the user's auth status. handleResponse routes the SMS reply (801580)
 * and five payment txn codes into messages. handleMessage either opens PaybackActivity with the
 * callback URL and finishes, or shows an error dialog.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.request.PayOrderRequest;
import com.brinofen.ipos2.beans.response.BankCard;
import com.brinofen.ipos2.beans.response.PayResult;
import com.brinofen.ipos2.dialog.ConfirmDialog2;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.BaseResponse;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.MoneyUtil;
import com.brinofen.ipos2.util.ResourceUtil;
import com.brinofen.ipos2.view.BankCardEidtText;

/**
 * 信用卡支付信息填写
 */
public class KJCreditCardInfoFillActivity extends BaseActivity {
    /**
     * Expiry month choices "01" to "12", loaded into monthSpinner in bindListeners.
     */
    private static final String[] monthOptions = {"01", "02", "03", "04", "05",
            "06", "07", "08", "09", "10", "11", "12"};
    /**
     * Expiry year choices as two-digit strings "13" through "40", 28 entries in all, loaded into
     * yearSpinner.
     */
    private static final String[] yearOptions = {"13", "14", "15", "16", "17",
            "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28",
            "29", "30", "31", "32", "33", "34", "35", "36", "37", "38", "39", "40"};
    EditText smsCodeEdit;
    CheckBox protocolCheckBox;
    Button payButton;
    Button sendSmsButton;
    private Button cvv2Button;
    private Button validityButton;
    private Button viewProtocolButton;
    private ImageButton orderInfoButton;
    BankCard creditRecord;
    PayOrderRequest payOrderReq;
    /**
     * Set by fillCardInfo from the auth status and read by resolveCardNo; false means name and ID
     * are locked.
     */
    private boolean cardInfoEditable;
    int pendingState;
    /**
     * Set from an 801580 reply together with smsTrackNo; the track number is stored only when the
     * journal number is non-null.
     */
    String smsJrnNo;
    String smsTrackNo;
    private TextView payAmountView;
    private TextView bankNameView;

    EditText realNameEdit;
    EditText idNoEdit;
    BankCardEidtText cardNoEdit;
    Spinner monthSpinner;
    Spinner yearSpinner;
    EditText cvv2Edit;

    private void fillCardInfo() {
        // Uses the global payAmount formatted by MoneyUtil, not the order info amount used by the
        // quick-pay screens.
        payAmountView.setText("银行卡付款：" + MoneyUtil.format(IPOSApplication.globalData.payAmount) + "元");
        bankNameView.setText(creditRecord.bankName);
        realNameEdit.setText(IPOSApplication.globalData.userInfo.getRealName());

        if (IPOSApplication.globalData.userInfo.getIdNo() != null) {
            // An 18-character ID keeps its first 4 and last 4 characters with ten asterisks
            // between them, so the masked text is also 18 characters; IDs of other lengths are
            // shown unmasked, and a null ID leaves the field blank.
            if (IPOSApplication.globalData.userInfo.getIdNo().length() == 18) {
                idNoEdit.setText(IPOSApplication.globalData.userInfo.getIdNo().substring(0, 4).concat("**********")
                                .concat(IPOSApplication.globalData.userInfo.getIdNo().substring(14, 18)));
            } else {
                idNoEdit.setText(IPOSApplication.globalData.userInfo.getIdNo());
            }
        }

        // Any auth status other than null, "1", "2" or "3" keeps this false, so name and ID stay
        // locked.
        cardInfoEditable = false;

        // A null status and statuses "2" and "3" allow editing, while "1" locks the fields.
        if (IPOSApplication.globalData.userInfo.getAuthStatus() == null) {
            cardInfoEditable = true;
        } else if (IPOSApplication.globalData.userInfo.getAuthStatus().equals("1")) {
            cardInfoEditable = false;
        } else if (IPOSApplication.globalData.userInfo.getAuthStatus().equals("2")) {
            cardInfoEditable = true;
        } else if (IPOSApplication.globalData.userInfo.getAuthStatus().equals("3")) {
            cardInfoEditable = true;
        }
        realNameEdit.setEnabled(cardInfoEditable);
        idNoEdit.setEnabled(cardInfoEditable);
    }

    final String resolveCardNo() {
        // Despite its name, this returns an ID number: the stored one by default.
        String orgIdNo = IPOSApplication.globalData.userInfo.getIdNo();
        String resolvedIdNo = orgIdNo;

        // The typed ID is used only when editing is allowed and the field no longer contains the
        // ten-asterisk mask. An untouched masked value such as 4 chars + mask + 4 chars therefore
        // resolves to the full stored ID.
        if (cardInfoEditable && (getInputText(idNoEdit).indexOf("**********") == -1)) {
            resolvedIdNo = getInputText(idNoEdit);
        }
        return resolvedIdNo;
    }

    private void openCallback(String url) {
        // Success result with payMethod "999" and the server's callback URL.
        Intent intent = new Intent(this, PaybackActivity.class);
        intent.putExtra("payMethod", "999");
        intent.putExtra("payBackResult", "1");
        intent.putExtra("callbackUrl", url);
        startActivity(intent);

        // Finishing removes this form, so Back from the result screen does not return to it.
        finish();
    }

    private void showErrorDialog(final String msg) {
        // The dialog title comes from the "common_tips" string resource resolved by name.
        String titleTips = getResources().getString(
                ResourceUtil.getResId(getApplication(), "string", "common_tips"));

        ConfirmDialog2 confirm =
                new ConfirmDialog2(this, titleTips, msg,
                        new CreditCallbackDialogListener(this));
        confirm.show();
    }

    @Override
    protected void initViews() {
        setContentView(ResourceUtil.getResId(getApplication(), "layout",
                "activity_credit_signing"));
        // 确认支付
        payButton = (Button) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "account_signing_credit_confrim_pay"));
        // 支付金额
        payAmountView = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "account_signing_credit_payamount"));
        // 银行名称
        bankNameView = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "account_signing_credit_bankName"));
        // 真实姓名
        realNameEdit = (EditText) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "account_signing_credit_realname"));
        // 身份证号码
        idNoEdit = (EditText) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "account_signing_credit_id"));
        // 银行卡号
        cardNoEdit = (BankCardEidtText) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "account_signing_credit_cardNo"));
        // 信用卡有效期
        monthSpinner = (Spinner) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "account_signing_credit_spinner_month"));
        // 信用卡有效期
        yearSpinner = (Spinner) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "account_signing_credit_spinner_year"));
        // cvv2编辑框
        cvv2Edit = (EditText) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "account_signing_credit_CVV2"));
        // 短信验证码输入框
        smsCodeEdit = (EditText) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "account_signing_credit_sms_edit"));
        // 支付协议复选框
        protocolCheckBox = (CheckBox) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "account_signing_credit_checkProtal"));
        // 获取短信按钮
        sendSmsButton = (Button) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "account_signing_credit_confrim_getmessage"));
        // 查看订单
        orderInfoButton =
                (ImageButton) findViewById(ResourceUtil.getResId(getApplication(), "id",
                        "account_signing_credit_orderInfo"));
        // "CVV2帮助"按钮
        cvv2Button = (Button) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "account_signing_credit_btn_cvv2"));
        // "有效期帮助"按钮
        validityButton = (Button) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "account_signing_credit_btn_validity"));
        // "查看协议"按钮
        viewProtocolButton =
                (Button) findViewById(ResourceUtil.getResId(getApplication(), "id",
                        "account_signing_credit_viewProtal"));
    }

    Runnable countdownTask = new CreditCountdownTask(this);

    @Override
    public void handleMessage(int msgId, Object[] args) {
        // Same unlock-and-countdown step as the quick-pay screens, plus a toast matching the
        // 180-second range drawn by MSG_TIMER_TICK.
        if (msgId == MSG_SEND_SMS_SUCCESS) {
            sendSmsButton.setEnabled(false);
            payButton.setEnabled(true);
            smsCodeEdit.setEnabled(true);
            showToast("短信下发成功，请在180秒输入验证码，并进行支付");
            new Thread(countdownTask).start();
        } else if (msgId == MSG_TIMER_TICK) {
            int seconds = (Integer) args[0];

            if (seconds > 0 && seconds <= 180) {
                sendSmsButton.setText(new StringBuilder(String.valueOf(seconds))
                        .append(" 秒后重新获取").toString());
            }
        } else if (msgId == MSG_TIMER_END) {
            sendSmsButton.setEnabled(true);
            sendSmsButton.setText("获取短信验证码");
        } else if (msgId == MSG_PAY_RESULT) {
            // Payment replies are posted as the response object, which must be a PayResult for
            // this cast.
            PayResult rsp = (PayResult) args[0];

            if (rsp.isSuccess()) {
                openCallback(rsp.getCallbackUrl());
            } else {
                showErrorDialog(rsp.getMessage());
            }
        }
    }

    @Override
    public boolean handleResponse(BaseResponse response) {
        // Replies the base class handles are closed here and return false; everything else returns
        // true at the end, including failures and unrecognised codes.
        if (super.handleResponse(response)) {
            dismissProgress();
            return false;
        } else {
            // On a failed reply the message is shown only when it is non-null.
            if (!response.isSuccess()) {
                if (response.getMessage() != null) {
                    showTips(response.getMessage());
                }
            } else {

                // Txn code "801580" is this screen's SMS reply.
                if (response.getTxnCode().equals("801580")) {
                    com.brinofen.ipos2.beans.response.SmsCodeResponse smsRsp =
                            (com.brinofen.ipos2.beans.response.SmsCodeResponse) response;

                    smsJrnNo = smsRsp.getSmsJrnNo();

                    // Without a journal number the success message is not posted, so payment and
                    // code entry stay locked.
                    if (smsJrnNo != null) {
                        smsTrackNo = smsRsp.getSmsTrackNo();

                        postMessage(MSG_SEND_SMS_SUCCESS, null);
                        Global.log((Object) ("smsJrnNo=" + smsJrnNo));
                    }
                    dismissProgress();

                } else if ("801500".equals(response.getTxnCode())
                        || "801508".equals(response.getTxnCode())
                        || "801506".equals(response.getTxnCode())
                        || "801504".equals(response.getTxnCode())
                        || "801514".equals(response.getTxnCode())) {

                    postMessage(MSG_PAY_RESULT, new Object[]{response});
                    dismissProgress();
                }
            }
        }
        return true;
    }

    @Override
    protected void bindListeners() {
        // 查看订单事件
        orderInfoButton.setOnClickListener(new CreditOrderInfoClickListener(this));
        // 确认支付事件
        payButton.setOnClickListener(new CreditPayClickListener(this));

        sendSmsButton.setOnClickListener(new CreditSmsClickListener(this));

        // The text watcher is attached to the ID number field.
        idNoEdit.addTextChangedListener(new CreditCardNoTextWatcher(this));

        // 查看有效期
        validityButton.setOnClickListener(new CreditValidityClickListener(this));
        // 查看CVV2
        cvv2Button.setOnClickListener(new CreditCvv2ClickListener(this));
        // 查看协议
        viewProtocolButton.setOnClickListener(new CreditViewProtocolClickListener(this));

        // Spinner adapters use the standard Android spinner item and dropdown layouts over the
        // fixed month and year arrays.
        ArrayAdapter<String> monthAdapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, monthOptions);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(monthAdapter);

        ArrayAdapter<String> yearAdapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, yearOptions);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearAdapter);
    }

    @Override
    protected void initData() {
        // Both extras are Serializable. When recItem is absent, nothing below runs and the form is
        // left unfilled.
        creditRecord = (BankCard) getIntent().getSerializableExtra("recItem");
        payOrderReq = (PayOrderRequest) getIntent().getSerializableExtra("payOrderReqBean");

        if (creditRecord != null) {
            payButton.setEnabled(false);
            smsCodeEdit.setEnabled(false);

            // Pay modes "0" and "1" skip SMS verification: the code field and send button are
            // hidden and payment is unlocked immediately.
            if (IPOSApplication.globalData.payMode.equals("0")
                    || IPOSApplication.globalData.payMode.equals("1")) {
                smsCodeEdit.setVisibility(View.GONE);
                sendSmsButton.setVisibility(View.GONE);
                payButton.setEnabled(true);
            }
            // Called last so the auth-based enabling in fillCardInfo applies after the SMS
            // controls are set.
            fillCardInfo();
        }
    }
}
