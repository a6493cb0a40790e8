/*
 * Collects and checks the payer's details for a quick payment with a debit card. initData reads
 * the chosen card and the order request from the launching intent and keeps payment disabled until
 * an SMS code is sent, unless the app's payPasswordState is "0" or "1". refreshCardInfo then fills
 * the form and decides whether name and ID may be edited. Server replies reach handleResponse,
 * which turns SMS-sent and payment-result transaction codes into messages. handleMessage reacts to
 * those messages by starting the countdown thread, updating buttons, or opening the payback page
 * or an error dialog.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.request.PayOrderRequest;
import com.brinofen.ipos2.beans.response.BankCard;
import com.brinofen.ipos2.beans.response.PayResult;
import com.brinofen.ipos2.beans.response.SmsCodeResponse;
import com.brinofen.ipos2.dialog.ConfirmDialog2;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.BaseResponse;
import com.brinofen.ipos2.util.MoneyUtil;
import com.brinofen.ipos2.util.ResourceUtil;
import com.brinofen.ipos2.view.BankCardEidtText;

/** 快捷支付借记卡信息填写界面 */
public class KJDebitCardInfoFillActivity extends BaseActivity {
	
	private TextView amountText;
	private TextView bankNameText;
	EditText nameEdit;
	EditText idEdit;
	BankCardEidtText cardNoEdit;
	EditText smsEdit;
	CheckBox protocolCheck;
	private ImageButton orderInfoButton;
	Button getSmsButton;
	Button payButton;
	private Button protocolButton;
	
	/** 发送短信成功后的消息*/
	private static final int MSG_SMS_SENT = nextMessageId++;
	/** 支付结果*/
	private static final int MSG_PAY_RESULT = nextMessageId++;
	/** 短信倒计时*/
	final static int MSG_COUNTDOWN = nextMessageId++;
	/** 短信重发可用*/
	final static int MSG_RESEND_ENABLE = nextMessageId++;

	/** 短信倒计时任务*/
	Runnable countdownTask = new KJDebitCountdownRunnable(this);

	int remainingSeconds;

	@Override
	public void handleMessage(int what, Object[] args) {
		// The SMS button stays disabled until MSG_RESEND_ENABLE turns it back on. Each
		// MSG_SMS_SENT starts a new thread running the same countdownTask.
		if (what == MSG_SMS_SENT) {// 下发短信返回
			getSmsButton.setEnabled(false);
			payButton.setEnabled(true);
			smsEdit.setEnabled(true);
			showToast("短信下发成功，请在180秒输入验证码，并进行支付");
			new Thread(countdownTask).start();// 启动倒计时
		} else if (what == MSG_COUNTDOWN) {// 倒计时
			// args[0] must be an Integer. Values outside 1..180 leave the button text as it was,
			// so a tick of 0 keeps showing "1 秒后重新获取" until MSG_RESEND_ENABLE resets the label.
			final int countdownSeconds = (Integer) args[0];
			if (countdownSeconds > 0 && countdownSeconds <= 180)
				getSmsButton.setText(countdownSeconds + " 秒后重新获取");
		} else if (what == MSG_RESEND_ENABLE) {
			getSmsButton.setEnabled(true);
			getSmsButton.setText("获取短信验证码");
		} else if (what == MSG_PAY_RESULT) {// payment result
			// args[0] is the response object that handleResponse passes along. Success opens the
			// payback page, and any other result shows the server's message in a dialog.
			final PayResult payResult = (PayResult) args[0];
			if (payResult.isSuccess())
				goToPayback(payResult.getCallbackUrl());
			else 
				showErrorDialog(payResult.getMessage());
		} 
	}
	
	/** Go to the pay back page.
	 * 
	 * @param callbackUrl */
	private void goToPayback(String callbackUrl) {
    	Intent intent = new Intent(KJDebitCardInfoFillActivity.this, PaybackActivity.class);
		// The fixed extras go to PaybackActivity unchanged. Calling finish() removes this form
		// from the back stack, so Back does not return to an order that is already paid.
		intent.putExtra("payMethod", "999");
    	intent.putExtra("payBackResult", "1");
		intent.putExtra("callbackUrl", callbackUrl);
		startActivity(intent);
		finish();
	}
	
