/*
 * Screen that collects an SMS verification code and submits a payment-password reset. initData
 * reads the intent extras, registers an SMS inbox observer, masks the phone number and requests a
 * code. onDone sorts responses by request key ("801300" for sending the SMS, "801208" for the
 * reset) and passes UI work through runCallFunctionInHandler to call. A successful send enables
 * input and starts a background countdown that drives the resend button. The confirm button builds
 * a ResetPayPswReq from intent data and the typed code.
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
import com.brinofen.ipos2.beans.req.ResetPayPswReq;
import com.brinofen.ipos2.dialog.ExplainInformationDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.SmsObserver;
import com.brinofen.ipos2.util.UEProbAgentUtil;
import com.brinofen.ipos2.util.ValidateUtil;

public class ResetPasswordsInputSMSActivity extends BaseActivity {

	private TextView SmsTips;
	EditText inputSms;
	Button determin;
	private Button getSmsBtn;// 重新获取短信验证码
	private TextView verificationTips_text;// 收不到验证码
	private Button paymentGetsms_return;// 返回
	/**
	 * Countdown value, written only by the background runnable while it ticks.
	 */
	int count = 0;

	private SmsObserver smsObserver;
	String resetType;
	String fromFlag;
	String editNewPSW;
	/**
	 * Takes the current value of the inherited FIRST_VALUE counter and advances it, so this id
	 * follows the ids allocated before it.
	 */
	public static final int MSG_GET_SUCCESS = FIRST_VALUE++;

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass,
				"activity_payment_getsms"));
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

		paymentGetsms_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		getSmsBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UEProbAgentUtil
						.onEvent(ResetPasswordsInputSMSActivity.this,
								"Andr-ips_ResetPWDirectSmsReacquire");
				// Resending uses the same stored phone number as the first request in initData.
				sendGetSmsRequest(IPOSApplication.STORE_BEAN.MobilePhone);
			}
		});

		verificationTips_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UEProbAgentUtil.onEvent(ResetPasswordsInputSMSActivity.this,
						"Andr-ips_ResetPWDirectSmsNoReceive");
				ExplainInformationDialog eid = new ExplainInformationDialog(
						ResetPasswordsInputSMSActivity.this, "收不到验证码", "1、请确认当前手机号是否已停机或停用;\n2、请检查短信是否被安全软件拦截;\n3、请确认手机信号是否良好。");
				eid.show();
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
				// The confirm button is enabled only at exactly six characters: "12345" and
				// "1234567" leave it disabled, "123456" enables it.
				if (s.length() == 6) {
					determin.setEnabled(true);
				} else {
					determin.setEnabled(false);
				}

			}
		});
		determin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String sms = getTextFromEditText(inputSms);
				// checkMsgCode returns "ok" for an acceptable code; any other return value is the
				// text shown to the user.
				String msg = ValidateUtil.checkMsgCode(sms);
				// 验证短信验证码
				if (!"ok".equals(msg)) {
					showToastText(msg);
				} else {
					UEProbAgentUtil.onEvent(
							ResetPasswordsInputSMSActivity.this,
							"Andr-ips_ResetPWDirectSmsSure");
					showProgressDialog("重置中...");
					ResetPayPswReq rpwBean = new ResetPayPswReq();
					rpwBean.setMobileNo(IPOSApplication.STORE_BEAN.MobilePhone);
					rpwBean.setMdftyp(resetType);
					// Extra fields are filled only for the CONSTANTS_RESETTYPE_DER reset type;
					// other types send just the mobile number, the type, the new password and the
					// key.
					if (Global.CONSTANTS_RESETTYPE_DER.equals(resetType)) {
						// 从登录界面忘记密码进入
						if ("INTENT_GOTORESETPWD_FROMLOGIN".equals(fromFlag)) {
							rpwBean.setQues1("");
							rpwBean.setAns1("");
							rpwBean.setSecmbl(getIntent().getStringExtra(""));
							// From the login flow, the code stored in the intent extra is sent as
							// both chkno and mblchkno, and the typed code is not used.
							rpwBean.setChkno(getIntent().getStringExtra(
									Global.INTENT_GOTOCHANGEPWSCONDITION_SMSCODE));
							rpwBean.setMblchkno(getIntent().getStringExtra(
									Global.INTENT_GOTOCHANGEPWSCONDITION_SMSCODE));
						} else if ("INTENT_GOTORESETPWD_FROMPAYPAGE"
								.equals(fromFlag)) { // 从支付界面忘记密码进入
							rpwBean.setQues1("");
							rpwBean.setAns1("");
							rpwBean.setSecmbl(getIntent().getStringExtra(""));
							rpwBean.setChkno("");
							// From the pay page, the typed code goes in mblchkno and chkno is left
							// empty.
							rpwBean.setMblchkno(sms);
						}
					}
					// The new password is the value read from the intent in initData.
					rpwBean.setNewPayPswd(editNewPSW);
					rpwBean.setNewPayKey(IPOSApplication.STORE_BEAN.PUBILC_KEY);
					addProcess(rpwBean);
				}
			}
		});
	}

	@Override
	protected void initData() {
		resetType = getIntent().getStringExtra(
				Global.INTENT_GOTOCHANGEPWS_RESETTYPE);
		fromFlag = getIntent().getExtras().getString(
				"INTENT_GOTORESETPWD_FROMFLAG");
		editNewPSW = getIntent().getStringExtra("INTENT_GOTORESETSMS_NEWPWD");
		// The observer is given MSG_GET_SUCCESS, the id that call uses to put a received code into
		// the input field.
		smsObserver = new SmsObserver(handler, this, CALL_FUNCTION,
				MSG_GET_SUCCESS);
		// Registered here and removed in onDestroy; passing true also matches changes under the
		// inbox URI.
		getContentResolver().registerContentObserver(Global.SMS_INBOX, true,
				smsObserver);
		// Input and confirm start disabled; input is enabled only once MSG_SEND_SUCCESS arrives.
		inputSms.setEnabled(false);
		determin.setEnabled(false);
		determin.setText("确认重置");
		// Assumes a phone number of at least 11 characters, e.g. "13812345678" is shown as
		// "138****5678".
		SmsTips.setText("请填写"
				+ IPOSApplication.STORE_BEAN.MobilePhone.substring(0, 3)
				+ "****"
				+ IPOSApplication.STORE_BEAN.MobilePhone.substring(7, 11)
				+ "收到的验证码");

		sendGetSmsRequest(IPOSApplication.STORE_BEAN.MobilePhone);
	}

	@Override
	public boolean onDone(ResponseBean resp) {
		// SMS-send responses set the result to false; reset responses and failed responses return
		// true.
		boolean result = true;
		cancelProgressDialog();
		if (!resp.isOk()) {
			if (resp.getResponseMsg() != null) {
				showMessageDialog(resp.getResponseMsg());
			}
		} else {
			if (resp.getRequestKey().equals("801208")) {
				runCallFunctionInHandler(RESET_SUCCESS, null);
			} else if (resp.getRequestKey().equals("801300")) {
				// Only response code "000000" counts as a successful send; any other code shows
				// the server message, or a default message if that message is empty.
				if ("000000".equals(resp.getResponseCode())) {
					showToastText("短信验证码已成功下发");
					runCallFunctionInHandler(MSG_SEND_SUCCESS, null);
				} else if (resp.getResponseMsg() != null
						&& !"".equals(resp.getResponseMsg())) {
					showErrorDialog(resp.getResponseMsg());
				} else {
					showErrorDialog("获取短信验证码失败");
				}
				result = false;
			}
		}
		return result;
	}

	@Override
	public void call(int functionId, Object[] params) {
		if (functionId == RESET_SUCCESS) {
			showToastText("重置成功");
			setResult(RESET_SUCCESS);
			finish();
		} else if (functionId == UPDATE_COUNT) {
			// Values from 1 to 90 set text such as "45s重新获取"; the grey colour is applied on every
			// tick regardless.
			Integer countNum = (Integer) params[0];
			if (countNum > 0 && countNum <= 90) {
				getSmsBtn.setText(new StringBuilder(String.valueOf(countNum))
						.append("s重新获取").toString());
			}
			getSmsBtn
					.setTextColor(getResources().getColor(
							Resource.getResourceByName(mColorClass,
									"mid_grey")));
		} else if (functionId == COUNT_OVER) {
			getSmsBtn.setEnabled(true);
			getSmsBtn.setText("重新获取");
			getSmsBtn.setTextColor(getResources().getColor(
					Resource.getResourceByName(mColorClass, "blue")));
		} else if (functionId == MSG_SEND_SUCCESS) {
			// Resend stays disabled until COUNT_OVER re-enables it at the end of the countdown.
			getSmsBtn.setEnabled(false);
			getSmsBtn.setTextColor(getResources().getColor(
					Resource.getResourceByName(mColorClass, "mid_grey")));
			inputSms.setEnabled(true);
			new Thread(runnable).start();
		} else if (functionId == MSG_GET_SUCCESS) {
			inputSms.setText((String) params[0]);
		}
	}

	final void sendGetSmsRequest(String tel) {
		showToastText("正在下发短信验证码...");
		GetMessageReq sReq = new GetMessageReq();
		sReq.setMobile(tel);
		// Every code request sent from this screen uses type "1".
		sReq.setUseType("1");
		addProcess(sReq);
	}

	// 90秒倒计时，每秒刷新一次按钮文字
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// The pre-decrement means the first value shown is 89 and the last is 1: 89 updates
			// about a second apart, then COUNT_OVER. If the activity is destroyed the loop stops
			// early, but COUNT_OVER is still posted.
			count = 90;
			while (--count > 0 && !isDestroyed()) {
				runCallFunctionInHandler(UPDATE_COUNT, new Object[] { count });
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			runCallFunctionInHandler(COUNT_OVER, null);
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the observer registered in initData.
		getContentResolver().unregisterContentObserver(smsObserver);
	};

}
