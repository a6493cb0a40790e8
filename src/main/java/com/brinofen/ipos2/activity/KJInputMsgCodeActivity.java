/*
 * Takes a quick payment with a bound card, asking for an SMS code only when needed. initData reads
 * the card and the order from the intent. It requests a code when the login mobile differs from
 * the card's mobile, or when the card's quickPayFlag and the app's smsExempt do not allow skipping
 * it. handleResponse stores the payToken from the SMS reply and posts MSG_SMS_GOT, which starts
 * the countdown thread and enables payment. A successful payment reply posts MSG_PAY_RESULT, which
 * opens the payback page. submitPayment writes the card fields, the code and the payToken into the
 * order request and sends it.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.request.PayOrderRequest;
import com.brinofen.ipos2.beans.request.SmsCodeRequest;
import com.brinofen.ipos2.beans.response.BankCard;
import com.brinofen.ipos2.beans.response.PayResult;
import com.brinofen.ipos2.beans.response.SmsCodeResponse;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.BaseResponse;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.MoneyUtil;
import com.brinofen.ipos2.util.ResourceUtil;

/** 快捷支付付款， 输入短信验证码界面*/
public class KJInputMsgCodeActivity extends BaseActivity {
	
	private TextView amountText;
	private TextView bankNameText;
	private TextView tipsText;
	private ImageButton orderInfoButton;
	EditText smsEdit;
	private Button payButton;
	private Button getSmsButton;
	
	/**短信超时*/
	static final int MSG_SMS_EXPIRED = nextMessageId++;
	/**短信倒计时*/
	static final int MSG_SMS_SENT = nextMessageId++;
	/**短信已获取*/
	private static final int MSG_SMS_GOT = nextMessageId++;
	/**表单提交后的付款结果*/
	private static final int MSG_PAY_RESULT = nextMessageId++;
	
	/**
	 * This starts at 180, the window quoted in the tips text. Nothing in this class resets it.
	 */
	int countdownSeconds = 180;
	private Runnable countdownTask = new KJInputCountdownRunnable(this);
	@Override
	public void handleMessage(int what, Object[] args) {
		// Despite its name, MSG_SMS_SENT is the per-second tick. args[0] is the Integer number of
		// seconds left.
		if (what == MSG_SMS_SENT) {// 每秒的短信超时时间
			tipsText.setText("请在180秒内输入短信验证码,并点击确认支付按钮补款。");
			int sec = (Integer) args[0];
			getSmsButton.setText(sec + " 秒后重新获取");
		} else if (what == MSG_SMS_GOT) {
			getSmsButton.setEnabled(false);
			Toast.makeText(this, "成功获取验证码", Toast.LENGTH_SHORT).show();
			// Each MSG_SMS_GOT starts a new countdown thread. The SMS button stays disabled until
			// MSG_SMS_EXPIRED re-enables it and disables pay again.
			new Thread(countdownTask).start(); //启动计时
			payButton.setEnabled(true);
		} else if (what == MSG_SMS_EXPIRED) {
			getSmsButton.setEnabled(true);
			tipsText.setText("验证码过期，请重新获取短信验证码。");
			payButton.setEnabled(false);
		} else if (what == MSG_PAY_RESULT) {// 支付结果
			// There is no failure branch because handleResponse posts this message only for
			// successful payments.
			PayResult payResponse = (PayResult) args[0];
			openPaybackPage(payResponse.getCallbackUrl(), payResponse.getPayDate(), 
					payResponse.getPayTime(), payResponse.getOrderAmt());
		} 
	}
	
	/**进入支付结果信息界面*/
	private void openPaybackPage(String url, String payDate, 
			String payTime, String orderAmt) {
		// Besides the fixed extras, the page receives the payment date, time and order amount from
		// the reply.
		Intent intent = new Intent(this, PaybackActivity.class);
		intent.putExtra("payMethod", "999");
		intent.putExtra("payBackResult", "1");
		intent.putExtra("callbackUrl", url);
		intent.putExtra("payDate", payDate);
		intent.putExtra("payTime", payTime);
		intent.putExtra("orderAmt", orderAmt);
		startActivity(intent);
		finish();
	}
	
	/**BankCardRec*/
	BankCard recordItem;
	
	/**下单信息*/
	PayOrderRequest payOrderReq;
	
	/**付款金额*/
	private int amount;

	@Override
	protected void initViews() {
		setContentView(ResourceUtil.getResId(getApplication(), "layout", "activity_kj_signed_pay"));
		smsEdit = (EditText) findViewById(ResourceUtil.getResId(getApplication(), "id", "account_signed_pay_sms_edit"));
		getSmsButton = (Button) findViewById(ResourceUtil.getResId(getApplication(), "id", "account_signed_pay_confrim_getmessage"));
		payButton = (Button) findViewById(ResourceUtil.getResId(getApplication(), "id", "account_signed_pay_confrim_pay"));
		tipsText = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id", "account_signed_pay_smsMobileTips"));
		amountText = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id", "account_signed_pay_payAmout"));
		bankNameText = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id", "account_signed_pay_bankName"));
		orderInfoButton = (ImageButton) findViewById(ResourceUtil.getResId(getApplication(), "id", "account_signed_pay_orderInfo"));
	}
	
	/**存放验证交易码, 服务器给返回，在下一次提交需要传入*/
	private String payToken;

