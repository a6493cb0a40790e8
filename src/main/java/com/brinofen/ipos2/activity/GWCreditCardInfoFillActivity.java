/*
 * Gateway credit-card quick-pay screen: it collects holder name, ID number, CVV2, expiry date and
 * an SMS code for a card chosen on the previous screen, then submits the payment. The flow takes
 * two server round trips. First, onGetSmsClicked validates the holder fields and sends an SMS-code
 * request; a successful reply enables the pay button and code field and starts a 180-second resend
 * countdown on a background thread. Second, onPayClicked validates the code, builds the expiry
 * date, optionally encrypts CVV2 and expiry according to the forwarded flags, requires the
 * agreement checkbox, and sends the payment request; a successful reply opens the result screen.
 * Card number, bank and flags come from the launching Intent, and order data comes from global app
 * data.
 */
package com.brinofen.ipos2.activity;

import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.request.QuickPayRequest;
import com.brinofen.ipos2.beans.request.SmsCodeRequest;
import com.brinofen.ipos2.beans.response.QuickPayResponse;
import com.brinofen.ipos2.beans.response.SmsCodeResponse;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.BaseResponse;
import com.brinofen.ipos2.sys.StringUtil;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResourceUtil;
import com.brinofen.ipos2.util.ValidateUtil;

//网关信用卡快捷支付页面

public class GWCreditCardInfoFillActivity extends BaseActivity {

	private TextView bankNameView, bankCardNoView, amountView;
	private EditText cvv2Edit, realNameEdit, idNoEdit, smsCodeEdit;
	private Spinner monthSpinner, yearSpinner;
	private Button getSmsButton, payButton, cvv2Button, validityButton,
			viewProtocolButton;
	private ImageButton orderInfoButton;

	/**
	 * Filled in during the flow: mobile from the SMS reply, and cvv2 and expiryDate in
	 * onPayClicked just before submitPayment reads them.
	 */
	private String cvv2, expiryDate, expiryMonth, expiryYear, mobile,
			signCvv, signExpdt;
	private CheckBox protocolCheckBox;

	/**
	 * Spinner choices. The expiry date is built as month followed by two-digit year, so month "07"
	 * with year "25" gives "0725".
	 */
	private static final String[] monthValues = { "01", "02", "03", "04", "05",
			"06", "07", "08", "09", "10", "11", "12" }, yearValues = { "14",
			"15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25",
			"26", "27", "28", "29", "30", "31", "32", "33", "34", "35", "36",
			"37", "38", "39", "40" };

	private void sendSmsCode(String name, String idcode) {
		showProgress("正在下发短信验证码...");
		// Card number and bank number are read from the Intent on each call. Amount and order
		// number come from the current global order.
		SmsCodeRequest kjReq = new SmsCodeRequest(
				IPOSApplication.appData.orderInfo.getOrderAmount(),
				IPOSApplication.appData.orderInfo.getOrderNo(),
				getIntent().getStringExtra("bankNo"), "", "0", "1",
				getIntent().getStringExtra("bankCardNo"), null, null, "1",
				name, idcode);
		sendRequest(kjReq);
	}

	/**
	 * Must run after onPayClicked sets cvv2 and expiryDate, because it reads those fields rather
	 * than the input widgets.
	 */
	private void submitPayment(String smsCode) {
		showProgress("正在支付...");
		QuickPayRequest kjReq = new QuickPayRequest();
		kjReq.setOrderNo(IPOSApplication.appData.orderInfo.getOrderNo());
		kjReq.setBankNo(getIntent().getStringExtra("bankNo"));
		// Card type is fixed to "1", the value the previous screen uses to route credit cards to
		// this screen.
		kjReq.setCardType("1");
		kjReq.setBankCardNo(getIntent().getStringExtra("bankCardNo"));
		kjReq.setAgreementCode("");
		// The reserved mobile is the number copied into app data in initData. The mobile set below
		// is the one returned in the SMS reply.
		kjReq.setReservedMobile(IPOSApplication.appData.mobileNo);
		kjReq.setRealName(getInputText(realNameEdit));
		kjReq.setIdNo(getInputText(idNoEdit));
		kjReq.setSignFlag("0");
		kjReq.setSmsCode(smsCode);
		kjReq.setMobile(mobile);
		kjReq.setUserId(IPOSApplication.appData.userId);
		kjReq.setCvv2(cvv2);
		kjReq.setExpiryDate(expiryDate);
		sendRequest(kjReq);
	}

