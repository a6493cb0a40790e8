/*
 * Resets the pay password using an SMS code sent to the store's phone. The code is requested as
 * soon as the screen's data is set up, and an SMS inbox observer may fill the code field
 * automatically. Network replies arrive in onDone and become message types that call handles; the
 * countdown thread and the SMS observer post through the same path. The Next button stays disabled
 * until judgedEdit passes, and gotoResetPwd re-checks the input before sending the reset request.
 * A successful reset is passed back through setResult before the screen finishes.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.ResetPayPswReq;
import com.brinofen.ipos2.beans.req.ResetSmsCodeReq;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.SmsObserver;
import com.brinofen.ipos2.util.UEProbAgentUtil;
import com.brinofen.ipos2.util.ValidateUtil;

/**
 * 手机号验证重置交易密码
 */
public class ResetPwdConditionPhoneActivity extends BaseActivity {

	private TextView phoneTips_text;
	private Button nextBtn;
	private EditText inputCode;
	private Button getsmsBtn;
	private Button morePattern;
	private CheckBox checkBoxPswVisible;
	EditText editNewPSW;
	EditText editNewPSWConfrim;
	/**
	 * Security phone number taken from the intent. It is shown in the hint only when it has 11
	 * characters, and it is sent back unchanged in the reset request.
	 */
	private String secmbl;
	private SmsObserver smsObserver;
	/**
	 * Message types for call, continuing the FIRST_VALUE sequence from the base class; each
	 * increment gives the next constant its own value.
	 */
	public static final int MSG_SEND_SUCCESS =(FIRST_VALUE++);
	public static final int UPDATE_COUNT =(FIRST_VALUE++);
	public static final int COUNT_OVER =(FIRST_VALUE++);
	public static final int MSG_GET_SUCCESS =(FIRST_VALUE++);

