/*
 * Collects an optional six-digit payment password so the ticket balance can be applied before a
 * bank card is added. initData reads the order amount and the ticket balance from the shared
 * IPOSApplication.STORE_BEAN and the intent extras. The checkbox and the text watcher then decide
 * when the next button is enabled. Pressing next either sends a password-check request or opens
 * KJAddBankCardActivity directly. Replies reach onDone, which posts command codes through
 * runCallFunctionInHandler to call, and call shows the dialogs or starts the next screen. A locked
 * or wrong password offers a reset pre-check, whose reply chooses between two reset screens.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.CheckPayPasswordsReq;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.req.ResetPreCheckReq;
import com.brinofen.ipos2.beans.resp.ResetPreCheckResp;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.view.AddCardPassWordEditText;

public class KJAddCardInputPwdActivity extends BaseActivity {
	private CheckBox ticketsCb;
	private LinearLayout ticket_ll;
	private TextView ticketsTxt;

	private Button backBtn, nextBtn;
	AddCardPassWordEditText payment_pwd;
	TextView tips;
	
	private PayOrderReqBean payOrderReqBean;
	/**
	 * Set by judgNextEvent before any request or navigation; gotoAddbankCard copies it into the
	 * order bean.
	 */
	private String passwordsInput;
	/**
	 * Both amounts are in the units TextUtils.getMoneyAsStr formats; orderTicket stays 0 when
	 * initData hides the ticket row in its first branch.
	 */
	long orderMoney;
	long orderTicket;
	TextView monetary;
	/**
	 * "inputBankInfo" makes a successful check return a result instead of opening the card screen;
	 * "CONSTANTS_CANNOT_RETURN" makes back show the give-up dialog.
	 */
	String frompage = "";
	/**
	 * Ticket amount actually applied: orderTicket while the checkbox is checked, 0 otherwise.
	 */
	long useTicket = 0;
	
	/**
	 * Each code takes the next FIRST_VALUE in declaration order, so the codes are distinct; call
	 * dispatches on them.
	 */
	private static final int MINIPAYMENT_REQ_WRONGTIPS = FIRST_VALUE++;
	private static final int MINIPAYMENT_RESET_DIRECT = FIRST_VALUE++;
	private static final int MIMIPAYMENT_CHECKPASSWORDS_SUCCESS = FIRST_VALUE++;
	private static final int MINIPAYMENT_CKECKPWD_CLOCK = FIRST_VALUE++;
	private static final int MINIPAYMENT_CKECKPWD_WRONG = FIRST_VALUE++;
	private static final int MINIPAYMENT_RESET_GET_CONDITION = FIRST_VALUE++;
	
	@Override
	protected void findViews() {
		// The layout and view ids are looked up by name through Resource rather than by generated
		// constants.
		setContentView(Resource.getResourceByName(mLayoutClass,"activity_kjaddcard_inputpwd"));
		
		backBtn = (Button)findViewById(Resource.getResourceByName(mIdClass, "addKjcard_inputpwd_return"));
		nextBtn = (Button)findViewById(Resource.getResourceByName(mIdClass, "addKjcard_inputpwd_next"));
		monetary=(TextView)findViewById(Resource.getResourceByName(mIdClass, "addKjcard_inputpwd_monetary"));
		tips = (TextView)findViewById(Resource.getResourceByName(mIdClass, "addKjcard_inputpwd_addTips"));
		payment_pwd = (AddCardPassWordEditText)findViewById(Resource.getResourceByName(mIdClass, "addKjcard_inputpwd_pwd"));

		ticket_ll=(LinearLayout)findViewById(Resource.getResourceByName(mIdClass, "addbankcard_view_ticket"));
		ticketsCb=(CheckBox)findViewById(Resource.getResourceByName(mIdClass, "addbankcard_check_ticket"));
		ticketsTxt=(TextView)findViewById(Resource.getResourceByName(mIdClass, "addKjcard_inputpwd_ticket"));


	}

	@Override
	protected void addAction() {
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Same rule as the hardware back key in onKeyDown.
				if ("CONSTANTS_CANNOT_RETURN".equals(frompage)) {
					showGiveupDialog();
				} else {
					finish();
				}
			}
		});
		nextBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				judgNextEvent();
			}
		});
		payment_pwd.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Next is enabled only at exactly six characters, so five digits or seven disable
				// it.
				if (s.length() == 6) {
					nextBtn.setEnabled(true);
				} else {
					nextBtn.setEnabled(false);
				}
				
			}
		});
		
		ticketsCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checked: the password field is shown and the ticket is applied, so orderMoney
				// 10000 with orderTicket 2500 displays 7500. Unchecked: no password is needed, so
				// next is enabled at once and the full amount is shown.
				if (isChecked) {
					payment_pwd.setVisibility(View.VISIBLE);
					tips.setVisibility(View.VISIBLE);
					// Re-evaluated here because the watcher only fires when the text changes.
					if (payment_pwd.getText().toString().length() == 6) {
						nextBtn.setEnabled(true);
					} else {
						nextBtn.setEnabled(false);
					}
					useTicket = orderTicket;
					IPOSApplication.autoSelectTickes();
					monetary.setText(TextUtils.getMoneyAsStr(orderMoney-orderTicket)+"元");
				} else {
					payment_pwd.setVisibility(View.GONE);
					tips.setVisibility(View.GONE);
					nextBtn.setEnabled(true);
					useTicket = 0;
					monetary.setText(TextUtils.getMoneyAsStr(orderMoney)+"元");
				}
			}
		});
		
	}

	@Override
	protected void initData() {
		payOrderReqBean = (PayOrderReqBean)getIntent().getSerializableExtra("payOrderReqBean");
		frompage = getIntent().getExtras().getString("fromPage");
		// Defaults to true when the caller passes no such extra.
		boolean isTicketChecked = getIntent().getExtras().getBoolean("isTicketChecked", true);
		nextBtn.setEnabled(false);
		
		// The ticket row appears only if the store allows ticket pay, the balance is positive and
		// the caller did not opt out.
		if (IPOSApplication.STORE_BEAN.canUseTicketPayFlag
				&& (IPOSApplication.STORE_BEAN.ticketCanUse > 0)&&isTicketChecked) {
			ticket_ll.setVisibility(View.VISIBLE);
			orderTicket = IPOSApplication.STORE_BEAN.ticketCanUse;
			ticketsTxt.setText(TextUtils.getMoneyAsStr(orderTicket)+"元");		
			useTicket = orderTicket;
			IPOSApplication.autoSelectTickes();
			ticketsCb.setChecked(true);	
		} else {
			ticket_ll.setVisibility(View.GONE);
		}
		
		// The amount string must be a plain integer, or Long.parseLong throws
		// NumberFormatException.
		orderMoney = Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt());
		monetary.setText(TextUtils.getMoneyAsStr(orderMoney - orderTicket) + "元");
		
		// Only the row is hidden; the checkbox state and useTicket set above remain, so
		// judgNextEvent can still take its checked path.
		if (frompage.equals("inputBankInfo")) {
			ticket_ll.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onDone(ResponseBean resp) {
		cancelProgressDialog();
		if (!super.onDone(resp)) {
			if ("801202".equals(resp.getRequestKey())) {
				// Cleared before the result is checked, so any failure leaves checkPwd false.
				IPOSApplication.STORE_BEAN.checkPwd = false;
				if (resp.isOk()) {
					IPOSApplication.STORE_BEAN.checkPwd = true;
					runCallFunctionInHandler(MIMIPAYMENT_CHECKPASSWORDS_SUCCESS, null);
				} else {
					if (resp.getResponseMsg() != null
							&& !"".equals(resp.getResponseMsg())) {
						// URM20050 leads to the locked-password prompt and URM20051 to the
						// wrong-password prompt, both with the server message; any other code
						// shows an error dialog.
						if ("URM20050".equals(resp.getResponseCode())) {
							// 密码已锁定
							runCallFunctionInHandler(MINIPAYMENT_CKECKPWD_CLOCK,
									new Object[] { resp.getResponseMsg() });
						} else if ("URM20051".equals(resp.getResponseCode())) {
							// 密码错误
							runCallFunctionInHandler(MINIPAYMENT_CKECKPWD_WRONG,
									new Object[] { resp.getResponseMsg() });
						} else {
							// 其它原因
							showErrorDialog(resp.getResponseMsg());
						}
					} else {
						// A failure with an empty or null message falls back to the generic
						// unknown-error string.
						showMessageDialog(getResources().getString(
								Resource.getResourceByName(mStringClass,
										"common_request_error_unknow")));
					}
				}
				return true;
			} else if ("801204".equals(resp.getRequestKey())) {
				if (resp.isOk()) {
					// 成功解析后
					ResetPreCheckResp message = (ResetPreCheckResp)resp;
					// "Y" resets directly, while "N" or "M" open the condition screen; any other
					// flag does nothing.
					if (message.getSetFlg().equals("Y")) {
						// 跳转页面，重置交易密码

						runCallFunctionInHandler(MINIPAYMENT_RESET_DIRECT, new Object[] { message });

					} else if (message.getSetFlg().equals("N")
							|| message.getSetFlg().equals("M")) {

						// 跳转页面，验证重置条件
						runCallFunctionInHandler(MINIPAYMENT_RESET_GET_CONDITION,
								new Object[] { message });
					}
				} else {
					// A failure with a blank message shows nothing and leaves the password text as
					// it is.
					if (StreamsUtils.isStrNotBlank(resp.getResponseMsg())) {
						runCallFunctionInHandler(MINIPAYMENT_REQ_WRONGTIPS,
								new Object[] { resp.getResponseMsg() });
					}
				}
				return true;
			} else {
				return super.onDone(resp);
			}
		}
		return false;
	}
	

	@Override
	public void call(int command, Object[] params) {
		if (command == MINIPAYMENT_REQ_WRONGTIPS) {
			payment_pwd.emptyEdit();
			showMessageDialog((String) params[0]);
		} else if (command == MINIPAYMENT_RESET_DIRECT) {
			gotoResetPasswordsActivity();
		} else if (command == MINIPAYMENT_RESET_GET_CONDITION) {
			gotoResetConditionActivity(params);
		} else if (command == MIMIPAYMENT_CHECKPASSWORDS_SUCCESS) { // 校验密码成功
			// After a successful check, an inputBankInfo caller gets a result back; any other
			// caller moves on to the card screen.
			if (frompage.equals("inputBankInfo")) {
				backInputBank();
			} else {
				gotoAddbankCard();
			}
		} else if (command == MINIPAYMENT_CKECKPWD_CLOCK) { // 提示密码已锁定，是否要重置密码
			String msg = (String) params[0];
			payment_pwd.emptyEdit();
			// Choosing 忘记密码 starts the reset pre-check; the other button has no listener.
			ConfirmDialog dialog = new ConfirmDialog(this, "提示", msg,"忘记密码",
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							sendResetPreCheckRequest();
						}
					}, "取消", null);
			dialog.show();

		} else if (command == MINIPAYMENT_CKECKPWD_WRONG) { // 提示密码错误，是否要重试
			payment_pwd.emptyEdit();
			showChangePWDDialog((String) params[0]);
		}
	}
	/**
	 * Hands result code 100002 with check=true back to the caller and closes this screen.
	 */
	private void backInputBank() {
		Intent i = new Intent();
		i.putExtra("check", true);
		setResult(100002, i);
		finish();
	}
	
	/**
	 * With the ticket checked, the password must be non-empty and six characters long. Unchecked,
	 * an inputBankInfo caller still sends a check with whatever was typed, and any other caller
	 * goes to the card screen without a check.
	 */
	final void judgNextEvent() {
		passwordsInput = payment_pwd.getCount();
		if (ticketsCb.isChecked()) {
			if (passwordsInput == null || "".equals(passwordsInput)) {
				showToastText(getResources().getString(Resource.getResourceByName(mStringClass,"payment_pwdEmpty")));
				return;
			} else if (passwordsInput.length() != 6) {
				showToastText(getResources().getString(Resource.getResourceByName(mStringClass,"payment_pwdTooShort")));
				return;
			}
			
			sendAuthPasswordsRequest(passwordsInput);
		} else {
			if (frompage.equals("inputBankInfo")) {
				sendAuthPasswordsRequest(passwordsInput);
			} else {
				gotoAddbankCard();
			}
		}
	}

	/**
	 * The request is queued through addProcess, and its reply is handled in onDone.
	 */
	private void sendAuthPasswordsRequest(String passwordsInput) {
		showProgressDialog("请稍候...");
		CheckPayPasswordsReq req = new CheckPayPasswordsReq();
		req.setPhoneNo(IPOSApplication.STORE_BEAN.MobilePhone);
		req.setPayPsw(passwordsInput);
		addProcess(req);
	}

	/**
	 * Records the password and the ticket used, and stores the remaining amount: 10000 with 2500
	 * used gives moneyNeedToAdd 7500. This screen is not finished, so back returns here.
	 */
	private void gotoAddbankCard() {
		
		Intent i = new Intent(this, KJAddBankCardActivity.class);
		payOrderReqBean.setPayPwd(passwordsInput);
		payOrderReqBean.setMoneyUseTickets(useTicket);
		IPOSApplication.STORE_BEAN.moneyNeedToAdd = orderMoney - useTicket;
		i.putExtra("payOrderReqBean", payOrderReqBean);
		startActivity(i);
	}
	
	/**
	 * Copies five fields of the pre-check reply into extras for the condition screen.
	 */
	private void gotoResetConditionActivity(Object[] params) {
		ResetPreCheckResp message = (ResetPreCheckResp)params[0];
		Intent i = new Intent(this, ResetPwdConditionActivity.class);
		
		i.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_QUES1, message.getQues1());
		i.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_SECMBL, message.getSecMbl());
		i.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_IDCARD, message.getIdNoFlag());
		i.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_CARDNO, message.getCardNo());
		i.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_BNKNAME, message.getBnkName());		
		startActivity(i);
	}

	/**
	 * Shared by the locked-password and wrong-password dialogs.
	 */
	final void sendResetPreCheckRequest() {
		showProgressDialog("查询密码重置方式中...");
		ResetPreCheckReq req = new ResetPreCheckReq();
		req.setMobileNo(IPOSApplication.STORE_BEAN.MobilePhone);
		addProcess(req);
	}
	
	private void gotoResetPasswordsActivity() {
		Intent i = new Intent(this, ResetPasswordsActivity.class);
		i.putExtra(Global.INTENT_GOTOCHANGEPWS_RESETTYPE, Global.CONSTANTS_RESETTYPE_DER);
		i.putExtra("INTENT_GOTORESETPWD_FROMFLAG",
				"INTENT_GOTORESETPWD_FROMPAYPAGE");
		startActivity(i);
	}
	
	/**
	 * Like the locked-password dialog, but its second button reads 重试; call has already cleared
	 * the field, so the user can retype.
	 */
	private void showChangePWDDialog(String msg) {
		ConfirmDialog dialog = new ConfirmDialog(this, "提示", msg, "忘记密码",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						sendResetPreCheckRequest();
					}
				}, "重试", null);
		dialog.show();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed in both branches, so super never sees it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ("CONSTANTS_CANNOT_RETURN".equals(frompage)) {
				showGiveupDialog();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Confirming sets result code 2001, passes it to the payResultCall callback, and then calls
	 * Global.exit.
	 */
	final void showGiveupDialog() {
		new ConfirmDialog(this, "提示", getResources().getString(
				Resource.getResourceByName(mStringClass,
						"authenticationactivity_giveup")),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ResultManager.getInstance().setResult(
								new ResultBean("2001"));
						IPOSApplication.STORE_BEAN.payResultCall
								.payResult(ResultManager.getInstance()
										.getResult());
						Global.exit();
					}
				}, null).show();
	}
}