	@Override
	public boolean handleResponse(BaseResponse response) {
		boolean needFinishThisActivity = false;
		// The method returns false only when the base class handled the response. Every other path
		// returns true, including unknown codes.
		if (super.handleResponse(response)) {
			dismissProgress(); 
		} else if (response.getTransCode().equals("801580")) {
			dismissProgress(); 
			SmsCodeResponse ppResponse = (SmsCodeResponse) response;
			payToken = ppResponse.getPayToken();
			if (payToken != null) {
				sendMessage(MSG_SMS_GOT, null);
			} else
				showError(response.getMessage());
			needFinishThisActivity = true;
		} else {
			// Replies with these payment codes always dismiss progress. A success forwards the
			// reply, and a failure shows its message.
			if ("801500".equals(response.getTransCode()) 
					|| "801508".equals(response.getTransCode())
					|| "801506".equals(response.getTransCode())
					|| "801504".equals(response.getTransCode())
					|| "801514".equals(response.getTransCode())) {
				dismissProgress();
				if (response.isSuccess()) {
					// The cast requires successful payment replies to be PayResult objects.
					sendMessage(MSG_PAY_RESULT, new Object[] {(PayResult) response});
				} else
					showError(response.getMessage());
			}
			needFinishThisActivity = true;
		}
		return needFinishThisActivity;
	}

	@Override
	protected void bindListeners() {
		orderInfoButton.setOnClickListener(new KJInputOrderInfoClickListener(this));
		getSmsButton.setOnClickListener(new KJInputGetSmsClickListener(this));
		payButton.setOnClickListener(new KJInputPayClickListener(this));
	}

	@Override
	protected void initData() {
		recordItem = (BankCard) getIntent().getSerializableExtra("recItem");// 所选的银行卡信息
		amount = IPOSApplication.instance.payAmount;
		payOrderReq = (PayOrderRequest) getIntent().getSerializableExtra("payOrderReqBean");
		amountText.setText("银行卡付款：" + MoneyUtil.formatAmount(IPOSApplication.instance.payAmount) + "元");
		bankNameText.setText(recordItem.bankName);
		// loginMobile is set by LoginActivity.attemptLogin. An SMS code is always required when it
		// differs from the card's mobile.
		if (!IPOSApplication.instance.loginMobile.equals(recordItem.mobile)) {
			getSmsButton.setVisibility(View.VISIBLE);
			smsEdit.setVisibility(View.VISIBLE);
			tipsText.setVisibility(View.VISIBLE);
			payButton.setEnabled(false);
			requestSmsCode();
		} else {						
			// The SMS step is skipped only when quickPayFlag is "0", or when it is "1" and
			// smsExempt is set. Otherwise a code is requested as soon as the screen opens.
			if ("0".equals(recordItem.quickPayFlag) || ("1".equals(recordItem.quickPayFlag) && IPOSApplication.instance.smsExempt)) {
				getSmsButton.setVisibility(View.GONE);
				smsEdit.setVisibility(View.GONE);
				tipsText.setVisibility(View.GONE);
				payButton.setEnabled(true);
				
			} else {
				getSmsButton.setVisibility(View.VISIBLE);
				smsEdit.setVisibility(View.VISIBLE);
				tipsText.setVisibility(View.VISIBLE);
				payButton.setEnabled(false);
				requestSmsCode();
			}
		}
		
	}
	
	/** 短信下发 */
	final void requestSmsCode() {
		showProgress("正在下发短信验证码...");
		// The amount is passed as its decimal string, so 1500 becomes "1500". The literal "2" and
		// the nulls are positional arguments of SmsCodeRequest, passed as they stand.
		final SmsCodeRequest req = new SmsCodeRequest(new StringBuilder(String.valueOf(amount)).toString(), 
				recordItem.signStatus, recordItem.cardNo, "2", null, null, null, null, null, null, 
				recordItem.quickPayFlag,recordItem.cardCode, recordItem.mobile);
		sendRequest(req);
	}
	
	/** 提交付款请求 */
	final void submitPayment() {
		// Both branches reuse the request object from the intent, so the fields below overwrite it
		// in place. For corporate merchants, an accountType of "0" maps to cardType "2" and
		// anything else maps to "0". Other merchants copy the card's cardType.
		PayOrderRequest payReq;
		if (IPOSApplication.instance.merchantInfo.getMerchantType().equals(Global.MERCHANT_TYPE_CORPORATE)){
			payReq = payOrderReq;
			if ("0".equals(recordItem.accountType)){
				payReq.cardType = "2";
			}else{
				payReq.cardType = "0";
			}
		} else {
			payReq = payOrderReq;
			payReq.cardType = recordItem.cardType;
		}
		payReq.cardCode = recordItem.cardCode;
		payReq.cardNo = recordItem.cardNo;
		// The code is read from the input even when that input was hidden. payToken is still null
		// if no SMS reply has arrived.
		payReq.smsCode = getInputText(smsEdit);
		payReq.payToken = payToken;
		payReq.quickPayFlag = recordItem.quickPayFlag;
		payReq.cardName = recordItem.cardName;
		payReq.setBusinessType("KT");
		payReq.setPayChannel("8");
		payReq.setAmount(MoneyUtil.formatAmount(amount));
		payReq.setSignStatus(recordItem.signStatus);
		payReq.mobile = recordItem.mobile;
	
		sendRequest(payReq);
		// Progress is shown after sending, and handleResponse dismisses it when a reply arrives.
		showProgress("正在提交支付请求...");
	}

}
