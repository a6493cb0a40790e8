/*
 * Drives the SMS step of registration. It requests a code for the mobile number passed in the
 * intent and counts down before another request is allowed. It fills the code field when
 * SmsObserver reports an incoming message, then submits the registration. Server replies reach
 * onDone keyed by request code and become message codes for call, which updates the buttons and
 * starts the countdown thread. The countdown thread and the SMS observer report through the
 * handler rather than touching views, and onDestroy releases both.
 */
package com.brinofen.ipos2.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.GetMessageReq;
import com.brinofen.ipos2.beans.req.RegisterReqBean;
import com.brinofen.ipos2.beans.resp.RegisterRespBean;
import com.brinofen.ipos2.dialog.ExplainInformationDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.SmsObserver;
import com.brinofen.ipos2.util.UEProbAgentUtil;
import com.brinofen.ipos2.util.ValidateUtil;

public class RegisterSmsActivity extends BaseActivity {

	/**
	 * Each constant takes the current value of the shared FIRST_VALUE counter and then advances
	 * it, so the two codes differ from each other and from codes allocated the same way;
	 * MSG_GET_SUCCESS is handed to SmsObserver as the code it posts.
	 */
	public static final int MSG_GET_SUCCESS = FIRST_VALUE++;
	private static final int REG_SUCCESS = FIRST_VALUE++;

	private TextView SmsTips;
	private TextView verificationTips_text;
	private Button buttonGetSms;
	Button buttonReg;
	/**
	 * Copied from the launching intent in initData; payPwd and loginPwd are only forwarded in
	 * requests, never shown.
	 */
	private String mobileNo, payPwd, loginPwd;
	private EditText editTextSms;
	private SmsObserver smsObserver;

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_register_sms"));