	@Override
	protected void initViews() {
		setContentView(ResourceUtil.getResourceId(getApplication(), "layout", "activity_kj_credit_signing"));
		monthSpinner = (Spinner) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "signing_credit_spinner_month"));
		yearSpinner = (Spinner) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "signing_credit_spinner_year"));
		amountView = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "signing_credit_payAmout"));
		bankCardNoView = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "signing_credit_bankNo"));// bankCardNo
		bankNameView = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "signing_credit_bankName"));
		amountView = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "signing_credit_payAmout"));
		cvv2Edit = (EditText) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "signing_credit_CVV2"));
		smsCodeEdit = (EditText) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "signing_credit_sms_edit"));
		realNameEdit = (EditText) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "signing_credit_realname"));
		idNoEdit = (EditText) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "signing_credit_id"));
		getSmsButton = (Button) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "signing_credit_confrim_getmessage"));
		payButton = (Button) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "signing_credit_confrim_pay"));
		orderInfoButton = (ImageButton) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "signing_credit_orderInfo"));
		cvv2Button = (Button) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "signing_credit_btn_cvv2"));
		validityButton = (Button) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "signing_credit_btn_validity"));
		protocolCheckBox = (CheckBox) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "signing_credit_checkProtal"));
		viewProtocolButton = (Button) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "signing_credit_viewProtal"));
	}

	@Override
	public void handleMessage(int msgWhat, Object[] objs) {
		// Once the code is sent, the request button is locked for the countdown, and the pay
		// button and code field unlock.
		if (msgWhat == MSG_SMS_SENT) {
			getSmsButton.setEnabled(false);
			payButton.setEnabled(true);
			smsCodeEdit.setEnabled(true);
			new Thread(countdownTask).start();
		} else if (msgWhat == MSG_PAY_SUCCESS) {
			Intent intent = new Intent(this, PaybackActivity.class);
			intent.putExtra("payMethod", "888");
			intent.putExtra("payBackResult", "1");
			startActivity(intent);
		} else if (msgWhat != MSG_PAY_FAIL) {
			if (msgWhat == MSG_COUNTDOWN) {
				int cur = (Integer) objs[0];
				// Only values from 1 to 180 are displayed. The final 0 posted by the countdown is
				// skipped, and the end message then replaces the text.
				if (cur > 0 && cur <= 180) {
					getSmsButton.setText(new StringBuilder(String.valueOf(cur))
							.append(" 秒后重新获取").toString());
				}
			} else if (msgWhat == MSG_COUNTDOWN_END) {
				// When the countdown ends, the button is re-enabled so the user can request a new
				// code.
				getSmsButton.setEnabled(true);
				smsCodeEdit.setEnabled(true);
				getSmsButton.setText("重新获取短信验证码");
			} else if (msgWhat == 12) {
				onMessage12();
			}
		}
	}

	@Override
	public boolean handleResponse(BaseResponse response) {
		// Hides the progress dialog from either request before branching.
		hideProgress();
		boolean success = true;
		if (response.getTransCode().equals("801224")) {
			SmsCodeResponse kjRes = (SmsCodeResponse) response;
			if (kjRes.isSuccess()) {
				postMessage(MSG_SMS_SENT, null);
				// The mobile number from the reply is kept for the later payment request.
				mobile = kjRes.getMobile();
				showMessage("获取短信验证码成功");
			} else {
				showError("获取短信验证码失败！" + kjRes.getErrorMessage());
				success = false;
			}
		} else if (response.getTransCode().equals("801226")) {
			QuickPayResponse kjRes = (QuickPayResponse) response;
			if (kjRes.isSuccess()) {
				showMessage("支付成功");
				postMessage(MSG_PAY_SUCCESS, new Object[] { kjRes });
			} else {
				showError("支付失败！" + kjRes.getErrorMessage());
				// A failure message is still posted, but handleMessage takes no action on it.
				postMessage(MSG_PAY_FAIL, new Object[] { kjRes });
				success = false;
			}
		} else {
			success = super.handleResponse(response);
		}
		return success;
	}

	int retryCount;
	/**
	 * Started on a new Thread after each successful SMS send, and ticks once a second. retryCount
	 * starts at 180 and is decremented before each post, so 179 down to 0 are posted, followed by
	 * the end message after about 180 seconds.
	 */
	Runnable countdownTask = new Runnable() {
		@Override
		public void run() {
			retryCount = 180;
			while (retryCount-- > 0) {
				postMessage(MSG_COUNTDOWN, new Object[] { retryCount });
				try {
					// Interruptions are swallowed, so the loop keeps counting down.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
			}
			postMessage(MSG_COUNTDOWN_END, null);
		}
	};

	@Override
	protected void bindListeners() {
		validityButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The message says the SMS code is valid for 3 minutes, which matches the
				// 180-second countdown.
				showError("短信验证码用于支付校验\n正确填写才能支付\n请注意查收\n有效期3分钟");
			}
		});

		cvv2Button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shows the bank_cvv2 layout in a dialog whose only button dismisses it.
				Builder b = new Builder(
						GWCreditCardInfoFillActivity.this);
				View view = LayoutInflater.from(
						GWCreditCardInfoFillActivity.this).inflate(
						ResourceUtil.getResourceId(getApplication(), "layout", "bank_cvv2"), null);
				b.setView(view);
				b.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				b.show();
			}
		});
		getSmsButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onGetSmsClicked();
			}
		});
		payButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onPayClicked();
			}
		});
		orderInfoButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showOrderInfo(IPOSApplication.appData.orderDetail, 0);
			}
		});
		viewProtocolButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showMessage("没有协议");
			}
		});
	}

	@Override
	protected void initData() {
		// Copies the mobile number from the Intent into global app data, where submitPayment reads
		// it as the reserved mobile.
		IPOSApplication.appData.mobileNo = this.getIntent().getStringExtra("mobile");
		// Pay and code entry stay locked until an SMS code has been sent successfully.
		payButton.setEnabled(false);
		smsCodeEdit.setEnabled(false);
		signCvv = this.getIntent().getStringExtra("signCVV");
		signExpdt = this.getIntent().getStringExtra("signExpdt");

		realNameEdit.setText("");
		idNoEdit.setText("");
		ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, monthValues);
		monthAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		monthSpinner.setAdapter(monthAdapter);
		ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, yearValues);
		yearAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		yearSpinner.setAdapter(yearAdapter);
		bankCardNoView.setText("银行卡号：" + this.getIntent().getStringExtra("bankCardNo"));
		bankNameView.setText("选择银行：" + this.getIntent().getStringExtra("bankName"));
		// The order amount must be a digit string, or Long.parseLong throws NumberFormatException
		// before formatAmount can render it.
		amountView.setText("订单金额："
				+ ValidateUtil.formatAmount(Long.parseLong(IPOSApplication.appData.orderInfo.getOrderAmount()))
				+ "元");
	}

	public void onPayClicked() {
		// checkSmsCode returns "ok" or the error text to show.
		String res = ValidateUtil.checkSmsCode(getInputText(smsCodeEdit));
		if (!("ok".equals(res))) {
			showError(res);
		} else {
			String smsCode = getInputText(smsCodeEdit);
			res = ValidateUtil.checkSmsCode(smsCode);
			if (!("ok".equals(res))) {
				showError(res);
			} else {
				cvv2 = getInputText(cvv2Edit);
				expiryMonth = monthSpinner.getSelectedItem().toString();
				expiryYear = yearSpinner.getSelectedItem().toString();
				// For example, month "03" and year "27" give "0327". Like cvv2, this string may be
				// replaced by its encrypted form below.
				expiryDate = new StringBuilder(String.valueOf(expiryMonth))
						.append(expiryYear).toString();
				Global.debug((Object) ("signCVV=" + signCvv));
				// "1" sends the value as is, "2" sends it encrypted
				if (signCvv != null && signCvv.equals("1")) {
				} else if (signCvv != null && signCvv.equals("2")) {
					cvv2 = Global.cipher.encrypt(cvv2, Global.cipherKey);
				}
				Global.debug((Object) ("signExpdt=" + signExpdt));
				if (signExpdt != null && signExpdt.equals("1")) {
				} else if (signExpdt != null && signExpdt.equals("2")) {
					expiryDate = Global.cipher.encrypt(expiryDate, Global.cipherKey);
				}
				// The agreement checkbox is checked last, after CVV2 and expiry have been read and
				// possibly encrypted. If it is unchecked, nothing is sent.
				if (!(protocolCheckBox.isChecked())) {
					showError("请先勾选《快捷支付协议》");
				} else {
					submitPayment(smsCode);
				}

			}
		}
	}

	public void onGetSmsClicked() {
		// The card number is validated first, but its error is reported only after the name, ID
		// number, CVV2 presence and ID format all pass.
		String res = ValidateUtil.checkBankCardNo(this.getIntent().getStringExtra("bankCardNo"));
		String name = getInputText(realNameEdit);
		if (StringUtil.isEmpty(name)) {
			showError("请填写用户真实姓名。");
		} else {
			String idcode = getInputText(idNoEdit);
			if (StringUtil.isEmpty(idcode)) {
				showError("请填写用户身份证号。");
			}else if (StringUtil.isEmpty(getInputText(cvv2Edit))) {
				showError("请填写信用卡卡末三位数字");
			} else {
				String idRes = ValidateUtil.checkIdNo(idcode);
				if (!("ok".equals(idRes))) {
					showError(idRes);
				} else if (!("ok".equals(res))) {
					showError(res);
				} else {
					sendSmsCode(name, idcode);
				}
			}
		}
	}

}
