/*
 * Pays with an already-signed card. initData reads card type, bank name, card number and the
 * bnkAgrcd agreement code from the Intent, shows them, and then calls loadIntentData.
 * loadIntentData reads name and ID and immediately requests an SMS code, so no tap is needed for
 * the first code. handleResponse converts SMS and payment replies into messages. handleMessage
 * unlocks code entry and payment, runs the resend countdown, or opens PaybackActivity.
 * onConfirmPay validates the entered code and sends a QuickPayRequest with signType "2" and the
 * stored agreement code.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.BaseResponse;
import com.brinofen.ipos2.sys.StringUtil;
import com.brinofen.ipos2.util.CommonUtil;
import com.brinofen.ipos2.util.ResourceUtil;

/**
 * 快捷支付确认
 */
public class GWKJSignedPayActivity extends BaseActivity {

    /**
     * Agreement code from the "bnkAgrcd" extra, sent in both the SMS request and the payment
     * request.
     */
    private String bankAgreementCode;

    private TextView bankNameView;

    /**
     * Display copy of the "bankCardNo" extra; cardNo holds the same extra for the SMS request.
     */
    private String bankCardNo;

    private TextView bankNoView;

    /**
     * Set from a successful 801224 reply and echoed in the payment request; it is null before
     * that.
     */
    private String smsJrnNo;

    private String smsCode;

    /**
     * Card type from the Intent; per initData "1" means credit and "0" means debit. It is passed
     * to both requests.
     */
    private String cardType;

    private String payAmount;

    private String cardNo;

    private String userName;

    private String bankName;

    private String idNo;

    private TextView bankTypeView;

    private Button payButton;

    private Button sendSmsButton;

    private EditText smsCodeEdit;

    private TextView payAmountView;

    private ImageButton orderInfoButton;

    int retryCount;

    /**
     * 初始化数据
     */
    final void loadIntentData() {
        // Name and ID come from Intent extras here, so this flow never asks the user for them.
        cardNo = getIntent().getStringExtra("bankCardNo");
        userName = getIntent().getStringExtra("usrCnm");
        idNo = getIntent().getStringExtra("idNo");
        // Sends the SMS request right away, which is why this must run after initData has set
        // cardType and bankAgreementCode.
        sendSMSMsg();
    }

    /**
     * 发送短信
     */
    private void sendSMSMsg() {
        showProgress("正在下发短信验证码...");

        // Same positional layout as the debit flow, but with the real agreement code, "2" in place
        // of "0" (matching signType "2" in submitPayment), and the Intent's card type.
        com.brinofen.ipos2.beans.request.SmsCodeRequest request = new com.brinofen.ipos2.beans.request.SmsCodeRequest(
                IPOSApplication.globalData.orderInfo.getAmount(), IPOSApplication.globalData.orderInfo.getOrderNo(),
                getIntent().getStringExtra("bankNo"), bankAgreementCode, "2", "1",
                cardNo, null, null, cardType, userName, idNo);
        sendRequest(request);

    }

    /**
     * 快捷支付
     */
    private void submitPayment() {
        showProgress("正在支付...");

        com.brinofen.ipos2.beans.request.QuickPayRequest request = new com.brinofen.ipos2.beans.request.QuickPayRequest();

        request.setOrderNo(IPOSApplication.globalData.orderInfo.getOrderNo());
        request.setBankNo(getIntent().getStringExtra("bankNo"));
        request.setCardType(cardType);
        // Reads "bankCardNo" from the Intent again, which is the same value loaded into cardNo.
        request.setCardNo(getIntent().getStringExtra("bankCardNo"));
        request.setBankAgreementCode(bankAgreementCode);
        request.setMobile(IPOSApplication.globalData.mobile);
        request.setRealName(userName);
        request.setIdNo(idNo);
        request.setSignType("2");
        // The code comes from the edit field at submit time; the smsCode field captured in
        // initData is not used here.
        request.setSmsCode(getInputText(smsCodeEdit));
        request.setSmsJrnNo(smsJrnNo);
        request.setPayMode(IPOSApplication.globalData.payMode);
        request.setReserved1("");
        request.setReserved2("");
        sendRequest(request);

    }

    @Override
    protected void initViews() {
        // Layout and view ids are resolved by name at runtime through ResourceUtil.
        setContentView(ResourceUtil.getResId(getApplication(), "layout",
                "activity_gwkj_signed"));
        // "查看订单"
        orderInfoButton = (ImageButton) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signed_kj_orderInfo"));

        // 支付类型
        bankTypeView = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signed_kj_banktype"));
        // 支付的银行卡
        bankNoView = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signed_kj_bankNo"));
        // 银行名称
        bankNameView = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signed_kj_bankName"));
        // 支付金额
        payAmountView = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signed_kj_payAmout"));
        // 获取校验码
        sendSmsButton = (Button) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signed_kj_confrim_getsms"));
        // 支付
        payButton = (Button) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signed_kj_confrim_pay"));

        smsCodeEdit = (EditText) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signed_kj_sms_edit"));
    }

    /** 每秒传递的消息 */
    public static final int MSG_COUNTDOWN = msgIdCounter++;
    /** 重新发送验证码可用的消息 */
    public static final int MSG_RESEND_ENABLED = msgIdCounter++;
    /**
     * Posted by handleResponse when the SMS reply succeeds.
     */
    public static final int MSG_SMS_SENT = msgIdCounter++;
    /**
     * 倒计时
     */
    Runnable countdownTask = new KJSignedCountdownTask(this);