	/** 显示错误提示框*/
	private void showErrorDialog(String msg) {
		// The dialog title is the "common_tips" string, looked up by name at run time. The
		// listener is given this activity.
		ConfirmDialog2 dialog = new ConfirmDialog2(KJDebitCardInfoFillActivity.this, 
				getResources().getString(ResourceUtil.getResId(getApplication(), 
						"string", "common_tips")), 
				msg, new KJDebitErrorDialogListener(this));
		dialog.show();
	}
	
	/** 身份证号可修改且文本框内容未被掩码时用文本框的，否则用登录信息中的*/
	final String getCardId() {
		final String cardIdInLoginData = IPOSApplication.instance.userLoginInfo.getCardId();
		// refreshCardInfo masks an 18-character ID with ten asterisks. While that mask is still in
		// the field, the user has not typed a new ID, so the login ID is used. For example, a
		// field showing "ABCD**********OPQR" yields the stored value. A read-only field also
		// yields the stored value.
		if (cardEditable
				&& getInputText(idEdit).indexOf("**********") == -1)
			return getInputText(idEdit);
		return cardIdInLoginData;
	}

	@Override
	protected void initViews() {
		setContentView(ResourceUtil.getResId(getApplication(), "layout", "activity_debit_signing"));
		
		amountText = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id", "account_signing_debit_payAmout"));
		bankNameText = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id", "account_signing_debit_bankName"));
		nameEdit = (EditText) findViewById(ResourceUtil.getResId(getApplication(), "id", "account_signing_debit_realname"));
		orderInfoButton = (ImageButton) findViewById(ResourceUtil.getResId(getApplication(), "id", "account_signing_debit_orderInfo"));
		idEdit = (EditText) findViewById(ResourceUtil.getResId(getApplication(), "id", "account_signing_debit_id"));
		cardNoEdit = (BankCardEidtText) findViewById(ResourceUtil.getResId(getApplication(), "id", "account_signing_debit_cardNo"));
		smsEdit = (EditText) findViewById(ResourceUtil.getResId(getApplication(), "id", "account_signing_debit_sms_edit"));
		protocolCheck = (CheckBox) findViewById(ResourceUtil.getResId(getApplication(), "id", "account_signing_debit_checkProtal"));
		getSmsButton = (Button) findViewById(ResourceUtil.getResId(getApplication(), "id", "account_signing_debit_confrim_getmessage"));
		payButton = (Button) findViewById(ResourceUtil.getResId(getApplication(), "id", "account_signing_debit_confrim_pay"));
		protocolButton = (Button) findViewById(ResourceUtil.getResId(getApplication(), "id", "account_signing_debit_viewProtal"));
	}

	/**是否可以修改姓名和身份证号*/
	boolean cardEditable;
	
	@Override
	public boolean handleResponse(BaseResponse response) {
		// The method returns false only when the base class handled the response. Every other
		// branch returns true.
		boolean needFinishThisActivity = false;
		if (super.handleResponse(response)) {
			dismissProgress();
		} else if (!response.isSuccess()) {
			// A failed response with a null message shows no alert but is still reported as
			// handled.
			if (response.getMessage() != null)
				showAlert(response.getMessage());
			needFinishThisActivity = true;
		} else {
			// "801580" is the reply to the SMS request. MSG_SMS_SENT is posted only when a
			// payToken came back, so a null token leaves pay and SMS input disabled.
			if (response.getTransCode().equals("801580")) {//请求发送短信返回
				final SmsCodeResponse ppResponse = (SmsCodeResponse) response;
				payToken = ppResponse.getPayToken();
				if (payToken != null) {
					bankMessage = ppResponse.getBankMessage();
					sendMessage(MSG_SMS_SENT, null);
				} 
				dismissProgress();
				needFinishThisActivity = true; 
			} else if ("801500".equals(response.getTransCode()) 
					|| "801508".equals(response.getTransCode())
					|| "801506".equals(response.getTransCode())
					|| "801504".equals(response.getTransCode())
					|| "801514".equals(response.getTransCode())) {
				// These five codes are treated as payment results. handleMessage casts the
				// response to PayResult, so replies with these codes must be PayResult instances.
				sendMessage(MSG_PAY_RESULT, new Object[] {response});
				dismissProgress();
				needFinishThisActivity = true; 
			} else 
				needFinishThisActivity = true;
		}
		return needFinishThisActivity;
	}