		buttonGetSms = (Button) findViewById(Resource.getResourceByName(mIdClass, "register_getMessage_btn"));
		buttonReg = (Button) findViewById(Resource.getResourceByName(mIdClass, "register_getsms_determin"));
		editTextSms = (EditText) findViewById(Resource.getResourceByName(mIdClass, "register_getsms_edit"));
		SmsTips = (TextView) findViewById(Resource.getResourceByName(mIdClass, "registerGetsms_phoneTips_text"));
		verificationTips_text = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"registerGetsms_verificationTips_text"));
	}

	@Override
	protected void addAction() {

		buttonGetSms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UEProbAgentUtil.onEvent(RegisterSmsActivity.this,
						"Andr-ips_RegisterSmsReacquire");
				sendGetSmsRequest();
			}
		});
		buttonReg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UEProbAgentUtil.onEvent(RegisterSmsActivity.this,
						"Andr-ips_RegisterSmsNext");
				sendRegisterRequest();
			}
		});
		verificationTips_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				UEProbAgentUtil.onEvent(RegisterSmsActivity.this,
						"Andr-ips_RegisterSmsNoReceive");

				new ExplainInformationDialog(RegisterSmsActivity.this, "收不到验证码",
						"1、请确认当前手机号是否已停机或停用;\n" + "2、请检查短信是否被安全软件拦截;\n" + "3、请确认手机信号是否良好。")
						.show();
			}
		});
		editTextSms.addTextChangedListener(new TextWatcher() {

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
				// Only exactly six characters enable submitting; five or seven leave the button
				// disabled.
				if (s.length() == 6)
					buttonReg.setEnabled(true);
				else
					buttonReg.setEnabled(false);
			}
		});
		findViewById(Resource.getResourceByName(mIdClass, "paymentGetsms_return")).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}

	@Override
	protected void initData() {
		// The caller must supply the extras "mobileNo", "loginPWD" and "payPWD"; a missing extra
		// leaves the field null, and that null reaches ValidateUtil.checkLoginWithOutSms.
		mobileNo = getIntent().getStringExtra("mobileNo");
		loginPwd = getIntent().getStringExtra("loginPWD");
		payPwd = getIntent().getStringExtra("payPWD");
		SmsTips.setText("请填写" + mobileNo + "收到的验证码");
		buttonReg.setEnabled(false);
		// The observer watches Global.SMS_INBOX and reports MSG_GET_SUCCESS through handler, and
		// call writes parm[0] into editTextSms; onDestroy must unregister it.
		smsObserver = new SmsObserver(handler, this, CALL_FUNCTION,
				MSG_GET_SUCCESS);
		getContentResolver().registerContentObserver(Global.SMS_INBOX, true,
				smsObserver);
		// The first code is requested as soon as the screen opens, without the user pressing the
		// button.
		sendGetSmsRequest();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getContentResolver().unregisterContentObserver(smsObserver);
		// Interrupting wakes the countdown from its sleep, and the runnable then returns without
		// posting COUNT_OVER.
		if (countThread != null)
			countThread.interrupt();

	}

	@Override
	public boolean onDone(ResponseBean bean) {
		cancelProgressDialog();
		if (super.onDone(bean))
			cancelProgressDialog();
		else if (bean.getRequestKey().equals("801300"))// 获取验证码
		{
			// "801300" is the code request; success only starts the countdown through
			// MSG_SEND_SUCCESS, and this branch still ends by returning false.
			if (bean.isOk()) {
				runCallFunctionInHandler(MSG_SEND_SUCCESS, null);
				cancelProgressDialog();
			} else {
				showMessageDialog(bean.getResponseMsg());
			}
		} else if (bean.getRequestKey().equals("801100"))// 注册
		{
			// "801100" is registration; on success the response is cast to RegisterRespBean to
			// keep its session id before REG_SUCCESS finishes the screen.
			if (bean.isOk()) {
				RegisterRespBean br = (RegisterRespBean) bean;
				IPOSApplication.STORE_BEAN.SESSION_ID = br.getSessionId();
				runCallFunctionInHandler(REG_SUCCESS, null);

			} else {
				showMessageDialog(bean.getResponseMsg());
			}
			return true;
		}
		return false;
	}

	@Override
	public void call(int type, Object[] parm) {
		if (type == UPDATE_COUNT) {
			int i = (Integer) parm[0];
			// The label only shows values 1 to 90, while the grey colour is applied on every
			// update.
			if (i > 0 && i <= 90)
				buttonGetSms.setText(i + " S重新获取");
			buttonGetSms.setTextColor(getResources().getColor(
					Resource.getResourceByName(mColorClass, "mid_grey")));
		} else if (type == COUNT_OVER) {
			buttonGetSms.setEnabled(true);
			buttonGetSms.setText("重新获取");
			buttonGetSms.setTextColor(getResources().getColor(
					Resource.getResourceByName(mColorClass, "blue")));

		} else if (type == MSG_SEND_SUCCESS) {
			// Disabling here and re-enabling only on COUNT_OVER stops the user from requesting
			// another code during the countdown.
			buttonGetSms.setEnabled(false);
			buttonGetSms.setTextColor(getResources().getColor(
					Resource.getResourceByName(mColorClass, "mid_grey")));
			showToastText("成功获取验证码");
			countThread = new Thread(countNumberRunnable);
			countThread.start();
		} else if (type == MSG_GET_SUCCESS) {
			editTextSms.setText((String) parm[0]);
		} else if (type == REG_SUCCESS) {

			// Both stored phone fields take the number that was just registered.
			IPOSApplication.STORE_BEAN.ICCIDMobilePhone = mobileNo;
			IPOSApplication.STORE_BEAN.MobilePhone = mobileNo;
			showRegisterSuccessDialog();

		}
	}

	private void showRegisterSuccessDialog() {
		showToastText("注册成功");
		// Global.CONSTANTS_REQUESTCODE_GOTOINIT is returned to the launching activity as the
		// result code.
		setResult(Global.CONSTANTS_REQUESTCODE_GOTOINIT);
		finish();
	}

	int count = 90;
	private Thread countThread;
	private Runnable countNumberRunnable = new Runnable() {

		@Override
		public void run() {
			count = 90;
			// The pre-decrement makes the first update show 89 and the last show 1: 89 updates
			// about one second apart, then COUNT_OVER.
			while (--count > 0) {
				runCallFunctionInHandler(UPDATE_COUNT, new Object[] { count });
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					return;
				}
			}
			runCallFunctionInHandler(COUNT_OVER, null);
		}
	};

	final void sendGetSmsRequest() {
		// checkLoginWithOutSms returns the string "ok" when the number and payment password pass;
		// any other value is the message shown in the error dialog.
		String result = ValidateUtil.checkLoginWithOutSms(mobileNo, payPwd);
		if ("ok".equals(result)) {
			showToastText("正在下发短信验证码...");
			GetMessageReq bean = new GetMessageReq();
			bean.setMobile(mobileNo);
			bean.setPayPSW(payPwd);
			bean.setUseType("3");
			addProcess(bean);
		} else {
			showErrorDialog(result);
		}
	}

	final void sendRegisterRequest() {
		String msgcode = getTextFromEditText(editTextSms);
		// Same "ok" convention as the code request; anything else is the error text.
		String result = ValidateUtil.checkMsgCode(msgcode);
		if (!result.equals("ok")) {
			showErrorDialog(result);
		} else {
			addProcess(new RegisterReqBean(mobileNo, msgcode, loginPwd, payPwd));
			// The progress dialog is shown after the request is queued; onDone cancels it as its
			// first step.
			showProgressDialog("正在注册,请稍后...");
		}
	}
}
