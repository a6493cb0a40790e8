/*
 * Collects an SMS verification code for a card payment and submits the payment, along a path
 * chosen by the "payType" extra: "0" uses the KJ beans from the intent, any other value the
 * QueryAgreementRespBean passed as "bankCardInfor". initData reads the extras and sends the first
 * code request at once. onDone maps each server response to an action constant passed through
 * runCallFunctionInHandler to call(), which updates the views. A successful code request unlocks
 * the input, starts a resend countdown on a background thread and registers an SmsObserver. The
 * confirm button then sends the matching payment request.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.GWKJPayReq;
import com.brinofen.ipos2.beans.req.GetMsgCodeForGWKJReq;
import com.brinofen.ipos2.beans.req.GetMsgCodeForKJReq;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.resp.GWPayResp;
import com.brinofen.ipos2.beans.resp.GetMsgCodeForKJResp;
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
import com.brinofen.ipos2.util.SmsObserver;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.util.ValidateUtil;

public class WGPaymentGetSmsActivity extends BaseActivity {

    private TextView SmsTips;
    EditText inputSms;
    private Button getSmsBtn;
    Button determin;
    /**
     * "0" selects the KJ path; any other value, null included, selects the GW path. Read once in
     * initData and checked again by the resend button and determinJudge.
     */
    String payType;
    /**
     * Filled only on the "0" path. Its fields feed the KJ code request and sendKJPayRequest, and
     * the 801580 response writes BNKAGRCD back into it.
     */
    private KJRecItem bankInfor;
    /**
     * KJ payment bean taken from the intent; sendKJPayRequest fills its KJ fields and submits it,
     * and sends nothing while it is null.
     */
    private PayOrderReqBean payOrderReqBean;
    private LinearLayout getsms_ll;
    private String bankCardNo, bnkMblNo;
    /**
     * smsJrnno comes from the latest successful code response and is sent with the payment
     * request; it stays null until such a response arrives.
     */
    private String smsJrnno, cardUserId , cardUserName;
    /**
     * Taken from the intent only when the card type is "1"; otherwise both are set to empty
     * strings, so the requests never receive null for them.
     */
    private String CVV2, expDate;
    private TextView verificationTips_text;
    private Button paymentGetsms_return;
    
    /**
     * Filled only on the non-"0" path and read by the GW code request and sendGWKJPayRequest.
     */
    QueryAgreementRespBean cardInfor;

    @Override
    protected void findViews() {
        setContentView(Resource.getResourceByName(mLayoutClass,
                "activity_payment_getsms"));
        getsms_ll = (LinearLayout) findViewById(Resource.getResourceByName(
                mIdClass, "getsms_ll"));
        verificationTips_text = (TextView) findViewById(Resource
                .getResourceByName(mIdClass,
                        "paymentGetsms_verificationTips_text"));
        SmsTips = (TextView) findViewById(Resource.getResourceByName(mIdClass,
                "paymentGetsms_phoneTips_text"));
        inputSms = (EditText) findViewById(Resource.getResourceByName(mIdClass,
                "payment_getsms_edit"));
        getSmsBtn = (Button) findViewById(Resource.getResourceByName(mIdClass,
                "payment_confrim_getsms"));
        determin = (Button) findViewById(Resource.getResourceByName(mIdClass,
                "payment_getsms_determin"));
        paymentGetsms_return = (Button) findViewById(Resource
                .getResourceByName(mIdClass, "paymentGetsms_return"));
    }

    @Override
    protected void addAction() {
        paymentGetsms_return.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getSmsBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Only "0" resends the KJ request. Any other value, null included, resends the GW
            	// request, matching initData and determinJudge.
            	if (!"0".equals(payType)) {
            		sendGetMsgCodeForGWKJRequest(cardInfor);
            	} else {
                    sendGetMsgCodeKJRequest();
            	}
            }
        });
        inputSms.addTextChangedListener(new TextWatcher() {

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
                // The button is enabled only for exactly six characters: "123456" enables it,
                // "12345" or "1234567" disable it, and the empty case is already covered by the
                // length test. This also runs when call() sets text found by the SmsObserver.
                String inputSmsNumber = inputSms.getText().toString();
                if (inputSmsNumber.equals("") || inputSmsNumber.length() != 6) {
                    determin.setEnabled(false);
                } else {
                    determin.setEnabled(true);
                }
            }
        });

        determin.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                determinJudge();
            }
        });

        verificationTips_text.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                new ExplainInformationDialog(WGPaymentGetSmsActivity.this,
                        "收不到验证码",
                        "验证码发送至你的银行预留手机号\n"
                                + "1、请确认当前填写的手机号是否为银行预留的手机号码;\n"
                                + "2、请检查短信是否被安全软件拦截;\n"
                                + "3、若银行预留手机号已停用，请联系银行客服咨询").show();
            }
        });
    }

    @Override
    protected void initData() {
        // Keeps the soft keyboard shown for code entry.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        Global.debug(IPOSApplication.STORE_BEAN.moneyNeedToAdd + "");
        // Confirm stays disabled until the watcher sees six characters.
        determin.setEnabled(false);
        // getExtras() is dereferenced directly, so this screen must be started with extras
        // present.
        bankCardNo = getIntent().getExtras().getString("bankcardNo");
        payType = getIntent().getExtras().getString("payType");
        if ("0".equals(payType)) {
            bnkMblNo = getIntent().getExtras().getString("bnkMblNo");
            bankInfor = (KJRecItem) getIntent().getExtras().get("bankInfor");
            cardUserId = getIntent().getExtras().getString("idNo");
            cardUserName = getIntent().getExtras().getString("userName");
            payOrderReqBean = (PayOrderReqBean) getIntent().getExtras().get(
                "payOrderReqBean");
            // Only card type "1" carries CVV2 and expiry date. Both must be assigned before
            // sendGetMsgCodeKJRequest below, which reads them.
            if ("1".equals(bankInfor.CRDTYPE)) {
                CVV2 = getIntent().getExtras().getString("CVV2");
                expDate = getIntent().getExtras().getString("expDate");
            } else {
                CVV2 = "";
                expDate = "";
            }
            getsms_ll.setVisibility(View.VISIBLE);
            sendGetMsgCodeKJRequest();
        } else {
            getsms_ll.setVisibility(View.VISIBLE);
            cardInfor = (QueryAgreementRespBean) getIntent().getExtras().get("bankCardInfor");
            cardUserId = cardInfor.getIdNo();
            cardUserName = cardInfor.getUserName();
            // Same rule for the GW path: CVV2 and expiry are set before
            // sendGetMsgCodeForGWKJRequest reads them.
            if ("1".equals(cardInfor.getCardType())) {
                CVV2 = getIntent().getExtras().getString("CVV2");
                expDate = getIntent().getExtras().getString("expDate");
            } else {
                CVV2 = "";
                expDate = "";
            }
            sendGetMsgCodeForGWKJRequest(cardInfor);
        }
        // Input stays locked until MSG_SEND_SUCCESS in call() enables it, so no code can be typed
        // before a code request has succeeded.
        inputSms.setEnabled(false);

        if ("0".equals(payType)) {
            // Masks the bank-reserved number, which needs at least 11 characters. "12345678901"
            // shows as "123*****901", keeping characters 0-2 and 8-10.
            if (bankInfor.BNKMBLNO != null) {
                SmsTips.setText("请填写"
                        + bankInfor.BNKMBLNO.substring(0, 3)
                        + "*****"
                        + bankInfor.BNKMBLNO.substring(8, 11) + "收到的验证码");
            } else {
                // This branch keeps characters 0-2 and 7-10, so "12345678901" shows as
                // "123****8901".
                SmsTips.setText("请填写"
                        + bnkMblNo.substring(0, 3)
                        + "****"
                        + bnkMblNo.substring(7, 11) + "收到的验证码");
            }
        } else {
            // The GW path masks the store's MobilePhone the same way; that number is also sent as
            // Mblno with the GW payment.
            SmsTips.setText("请填写"
                    + IPOSApplication.STORE_BEAN.MobilePhone.substring(0, 3)
                    + "****"
                    + IPOSApplication.STORE_BEAN.MobilePhone
                            .substring(7, 11) + "收到的验证码");
        }

    }

    /**
     * Each action id takes the next FIRST_VALUE during class initialization, so the ids are
     * distinct and call() can tell them apart. MSG_GET_SUCCESS, CONTEXT_MOBPHONE_NOTSAME and
     * CHOOSE_OTHER_PAYMENT further down draw from the same counter.
     */
    static public final int MSG_SEND_SUCCESS = FIRST_VALUE++;
    static public final int UPDATE_COUNT = FIRST_VALUE++;
    static public final int COUNT_OVER = FIRST_VALUE++;
    static public final int RESULT_GW_KJ_SUCCESS = FIRST_VALUE++;

    private void getSms() {
        // Drops the observer from an earlier send, so a resend does not leave two observers
        // writing into the input.
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
        // The observer reports a found code as MSG_GET_SUCCESS via CALL_FUNCTION, and call() then
        // puts that code into inputSms.
        smsObserver = new SmsObserver(handler, WGPaymentGetSmsActivity.this,
                CALL_FUNCTION, MSG_GET_SUCCESS);
        getContentResolver().registerContentObserver(Global.SMS_INBOX, true,
                smsObserver);
    }

    private SmsObserver smsObserver;
    static public final int MSG_GET_SUCCESS = FIRST_VALUE++;
    static public final int CONTEXT_MOBPHONE_NOTSAME = FIRST_VALUE++;

    @Override
    public void onDestroy() {
        // Unregisters the last observer; otherwise it would stay registered with the
        // ContentResolver and keep receiving inbox changes after this screen is gone.
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onDone(ResponseBean response) {
        // The progress dialog is dismissed first for every response, whichever request it answers.
        cancelProgressDialog();
        // When the base class handles the response, this returns false and skips the key dispatch
        // below.
        if (super.onDone(response)) {
            cancelProgressDialog();
            return false;
        } else {
            // On success, stores the journal number and posts MSG_SEND_SUCCESS; on failure, shows
            // the message. Both outcomes return here without reaching the super.onDone call at the
            // end.
            if (response.getRequestKey().equals("801224")) {
                GetMsgCodeForKJResp getMsgCodeForKJResp = (GetMsgCodeForKJResp) response;
                if (getMsgCodeForKJResp.isOk()) {
                    showToastText("获取短信验证码成功");
                    smsJrnno = getMsgCodeForKJResp.getSmsJrnNo();
                    runCallFunctionInHandler(MSG_SEND_SUCCESS,
                            new Object[] { getMsgCodeForKJResp });
                    return true;
                }
                showMessageDialog(getMsgCodeForKJResp.getResponseMsg());
                return false;
            } else if (response.getRequestKey().equals("801580")){
            	if (!response.isOk()) {
            		// Response code "PWM13003" opens a dialog whose only action closes this
            		// screen. Other failures just show the message and leave the screen open.
            		if ("PWM13003".equals(response.getResponseCode())) {
            			runCallFunctionInHandler(CONTEXT_MOBPHONE_NOTSAME, new Object[] { response.getResponseMsg() });
            		} else {
            			showMessageDialog(response.getResponseMsg());
            		}
                    return false;
                }
                GetMsgCodeForKJResp getMsgCodeForKJResp = (GetMsgCodeForKJResp) response;
                smsJrnno = getMsgCodeForKJResp.getSmsJrnNo();
                // A success without a journal number is handled like a failure and shows the
                // message. With one, the response's agreement code replaces bankInfor.BNKAGRCD,
                // which sendKJPayRequest later sends as KJBankArgCode. This branch then falls
                // through to the super.onDone call.
                if (smsJrnno != null) {
                	bankInfor.BNKAGRCD = getMsgCodeForKJResp.getBankAgrCd();
                    runCallFunctionInHandler(MSG_SEND_SUCCESS,
                            new Object[] { getMsgCodeForKJResp });
                } else {
                    showMessageDialog(getMsgCodeForKJResp.getResponseMsg());
                }
            } else if (response.getRequestKey().equals("801226")) {
                // On success, the GW payment result goes through RESULT_GW_KJ_SUCCESS to
                // gotoPaybackActivity.
                GWPayResp gwPayResp = (GWPayResp) response;
                if (gwPayResp.isOk()) {
                    showToastText("支付成功");
                    runCallFunctionInHandler(RESULT_GW_KJ_SUCCESS,
                            new Object[] { gwPayResp });
                } else {
                	showMessageDialog(response.getResponseMsg());
                	return false;
                }
                return true;
            } else if ("801500".equals(response.getRequestKey())
                    || "801508".equals(response.getRequestKey())
                    || "801506".equals(response.getRequestKey())
                    || "801504".equals(response.getRequestKey())
                    || "801514".equals(response.getRequestKey())) {
                // These five keys share PayOrderRespbean handling. Success opens the success
                // screen with callback URL, date, time and amount. Failure posts
                // CHOOSE_OTHER_PAYMENT, which offers another payment method.
                PayOrderRespbean payOrderRespbean = (PayOrderRespbean) response;
                if (payOrderRespbean.isOk()) {
                    gotoPaymentSuccessActivity(
                            payOrderRespbean.getCallbackUrl(),
                            payOrderRespbean.getUsrPayDt(),
                            payOrderRespbean.getUsrPayTm(),
                            payOrderRespbean.getOrdAmt());
                } else {
                    runCallFunctionInHandler(CHOOSE_OTHER_PAYMENT,
                            new Object[] { response.getResponseMsg() });
                }
            }
            // The 801580 branch, the five payment keys and any other key end here with the base
            // class result.
            return super.onDone(response);
        }
    }

    private static final int CHOOSE_OTHER_PAYMENT = FIRST_VALUE++;

    /**
     * Written only by the countdown runnable; call() uses the value passed in params, not this
     * field.
     */
    int count;
    // Counts the resend button down from 90 seconds, one step per second
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Starts at 90 and decrements before the first report. The button therefore shows 89s
            // first and 1s last, and COUNT_OVER is posted once count reaches 0, about 89 seconds
            // later, or sooner if the activity is destroyed.
            count = 90;
            do {
                --count;
                if (count <= 0 || isDestroyed()) {
                    // Posts COUNT_OVER on destruction too, then ends the thread.
                    runCallFunctionInHandler(COUNT_OVER, null);
                    return;
                }
                runCallFunctionInHandler(UPDATE_COUNT, new Object[] { count });
                // An interruption is only printed; the loop continues with the next count.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (true);
        }
    };

    @Override
    public void call(int action, Object[] params) {
        if (action == MSG_SEND_SUCCESS) {
            // The observer is registered only after the server confirms that an SMS was sent.
            getSms();
            getsms_ll.setVisibility(View.VISIBLE);
            // The button stays disabled until COUNT_OVER re-enables it. Each successful code
            // response starts a new countdown thread.
            getSmsBtn.setEnabled(false);
            getSmsBtn.setTextColor(getResources().getColor(
                    Resource.getResourceByName(mColorClass, "mid_grey")));
            inputSms.setEnabled(true);
            new Thread(runnable).start();
        } else if (action == UPDATE_COUNT) {
            int count = (Integer) params[0];
            // Accepts only 1 to 90; the runnable sends values from 89 down to 1, which all pass.
            if (count > 0 && count <= 90) {
                getSmsBtn.setText(count + "s" + "重新获取");
            }
            getSmsBtn.setTextColor(getResources().getColor(
                    Resource.getResourceByName(mColorClass, "mid_grey")));
        } else if (action == COUNT_OVER) {
            getSmsBtn.setEnabled(true);
            getSmsBtn.setText("重新获取");
            getSmsBtn.setTextColor(getResources().getColor(
                    Resource.getResourceByName(mColorClass, "blue")));
        } else if (action == RESULT_GW_KJ_SUCCESS) {
        	gotoPaybackActivity((GWPayResp) params[0]);
        } else if (action == MSG_GET_SUCCESS) {
            // Setting the text triggers the TextWatcher, so a six-character code from the observer
            // enables confirm without typing.
            inputSms.setText((String) params[0]);
       
        } else if (action == CONTEXT_MOBPHONE_NOTSAME) {
        	// Used for response code PWM13003; finish() runs only after the user presses the
        	// dialog's button.
        	final String message = (String) params[0];
        	new MessageDialog(this,  "",  message, 
            		new OnClickListener() {
            			@Override
            			public void onClick(View v) {
            				finish();
            			}
                    	}, null)
                .show();
        } else if (action == CHOOSE_OTHER_PAYMENT) {
            showChooseDialog((String)params[0]);
        }
    }

    private void showChooseDialog(String message) {
        new ConfirmDialog(WGPaymentGetSmsActivity.this, "提示", message, "其他支付方式", new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Sets the shared flag before starting MinimumPaymentActivity.
                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing instance of it
                // in the task, this one included.
                IPOSApplication.STORE_BEAN.INTENT_GOTOMINI_FORCHOOSEPAYMENT = true;
                Intent intent = new Intent(WGPaymentGetSmsActivity.this, MinimumPaymentActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }, "返回", new OnClickListener() {

            // The "返回" listener does nothing, so the user stays on this screen.
            @Override
            public void onClick(View arg0) {
            }
        }).show();
    }

    final void sendGetMsgCodeForGWKJRequest(QueryAgreementRespBean bean) {
        // The dialog stays up until onDone cancels it when the response arrives.
        showProgressDialog("正在获取短信验证码...");
         GetMsgCodeForGWKJReq getMsgCodeForGWKJReq = new 
        GetMsgCodeForGWKJReq();
         // Sends the amount as the plain string form of moneyNeedToAdd, whereas sendKJPayRequest
         // formats it with TextUtils.getMoneyAsStr.
         getMsgCodeForGWKJReq.setSupAmt(IPOSApplication.STORE_BEAN.moneyNeedToAdd+"");
         getMsgCodeForGWKJReq.setOrderNo(IPOSApplication.STORE_BEAN.orderBean.getCmpayOrderId());
         getMsgCodeForGWKJReq.setBankNo(bean.getBankNo());
         getMsgCodeForGWKJReq.setBankAgrcd(bean.getBankAgrCd());
         // Bind flag "1" maps to "2"; any other value, null included, maps to "0".
         // sendGWKJPayRequest maps its sign flag the same way.
         getMsgCodeForGWKJReq.setSmsFlag("1".equals(bean.getBindFlag()) ? "2" : "0");
         getMsgCodeForGWKJReq.setSmsType("2");
         getMsgCodeForGWKJReq.setBankCardNo(bankCardNo);
         getMsgCodeForGWKJReq.setCvv2(CVV2);
         getMsgCodeForGWKJReq.setCardExpDate(expDate);
         getMsgCodeForGWKJReq.setCardType(bean.getCardType());
         getMsgCodeForGWKJReq.setUserRealName(bean.getUserName());
         getMsgCodeForGWKJReq.setIdNo(bean.getIdNo());
        addProcess(getMsgCodeForGWKJReq);
    }
    
    final void sendGetMsgCodeKJRequest() {
        showProgressDialog("正在获取短信验证码...");
        GetMsgCodeForKJReq getMsgCodeForKJReq;
        // BINDFLAG "0" passes "2" together with the stored agreement code. Any other value passes
        // "0" with a null agreement code. All other arguments are identical.
        if ("0".equals(bankInfor.BINDFLAG)) {
            getMsgCodeForKJReq = new GetMsgCodeForKJReq(
                IPOSApplication.STORE_BEAN.moneyNeedToAdd + "",
                bankInfor.BNKNO, bankInfor.BINDTYPE, "2", bankCardNo, CVV2,
                expDate, bankInfor.CRDTYPE, cardUserName, cardUserId,
                bankInfor.SMSTYP, bankInfor.BNKAGRCD, bnkMblNo, "", "", "0");
        } else {
            getMsgCodeForKJReq = new GetMsgCodeForKJReq(
                IPOSApplication.STORE_BEAN.moneyNeedToAdd + "",
                bankInfor.BNKNO, bankInfor.BINDTYPE, "0", bankCardNo, CVV2,
                expDate, bankInfor.CRDTYPE, cardUserName, cardUserId,
                bankInfor.SMSTYP, null, bnkMblNo, "", "", "0");
        }
        addProcess(getMsgCodeForKJReq);
    }

    final void determinJudge() {
        String code = getTextFromEditText(inputSms);
        // A code that checkMsgCode does not pass stops the request and its message is shown.
        String message = ValidateUtil.checkMsgCode(code);
        if (!"ok".equals(message)) {
            showToastText(message);
        } else {
            // Routes by payType the same way as the resend button and initData.
            if ("0".equals(payType)) {
                sendKJPayRequest(code);
            } else {
            	sendGWKJPayRequest(code);
            }
        }
    }
    private void sendGWKJPayRequest(String code) {
        showProgressDialog("正在支付...");
         GWKJPayReq gwkjPayReq = new GWKJPayReq();
         // Uses the same "1" to "2", otherwise "0" mapping as the smsFlag in
         // sendGetMsgCodeForGWKJRequest.
         if ("1".equals(cardInfor.getBindFlag())) {
        	 gwkjPayReq.setSignFlag("2");
         } else {
         gwkjPayReq.setSignFlag("0");
         }
         gwkjPayReq.setMorder(IPOSApplication.STORE_BEAN.orderBean.getCmpayOrderId());
         gwkjPayReq.setBankNo(cardInfor.getBankNo());
         gwkjPayReq.setCrdType(cardInfor.getCardType());
         gwkjPayReq.setBnkCrdNo(bankCardNo);
         // The agreement code is sent empty; cardholder name and ID come from cardInfor.
         gwkjPayReq.setBnkAgrcd("");
         gwkjPayReq.setMblno(IPOSApplication.STORE_BEAN.MobilePhone);
         gwkjPayReq.setUsrCnm(cardInfor.getUserName());
         gwkjPayReq.setIdNo(cardInfor.getIdNo());
         gwkjPayReq.setDynSms(code);
         // Journal number from the last successful code response; it is null if none arrived.
         gwkjPayReq.setSmsJrnno(smsJrnno);
         gwkjPayReq.setSmsType("2");
         gwkjPayReq.setCvv2(CVV2);
         gwkjPayReq.setCrdExpdt(expDate);
        addProcess(gwkjPayReq);
    }

    private void sendKJPayRequest(String code) {    	
        // Without a payment bean, nothing is sent and no progress dialog appears, so a confirm
        // click has no visible effect.
        if (payOrderReqBean != null) {
            payOrderReqBean.KJSignFlag = bankInfor.SIGNFLG;
            payOrderReqBean.KJBankCardNo = bankCardNo;
            payOrderReqBean.setBankNo(bankInfor.BNKNO);
            payOrderReqBean.KJCardExpDate = expDate;
            payOrderReqBean.KJBindType = bankInfor.BINDTYPE;
            payOrderReqBean.KJCardType = bankInfor.CRDTYPE;
            payOrderReqBean.KJSMSType = bankInfor.SMSTYP;
            payOrderReqBean.KJCheckCode = code;
            payOrderReqBean.KJSMSJrnNo = smsJrnno;
            payOrderReqBean.KJBankArgCode = bankInfor.BNKAGRCD;

            // Fixed values "KT" and "8" set on every KJ payment sent from here.
            payOrderReqBean.setSupType("KT");
            payOrderReqBean.setPAYCAPMOD("8");
            // The amount is formatted with TextUtils.getMoneyAsStr here, unlike the plain string
            // used in the GW code request.
            payOrderReqBean.setSPLAMT(TextUtils
                .getMoneyAsStr(IPOSApplication.STORE_BEAN.moneyNeedToAdd));

            payOrderReqBean.username = cardUserName;
            payOrderReqBean.idNo = cardUserId;
            payOrderReqBean.KJCVV2 = CVV2;
            payOrderReqBean.bnkMblNo = bnkMblNo;
            showProgressDialog("正在提交支付请求...");
            addProcess(payOrderReqBean);
        }
    }

    private void gotoPaymentSuccessActivity(String intentUrl, String usrPayDt,
            String usrPayTm, String ordAmt) {
        // Opened for the five PayOrderRespbean keys with their callback URL, date, time and
        // amount.
        Intent intent = new Intent(WGPaymentGetSmsActivity.this,
                MinimumPaymentSuccessActivity.class);
        intent.putExtra(Global.INTENT_GOTOMINIPAYMENTSUCCESS_URL, intentUrl);
        intent.putExtra("payDate", usrPayDt);
        intent.putExtra("payTime", usrPayTm);
        intent.putExtra("orderAmt", ordAmt);
        startActivity(intent);
    }

    private void gotoPaybackActivity(GWPayResp gwPayResp) {
        Intent intent = new Intent(WGPaymentGetSmsActivity.this,
                PaybackActivity.class);
        // PaybackActivity reads these extras when the GW payment succeeds.
        intent.putExtra("payMethod", "888");
        intent.putExtra("payBackResult", "1");
        intent.putExtra("callbackUrl", gwPayResp.getCallbackUrl());
        intent.putExtra("payDate", gwPayResp.getUsrPayDt());
        intent.putExtra("payTime", gwPayResp.getUsrPayTm());
        intent.putExtra("orderAmt", gwPayResp.getOrdAmt());
        startActivity(intent);
    }
}