	/**服务器返回的交易验证码, 提交支付时使用*/
	String payToken;

	/**短信发送后显示的文字*/
	String bankMessage;
	
	@Override
	protected void bindListeners() {
		orderInfoButton.setOnClickListener(new KJDebitOrderInfoClickListener(this));
		payButton.setOnClickListener(new KJDebitPayClickListener(this));
		
		idEdit.addTextChangedListener(new KJDebitIdTextWatcher(this));
		getSmsButton.setOnClickListener(new KJDebitGetSmsClickListener(this));
		protocolButton.setOnClickListener(new KJDebitProtocolClickListener(this));
	}

	/**当前的借记卡相关对象*/
	BankCard recordItem;
	
	PayOrderRequest payOrderReq;

	@Override
	protected void initData() {
		recordItem = (BankCard) getIntent().getSerializableExtra("recItem");// 所选的借记卡信息
		payOrderReq = (PayOrderRequest) getIntent().getSerializableExtra("payOrderReqBean");
		// Pay and SMS input start disabled, and MSG_SMS_SENT enables them. A payPasswordState of
		// "0" or "1" hides the SMS controls and enables pay at once.
		payButton.setEnabled(false);
		smsEdit.setEnabled(false);
		// 这两种状态下不请求短信，直接可以支付
		if (IPOSApplication.instance.payPasswordState.equals("0") || IPOSApplication.instance.payPasswordState.equals("1")) {
			smsEdit.setVisibility(View.GONE);
			getSmsButton.setVisibility(View.GONE);
			payButton.setEnabled(true);
		} 
		// This runs last because it sets cardEditable, which getCardId reads later.
		refreshCardInfo();
	}
	
	/** 刷新文本框*/
	public void refreshCardInfo() {
		// If the intent carried no "recItem", nothing is filled and cardEditable keeps its default
		// of false.
		if (recordItem != null) {
			amountText.setText("银行卡付款：" + 
					MoneyUtil.formatAmount(IPOSApplication.instance.payAmount) + "元");
			bankNameText.setText(recordItem.bankName);
			nameEdit.setText(IPOSApplication.instance.userLoginInfo.getRealName());
			if (IPOSApplication.instance.userLoginInfo.getCardId() != null) {
				
				// Characters 0-3 and 14-17 are kept and the middle ten are masked. For example,
				// "ABCDEFGHIJKLMNOPQR" becomes "ABCD**********OPQR". IDs of any other length are
				// shown whole.
				if ((IPOSApplication.instance.userLoginInfo.getCardId()).length() == 18)
					idEdit.setText((IPOSApplication.instance.userLoginInfo.getCardId()).substring(0, 4) + "**********" + 
						(IPOSApplication.instance.userLoginInfo.getCardId()).substring(14, 18));	
				else 
					idEdit.setText(IPOSApplication.instance.userLoginInfo.getCardId());	
			}
						
			// An authState of null, "2" or "3" allows editing. "1" or any other value locks the
			// field. One flag covers both the name and the ID field.
			cardEditable = false;
			if (IPOSApplication.instance.userLoginInfo.getAuthState() == null) {
				cardEditable = true;
			} else if ((IPOSApplication.instance.userLoginInfo.getAuthState()).equals("1")) {
				cardEditable = false;
			} else if ((IPOSApplication.instance.userLoginInfo.getAuthState()).equals("2")) {
				cardEditable = true;
			} else if ((IPOSApplication.instance.userLoginInfo.getAuthState()).equals("3")) {
				cardEditable = true;
			}
			
			nameEdit.setEnabled(cardEditable);
			idEdit.setEnabled(cardEditable);
		}
	}

}