    @Override
    public void handleMessage(int msgId, Object[] data) {
        if (msgId == MSG_SMS_SENT) {
            sendSmsButton.setEnabled(false);
            smsCodeEdit.setEnabled(true);
            payButton.setEnabled(true);
            // A new countdown thread is started on each successful SMS; the resend button stays
            // disabled until MSG_RESEND_ENABLED re-enables it.
            new Thread(countdownTask).start();
        } else if (msgId == MSG_PAY_SUCCESS) {
            Intent intent = new Intent(GWKJSignedPayActivity.this,
                    PaybackActivity.class);
            intent.putExtra("payBackResult", "1");
            intent.putExtra("payMethod", "888");
            startActivity(intent);
        } else if (msgId == MSG_PAY_FAIL) {
            return;
        } else if (msgId == MSG_COUNTDOWN) {
            // data[0] must be an Integer count of seconds remaining.
            int seconds = (Integer) data[0];

            // Only values from 1 to 180 update the label; the final state comes from
            // MSG_RESEND_ENABLED.
            if (seconds > 0 && seconds <= 180) {
                sendSmsButton.setText(new StringBuilder(String.valueOf(seconds))
                        .append(" 秒后重新获取").toString());
            }
        } else if (msgId == MSG_RESEND_ENABLED) {
            sendSmsButton.setEnabled(true);
            sendSmsButton.setText("重新获取短信验证码");
        }
    }

    @Override
    public boolean handleResponse(BaseResponse response) {
        dismissProgress();
        // Success is checked on the base response before the cast, so a failed reply never needs
        // to be an SmsCodeResponse.
        if (response.getTxnCode().equals("801224")) {
            if (!response.isSuccess()) {
                showTips("获取短信验证码失败！" + response.getMessage());
                return false;
            }

            com.brinofen.ipos2.beans.response.SmsCodeResponse resp = (com.brinofen.ipos2.beans.response.SmsCodeResponse) response;

            postMessage(MSG_SMS_SENT, null);
            smsJrnNo = resp.getSmsJrnNo();
            showToast("获取短信验证码成功");

        } else if (response.getTxnCode().equals("801226")) {
            if (!response.isSuccess()) {
                showTips("支付失败！" + response.getMessage());
                // The failure message is posted but ignored by handleMessage; the tip has already
                // been shown.
                postMessage(MSG_PAY_FAIL, new Object[]{response});
                return false;
            }

            com.brinofen.ipos2.beans.response.QuickPayResponse resp = (com.brinofen.ipos2.beans.response.QuickPayResponse) response;
            showToast("支付成功");

            postMessage(MSG_PAY_SUCCESS, new Object[]{resp});
        } else {
            // Codes other than 801224 and 801226 fall through to the base class, whose return
            // value is passed on.
            return super.handleResponse(response);
        }
        return true;
    }

    @Override
    protected void bindListeners() {

        orderInfoButton.setOnClickListener(new KJSignedOrderInfoClickListener(
                this));

        sendSmsButton.setOnClickListener(new KJSignedSmsClickListener(this));

        payButton.setOnClickListener(new KJSignedPayClickListener(this));
    }

    @Override
    protected void initData() {
        IPOSApplication.globalData.mobile = getIntent().getStringExtra("mobile");

        // 1：信用卡，0：借记卡
        cardType = getIntent().getStringExtra("cardType");
        // 选择的银行
        bankName = getIntent().getStringExtra("bankName");
        // 支付银行卡号
        bankCardNo = getIntent().getStringExtra("bankCardNo");
        // 支付金额
        payAmount = getIntent().getStringExtra("payAmout");
        bankAgreementCode = getIntent().getStringExtra("bnkAgrcd");
        // 短信验证码
        smsCodeEdit.setEnabled(false);
        // 支付
        payButton.setEnabled(false);

        // Read while the field is still empty and disabled, before any code could be typed.
        smsCode = getInputText(smsCodeEdit);

        // A null cardType extra throws here, and values other than "1" or "0" leave the type label
        // unchanged.
        if (cardType.equals("1")) {
            bankTypeView.setText("信用卡快捷支付");
        } else if (cardType.equals("0")) {
            bankTypeView.setText("借记卡快捷支付");
        }
        bankNameView.setText("选择银行:" + bankName);
        bankNoView.setText("银行卡号:" + bankCardNo);
        // The displayed amount comes from the global order info, not from the payAmount extra read
        // above.
        payAmountView.setText("支付金额:"
                + CommonUtil.formatAmount(Long.parseLong(IPOSApplication.globalData.orderInfo.getAmount())) + "元");
        // Called last so that the SMS request it triggers sees the card type and agreement code
        // set above.
        loadIntentData();
    }

    public void onConfirmPay() {
        // Empty input gets its own message before the format check; unlike the debit flow, no
        // protocol checkbox is required.
        if (StringUtil.isEmpty(getInputText(smsCodeEdit))) {
            showTips("请填写短信验证码");
            return;
        } else {
            String smsCode = getInputText(smsCodeEdit);
            String checkMsg = CommonUtil.checkSmsCode(smsCode);

            if (!"ok".equals(checkMsg)) {
                showTips(checkMsg);
            } else {
                submitPayment();
            }
        }

    }

}
