/*
 * Gateway quick-pay screen where the user types a bank card number and mobile number for a bank
 * and card type picked earlier, then asks the server whether a quick-pay agreement already exists.
 * initData reads the bank, card type and card-security flags from the launching Intent. A shared
 * TextWatcher keeps the confirm button enabled only while both fields hold text. submitCardNo
 * validates the input and sends a QueryAgreementRequest. handleResponse turns a successful reply
 * into a posted message, and handleMessage then opens the next screen, forwarding the stored card
 * number, mobile number and Intent values.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.request.QueryAgreementRequest;
import com.brinofen.ipos2.beans.response.QueryAgreementResponse;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.BaseResponse;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResourceUtil;
import com.brinofen.ipos2.util.ValidateUtil;
import com.brinofen.ipos2.view.BankCardEidtText;

//网关填写银行卡号页面

public class GWCardNoFillActivity extends BaseActivity {

	private TextView bankNameView,cardTypeView;

	private Button bankSelectButton, confirmButton;

	BankCardEidtText cardNoEdit;
	
	EditText mobileEdit;

	/**
	 * Flags read from the Intent and passed unchanged to the credit-card screen, which uses them
	 * to decide whether CVV2 and expiry date are sent as typed or encrypted.
	 */
	private String signCvv, signExpdt;

	private String cardType,bankName,bankNo;

	/**
	 * Takes the next value of the inherited static counter, so this id differs from the other
	 * message ids drawn from it.
	 */
	public static final int MSG_QUERY_AGREEMENT = GWCardNoFillActivity.nextMessageId++;

	/**
	 * Set in submitCardNo when the request goes out, so handleMessage forwards the values that
	 * were queried even if the fields change while the reply is pending.
	 */
	String bankCardNo, mobile;

	/**
	 * Attached to both input fields in bindListeners. Only the after-change callback does
	 * anything: it re-evaluates the button after every edit.
	 */
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			updateConfirmButton();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	};

	final void updateConfirmButton() {
		String cardNo = cardNoEdit.getText().toString(), mobileNo=mobileEdit.getText().toString();
		// The button is enabled only when both fields are non-empty. For example, a typed card
		// number with a blank mobile number leaves it disabled. The content itself is checked
		// later, in submitCardNo.
		if (cardNo == null || cardNo.equals("")||mobileNo==null||mobileNo.equals("")) {
			confirmButton.setClickable(false);
			confirmButton.setEnabled(false);
		} else {
			confirmButton.setClickable(true);
			confirmButton.setEnabled(true);
		}

	}

	@Override
	protected void initViews() {

		setContentView(ResourceUtil.getResourceId(getApplication(), "layout", "activity_cardno_fill"));
		bankNameView = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "cardno_fill_bankName"));
		cardTypeView = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "cardno_fill_cardtype"));
		bankSelectButton = (Button) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "cardno_fill_bankselect"));
		confirmButton = (Button) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "cardno_fill_confrim_btn"));
		cardNoEdit = (BankCardEidtText) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "cardno_fill_cardno"));
		mobileEdit = (EditText) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "cardno_fill_mobileNo"));
	}

	@Override
	public void handleMessage(int msgWhat, Object[] objs) {
		// Sign status "0" opens the card-info entry screen for this card type, and "1" opens the
		// already-signed payment screen. Any other status opens nothing.
		if (msgWhat == MSG_QUERY_AGREEMENT) {
			QueryAgreementResponse res = (QueryAgreementResponse) objs[0];
			if (res.getSignStatus().equals("0")) {
				// Card type "1" is treated as credit, matching the label in initData. Every other
				// value goes to the debit screen, which receives no CVV or expiry flags.
				if (cardType.equals("1")) {
					Intent intent = new Intent(GWCardNoFillActivity.this,
							GWCreditCardInfoFillActivity.class);
					intent.putExtra("bankCardNo", bankCardNo);
					intent.putExtra("mobile", mobile);
					intent.putExtra("bankName", bankName);
					intent.putExtra("bankNo", bankNo);
					intent.putExtra("signCVV", signCvv);
					intent.putExtra("signExpdt", signExpdt);
					startActivity(intent);
				} else {
					Intent intent = new Intent(GWCardNoFillActivity.this,
							GWDebitCardInfoFillActivity.class);
					intent.putExtra("bankCardNo", bankCardNo);
					intent.putExtra("mobile", mobile);
					intent.putExtra("bankName", bankName);
					intent.putExtra("bankNo", bankNo);
					startActivity(intent);
				}
			} else if (res.getSignStatus().equals("1")) {
				Intent intent = new Intent(GWCardNoFillActivity.this,
						GWKJSignedPayActivity.class);
				intent.putExtra("bankCardNo", bankCardNo);
				intent.putExtra("mobile", mobile);
				intent.putExtra("bankName", bankName);
				intent.putExtra("bankNo", bankNo);
				// The signed-payment screen gets the holder name, ID number and agreement code
				// from the response, plus the card type, so it does not ask for them again.
				intent.putExtra("usrCnm", res.getUserName());
				intent.putExtra("idNo", res.getIdNo());
				intent.putExtra("bnkAgrcd", res.getBankAgreementCode());
				intent.putExtra("cardType", cardType);
				startActivity(intent);
			}
		}
	}

	@Override
	public boolean handleResponse(BaseResponse response) {
		// Closes the progress dialog opened by submitCardNo before any branch runs, so it is
		// dismissed on failure too.
		this.hideProgress();
		boolean success = true;
		if (response.getTransCode().equals("801222")) {
			if (response.isSuccess()) {
				QueryAgreementResponse res = (QueryAgreementResponse) response;
				// Navigation is left to handleMessage through a posted message rather than done
				// here.
				postMessage(MSG_QUERY_AGREEMENT, new Object[] { res });
			} else {
				showError(response.getErrorMessage());
				success = false;
			}
		} else {
			// Responses with any other transaction code go to the base class handling.
			success = super.handleResponse(response);
		}
		return success;
	}

	@Override
	protected void bindListeners() {
		bankSelectButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes this screen and returns to whatever launched it, so another bank can be
				// picked.
				finish();
			}
		});
		confirmButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Global.debug((Object) ("bankName=" + bankName));
				submitCardNo();
			}
		});
		cardNoEdit.addTextChangedListener(textWatcher);
		mobileEdit.addTextChangedListener(textWatcher);
	}

	@Override
	protected void initData() {
		signCvv = this.getIntent().getStringExtra("signCVV");
		signExpdt = this.getIntent().getStringExtra("signExpdt");
		bankName = this.getIntent().getStringExtra("bankName");
		// The Intent must carry cardType, because equals is called on it here and again in
		// handleMessage.
		cardType = this.getIntent().getStringExtra("cardType");
		bankNo = this.getIntent().getStringExtra("bankNo");
		bankNameView.setText(bankName);
		if (cardType.equals("1")) {
			cardTypeView.setText("信用卡快捷支付");
		} else {
			cardTypeView.setText("借记卡快捷支付");
		}
		// Sets the starting button state, since the watcher fires only on later edits.
		updateConfirmButton();
	}

	public void submitCardNo() {
		bankCardNo = cardNoEdit.getCardNo();
		// checkBankCardNo returns "ok" or an error text that is shown as is. The card is checked
		// before the mobile number, so only the first failing field is reported.
		String res = ValidateUtil.checkBankCardNo(bankCardNo);
		 if (!("ok".equals(res))) {
			showError(res);
		} else if (!ValidateUtil.isMobileNo(getInputText(mobileEdit))) {
			showError("请输入11位正确手机号！");
		}else {
			showProgress("正在查询网关快捷绑定协议...");
			
			QueryAgreementRequest req = new QueryAgreementRequest();
			req.setCardType(cardType);
			req.setBankNo(bankNo);
			req.setBankCardNo(bankCardNo);
			// Stored only after both checks pass, then reused when the next screen is opened.
			mobile = getInputText(mobileEdit);
			req.setMobile(mobile);
			// The order number comes from global app data, so an order must already be loaded when
			// this screen submits.
			req.setOrderNo(IPOSApplication.appData.orderInfo.getOrderNo());
			sendRequest(req);
		}

	}
}
