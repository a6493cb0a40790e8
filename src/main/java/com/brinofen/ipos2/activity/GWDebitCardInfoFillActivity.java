/*
 * Takes a debit card holder's real name and ID number, requests an SMS verification code for the
 * card named in the launching Intent, then submits a quick-payment request carrying that code.
 * Card number, bank number and bank name come from Intent extras, while amount and order number
 * come from IPOSApplication.globalData.orderInfo. onSendSmsClick and onConfirmPay validate input
 * and send requests, and handleResponse turns each reply into a posted message. handleMessage then
 * updates the UI from those messages. The pay button starts disabled in initData and is enabled
 * only when an SMS reply succeeds, which is also when smsJrnNo is stored for submitPayment to echo
 * back.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.BaseResponse;
import com.brinofen.ipos2.sys.StringUtil;
import com.brinofen.ipos2.util.CommonUtil;
import com.brinofen.ipos2.util.ResourceUtil;

public class GWDebitCardInfoFillActivity extends BaseActivity {
    private CheckBox protocolCheckBox;

    private Button sendSmsButton;

    int retryCount;

    private TextView bankCardNoView;

    private EditText smsCodeEdit;

    private TextView bankNameView;

    private Button payButton;

    private EditText realNameEdit;

    private EditText idNoEdit;

    /**
     * Journal number from the last successful SMS reply (txn 801224); it stays null until then and
     * is sent in the payment request to tie it to that SMS.
     */
    private String smsJrnNo;
    
    private TextView payAmountView;

    /**
     * Started on a fresh Thread each time an SMS code is sent; handleMessage renders the
     * MSG_TIMER_TICK and MSG_TIMER_END messages onto the send button.
     */
    Runnable countdownTask = new DebitCountdownTask(this);

    private ImageButton orderInfoButton;

    private Button viewProtocolButton;

    private void sendSmsCode(String realName, String idNo) {
        showProgress("正在下发短信验证码...");
        // Positional arguments: amount, order number, bank number, an empty agreement code, two
        // flags, card number, two nulls, card type "0" (the same position GWKJSignedPayActivity
        // fills with its cardType), then name and ID.
        sendRequest(new com.brinofen.ipos2.beans.request.SmsCodeRequest(IPOSApplication.globalData.orderInfo.getAmount(),
                IPOSApplication.globalData.orderInfo.getOrderNo(), getIntent().getStringExtra("bankNo"),
                "", "0", "1", getIntent().getStringExtra("bankCardNo"), null,
                null, "0", realName, idNo));
    }

    /**
     * 支付
     */
    private void submitPayment() {
        // This shows a progress dialog. handleResponse calls dismissProgress on every reply.
        showProgress("正在支付...");

        com.brinofen.ipos2.beans.request.QuickPayRequest request = new com.brinofen.ipos2.beans.request.QuickPayRequest();

        // Order number and pay mode come from shared global state, while card and bank numbers are
        // reread from the Intent rather than cached.
        request.setOrderNo(IPOSApplication.globalData.orderInfo.getOrderNo());
        request.setBankNo(getIntent().getStringExtra("bankNo"));
        request.setCardType("0");
        request.setCardNo(getIntent().getStringExtra("bankCardNo"));
        // Empty here; the signed-card flow in GWKJSignedPayActivity passes its bnkAgrcd extra in
        // this position instead.
        request.setBankAgreementCode("");
        // Reads the mobile number that initData copied from the "mobile" extra, so initData must
        // have run first.
        request.setMobile(IPOSApplication.globalData.mobile);
        // Name and ID are read from the edit fields at pay time, not reused from the values sent
        // with the SMS request.
        request.setRealName(getInputText(realNameEdit));
        request.setIdNo(getInputText(idNoEdit));
        request.setSignType("0");
        request.setSmsCode(getInputText(smsCodeEdit));
        request.setSmsJrnNo(smsJrnNo);
        request.setPayMode(IPOSApplication.globalData.payMode);
        request.setReserved1("");
        request.setReserved2("");

        sendRequest(request);
    }

    @Override
    protected void initViews() {
        // Layout and view ids are looked up by name through ResourceUtil at runtime rather than
        // through generated R constants.
        setContentView(ResourceUtil.getResId(getApplication(), "layout",
                "activity_kj_debit_signing"));

        // 支付金额
        payAmountView = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signing_debit_payAmout"));

        // 银行卡号
        bankCardNoView = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signing_debit_bankNo"));

        // 所属银行
        bankNameView = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signing_debit_bankName"));

        // 获取短信验证码
        sendSmsButton = (Button) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signing_debit_confrim_getsms"));

        // 确认支付
        payButton = (Button) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signing_debit_confrim_pay"));

        // 支付金额
        payAmountView = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signing_debit_payAmout"));

        // 短信验证码
        smsCodeEdit = (EditText) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signing_debit_sms_edit"));

        // 真实姓名
        realNameEdit = (EditText) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signing_debit_realname"));

        // 身份证号
        idNoEdit = (EditText) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signing_debit_id"));

        // 支付协议
        protocolCheckBox = (CheckBox) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signing_debit_checkProtal"));

        // 查看协议
        viewProtocolButton = (Button) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signing_debit_viewProtal"));

        // 查看订单
        orderInfoButton = (ImageButton) findViewById(ResourceUtil.getResId(getApplication(), "id",
                "signing_debit_orderInfo"));
    }

    @Override
    public void handleMessage(int msgId, Object[] data) {
        // SMS sent: block resending while the countdown runs, and unlock code entry and payment.
        if (msgId == MSG_SEND_SMS_SUCCESS) {
            sendSmsButton.setEnabled(false);
            payButton.setEnabled(true);
            smsCodeEdit.setEnabled(true);
            new Thread(countdownTask).start();

        } else if (msgId == MSG_PAY_SUCCESS) {

            // Opens the result screen with payMethod "888" and payBackResult "1"; this activity is
            // not finished, so it stays on the back stack.
            Intent intent1 = new Intent(GWDebitCardInfoFillActivity.this, PaybackActivity.class);
            intent1.putExtra("payMethod", "888");
            intent1.putExtra("payBackResult", "1");
            startActivity(intent1);

        } else if (msgId == MSG_PAY_FAIL) {
            // Nothing to do here, because handleResponse has already shown the failure tip.
            return;
        } else if (msgId == MSG_TIMER_TICK) {
            // data[0] must hold an Integer seconds count; a null array would throw here.
            int seconds = (Integer) data[0];

            // Only counts from 1 to 180 are drawn, so a tick of 0 leaves the text as is and
            // MSG_TIMER_END resets it.
            if (seconds > 0 && seconds <= 180) {
                sendSmsButton.setText(new StringBuilder(String.valueOf(seconds))
                        .append(" 秒后重新获取").toString());
            }
        } else if (msgId == MSG_TIMER_END) {
            sendSmsButton.setEnabled(true);
            sendSmsButton.setText ("重新获取短信验证码");
        }
    }

    @Override
    public boolean handleResponse(BaseResponse response) {
        // Dismissed before any branching, so the progress dialog closes for every reply, including
        // ones handed to the base class.
        dismissProgress();
        // Txn code "801224" is the SMS code reply, which is why it is cast to SmsCodeResponse.
        if (response.getTxnCode().equals("801224")) {
            com.brinofen.ipos2.beans.response.SmsCodeResponse resp = (com.brinofen.ipos2.beans.response.SmsCodeResponse) response;

            if (resp.isSuccess()) {
                // Posts the UI change and stores the journal number that submitPayment will send.
                postMessage(MSG_SEND_SMS_SUCCESS, null);
                smsJrnNo = resp.getSmsJrnNo();
                showToast("获取短信验证码成功");
            } else {
                // 输出错误信息
                showTips("获取短信验证码失败！" + resp.getMessage());
                return false;
            }
        } else if (response.getTxnCode().equals("801226")) {
            // Txn code "801226" is the quick-pay reply. Returns are true when handled
            // successfully, false on a failed reply, or whatever the base class returns for other
            // codes.
            com.brinofen.ipos2.beans.response.QuickPayResponse resp = (com.brinofen.ipos2.beans.response.QuickPayResponse) response;

            if (resp.isSuccess()) {
                showToast("支付成功");
                postMessage(MSG_PAY_SUCCESS, new Object[]{resp});
            } else {
                // 输出错误信息
                showTips("支付失败！" + resp.getMessage());
                // Posted for symmetry with success; handleMessage ignores MSG_PAY_FAIL.
                postMessage(MSG_PAY_FAIL, new Object[]{resp});
                return false;
            }

        } else {
            return super.handleResponse(response);
        }
        return true;
    }

    @Override
    protected void bindListeners() {
        // 提交支付请求
        payButton.setOnClickListener(new DebitPayClickListener(this));

        // 获取短信验证码
        sendSmsButton.setOnClickListener(new DebitSendSmsClickListener(this));

        // 查看订单
        orderInfoButton.setOnClickListener(new DebitOrderInfoClickListener(this));

        viewProtocolButton.setOnClickListener(new DebitViewProtocolClickListener(this));
    }

    @Override
    protected void initData() {
        // Overwrites the shared mobile number, which submitPayment later reads from globalData.
        IPOSApplication.globalData.mobile = getIntent().getStringExtra("mobile");
        bankCardNoView.setText("银行卡号：" + getIntent().getStringExtra("bankCardNo"));
        bankNameView.setText("选择银行：" + getIntent().getStringExtra("bankName"));
        // The order amount is a numeric string; a non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        payAmountView.setText("订单金额：" + CommonUtil.formatAmount(Long.parseLong(IPOSApplication.globalData.orderInfo.getAmount())) + "元");
        // Payment and code entry stay locked until an SMS reply succeeds.
        payButton.setEnabled(false);
        smsCodeEdit.setEnabled(false);
    }

    public void onConfirmPay() {

        String smsCode = getInputText(smsCodeEdit);
        // CommonUtil checks return the literal "ok" on success and an error message otherwise, and
        // that message is shown as the tip.
        String checkMsg = CommonUtil.checkSmsCode(smsCode);

        if (!"ok".equals(checkMsg)) {
            showTips(checkMsg);
        } else if (!protocolCheckBox.isChecked()) {
            // 弹出提示框
            showTips("请先勾选《快捷支付协议》");
        } else {
            // Runs only after both the SMS code format and the protocol checkbox pass.
            submitPayment();
        }
    }

    public void onSendSmsClick() {
        String checkMsg;
        // 银行卡号
        String cno = getIntent().getStringExtra("bankCardNo");
        // The card number is checked first, but its result is acted on last, so a missing name or
        // bad ID number is reported before a bad card number.
        checkMsg = CommonUtil.checkBankCardNo(cno);

        // 真实姓名
        String realName = getInputText(realNameEdit);
        if (StringUtil.isEmpty(realName)) {
            showTips("请填写用户真实姓名。");
            return;
        }
        // 身份证号
        String idNo = getInputText(idNoEdit);
        // Empty checks run before format checks, so an empty ID gets its own message instead of
        // checkIdNo's.
        if (StringUtil.isEmpty(idNo)) {
            showTips("请填写用户身份证号。");
            return;
        }

        // 身份证
        String idCheckMsg = CommonUtil.checkIdNo(idNo);
        if (!"ok".equals(idCheckMsg)) {
            showTips(idCheckMsg);
            return;
        }
        // 银行卡号
        if ("ok".equals(checkMsg)) {
            sendSmsCode(realName, idNo);
        } else {
            showTips(checkMsg);
        }

    }

}