	/**
	 * Seconds left in the resend countdown, written by the background runnable; call receives the
	 * value inside the message rather than reading this field.
	 */
	int count;

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass,"activity_resetpwd_phone"));
		
		phoneTips_text = (TextView) findViewById(Resource.getResourceByName(mIdClass,"condition_phone_phonetips_text"));
		morePattern = (Button) findViewById(Resource.getResourceByName(mIdClass,"condition_phone_morepattern"));
		inputCode = (EditText) findViewById(Resource.getResourceByName(mIdClass,"condition_phone_edit"));
		getsmsBtn = (Button) findViewById(Resource.getResourceByName(mIdClass,"condition_phone_getsms"));
		nextBtn = (Button) findViewById(Resource.getResourceByName(mIdClass,"condition_phone_next"));
		editNewPSW = (EditText) findViewById(Resource.getResourceByName(mIdClass,"condition_phone_newPSW"));
		editNewPSWConfrim = (EditText) findViewById(Resource.getResourceByName(mIdClass,"condition_phone_confrimPSW"));
		checkBoxPswVisible = (CheckBox) findViewById(Resource.getResourceByName(mIdClass,
						"condition_phone_checkBoxNoPasswordsTrigger"));
	}

	@Override
	protected void addAction() {
		morePattern.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only closes this screen; no result is set on this path.
				finish();
			}
		});

		inputCode.addTextChangedListener(new TextWatcher() {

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
				// Text inserted by the SMS observer also passes through this watcher, so an
				// auto-filled code updates the button state as well.
				judgedEdit();
			}
		});

		getsmsBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getSMSCode();
			}
		});
		nextBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				gotoResetPwd();
			}
		});

		checkBoxPswVisible
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Both password fields are switched together so they always show the same
						// way.
						if (isChecked) {
							editNewPSW
									.setTransformationMethod(HideReturnsTransformationMethod
											.getInstance());

							editNewPSWConfrim
									.setTransformationMethod(HideReturnsTransformationMethod
											.getInstance());
						} else {
							editNewPSW
									.setTransformationMethod(PasswordTransformationMethod
											.getInstance());
							editNewPSWConfrim
									.setTransformationMethod(PasswordTransformationMethod
											.getInstance());
						}
						editNewPSW.postInvalidate();
						editNewPSWConfrim.postInvalidate();
					}
				});

		editNewPSW.addTextChangedListener(new TextWatcher() {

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
				judgedEdit();
			}
		});
		editNewPSWConfrim.addTextChangedListener(new TextWatcher() {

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
				judgedEdit();
			}
		});

	}

	/**
	 * Only controls whether Next is enabled. For example, code "12345" with passwords
	 * "abcdef"/"abcdef" stays disabled because the code must be exactly six characters, while
	 * passwords need six or more. Equality and the password rules are left to gotoResetPwd.
	 */
	final void judgedEdit() {

		String psw = editNewPSW.getText().toString();
		String pswCon = editNewPSWConfrim.getText().toString();
		String code = inputCode.getText().toString();
		if (StreamsUtils.isStrNotBlank(code)
				&& StreamsUtils.isStrNotBlank(psw)
				&& StreamsUtils.isStrNotBlank(pswCon)
				&& psw.length() >= 6 && pswCon.length() >= 6
				&& code.length() == 6) {

			nextBtn.setEnabled(true);
		} else {
			nextBtn.setEnabled(false);
		}
	}

	@Override
	protected void initData() {
		secmbl = this.getIntent().getStringExtra(
				Global.INTENT_GOTOCHANGEPWSCONDITION_SECMBL);
		// A missing number, or one not 11 characters long, leaves the layout's default hint in
		// place.
		if (secmbl != null && secmbl.length() == 11){
			phoneTips_text.setText("请填写密保手机号"+secmbl+"收到的验证码");
		}

		/**
		 * 注册短信变化监听
		 */
		smsObserver = new SmsObserver(handler, this, CALL_FUNCTION,
				MSG_GET_SUCCESS);
		// Registered before the first SMS request so that an early-arriving code can still be
		// caught; onDestroy unregisters it.
		getContentResolver().registerContentObserver(Global.SMS_INBOX, true,
				smsObserver);

		nextBtn.setEnabled(false);
		// Code entry stays locked until the send request succeeds and call receives
		// MSG_SEND_SUCCESS.
		inputCode.setEnabled(false);
		getSMSCode();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.getContentResolver().unregisterContentObserver(smsObserver);
	}

	@Override
	public boolean onDone(ResponseBean rb) {
		cancelProgressDialog();
		// A failed response shows its message, if there is one, and returns true without reaching
		// the base onDone.
		if (!rb.isOk()) {
			if (rb.getResponseMsg() != null)
				showMessageDialog(rb.getResponseMsg());
			return true;
		}

		// Successful replies are routed by request key: "801206" starts the resend countdown
		// through MSG_SEND_SUCCESS, and "801208" completes the reset. Any other key only shows its
		// message.
		if (rb.getRequestKey().equals("801206")) {
			runCallFunctionInHandler(MSG_SEND_SUCCESS, null);
		} else if (rb.getRequestKey().equals("801208")) {
			runCallFunctionInHandler(RESET_SUCCESS, null);
		} else {
			if (rb.getResponseMsg() != null)
				showMessageDialog(rb.getResponseMsg());
		}
		return super.onDone(rb);
	}

	@Override
	public void call(int type, Object[] args) {
		if(type==RESET_SUCCESS){
			showToastText("重置成功");
			
			setResult(RESET_SUCCESS);
			finish();
		}
		else if (type == UPDATE_COUNT) {
			int time = (Integer) args[0];
			// Values outside 1 to 90 leave the text unchanged but still turn it grey. The runnable
			// only ever sends 89 down to 1.
			if (time > 0 && time <= 90) {
				getsmsBtn.setText(time + "s重新获取");
			} 
			getsmsBtn.setTextColor(getResources().getColor(Resource.getResourceByName(mColorClass, "mid_grey")));
			
		} else if (type == COUNT_OVER) {
			getsmsBtn.setEnabled(true);
			getsmsBtn.setText("重新获取");
			getsmsBtn.setTextColor(getResources().getColor(Resource.getResourceByName(mColorClass, "blue")));
		} else if (type == MSG_SEND_SUCCESS) {
			// Resend stays disabled during the countdown, and only COUNT_OVER re-enables it. A new
			// countdown thread starts for each successful send.
			getsmsBtn.setEnabled(false);
			getsmsBtn.setTextColor(getResources().getColor(Resource.getResourceByName(mColorClass, "mid_grey")));
			inputCode.setEnabled(true);
			new Thread(runnable).start();
		} else if (type == MSG_GET_SUCCESS) {
			String messge = (String) args[0];
			// Setting the text fires the code watcher, so a six-character code can enable Next
			// straight away.
			inputCode.setText(messge);
		}
	}

	final void gotoResetPwd() {

		String psw = getTextFromEditText(editNewPSW);
		String pswCon = getTextFromEditText(editNewPSWConfrim);

		// Checks run in this order: code present, passwords equal, then the ValidateUtil rules. A
		// non-null rule message means the password is rejected.
		if (!StreamsUtils.isStrNotBlank(getTextFromEditText(inputCode))) {
			showToastText("请输入手机验证码");
		} else if (psw.equals(pswCon)) {
			String validate = ValidateUtil.checkPasswordsRule(psw);
			if (validate != null) {

				// Both fields are cleared and focus returns to the first one so the user retypes
				// the pair.
				editNewPSW.setText("");
				editNewPSWConfrim.setText("");
				editNewPSW.requestFocus();
				editNewPSW.setCursorVisible(true);
				showToastText(validate);
			} else {
				UEProbAgentUtil.onEvent(this, "Andr-ips_ResetPWOnlinePhoneSure");
				showProgressDialog("重置中...");
				ResetPayPswReq req = new ResetPayPswReq();
				// The question, ID and card fields are sent empty; the verification data is the
				// reset type, the security number and the SMS code.
				req.setMobileNo(IPOSApplication.STORE_BEAN.MobilePhone);
				req.setMdftyp(Global.CONSTANTS_RESETTYPE_PHONE);
				req.setQues1("");
				req.setAns1("");
				req.setSecmbl(secmbl);
				req.setChkno(getTextFromEditText(inputCode));
				req.setIdNo("");
				req.setCardNo("");
				req.setNewPayPswd(getTextFromEditText(editNewPSW));
				req.setNewPayKey(IPOSApplication.STORE_BEAN.PUBILC_KEY);
				addProcess(req);
			}
		} else {

			showToastText("两次输入的密码不一致");
		}

	}

	/**
	 * Each call sends a new SMS request with a progress dialog; the reply comes back through
	 * onDone.
	 */
	final void getSMSCode() {
		showProgressDialog("正在下发短信验证码...");
		ResetSmsCodeReq req = new ResetSmsCodeReq();
		req.setMobile(IPOSApplication.STORE_BEAN.MobilePhone);
		addProcess(req);
	}

	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// The decrement happens before the check, so updates show 89 down to 1, and COUNT_OVER
			// is posted when count reaches 0, about 89 seconds later. If the activity is
			// destroyed, the loop ends early and still posts COUNT_OVER.
			count = 90;
			while (true) {
				count--;
				if (count <= 0 || isDestroyed()) {
					runCallFunctionInHandler(COUNT_OVER, null);
					return;
				}
				runCallFunctionInHandler(UPDATE_COUNT, new Object[] { count });
				try {
					// An interrupt is only logged, and the loop carries on with the next tick.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A reset completed by a screen started from here is passed up in the same way and closes
		// this one too.
		if(resultCode==RESET_SUCCESS){
			setResult(RESET_SUCCESS);
			finish();
		}		
	}

}
