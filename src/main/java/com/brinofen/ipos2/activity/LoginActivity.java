/*
 * Logs the user in with mobile and password before the payment flow continues. initData fills the
 * mobile from lastLoginMobile and locks it. attemptLogin validates the input with
 * ValidateUtil.checkLogin and sends a PasswordPayRequest. handleResponse maps the "801202" reply:
 * success moves on to LoginInputSmsActivity with the mobile and password, and error "URM20019"
 * offers registration in a dialog. When the screen was opened from payment, Back asks before
 * abandoning, and every resume clears the password field.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.request.PasswordPayRequest;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.BaseResponse;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResourceUtil;
import com.brinofen.ipos2.util.ValidateUtil;

/** 登录界面*/
public class LoginActivity extends BaseActivity {

	Button loginButton;
	private TextView forgotPswText;
	private TextView registerText;
	EditText mobileEdit;
	EditText pswEdit;
	
	private static final int MSG_LOGIN_OK = nextMessageId++;
	private static final int MSG_NEED_REGISTER = nextMessageId++;

	@Override
	public void handleMessage(int what, Object[] o) {
		if (what == MSG_LOGIN_OK) {
			goToSmsVerify();
		} else if (what == MSG_NEED_REGISTER) {
			showRegisterDialog();
                }
	}

	/**登录请求*/
	private void requestLogin(String mobile, String psw) {
		showProgress("登录中，请稍候......");
		PasswordPayRequest request = new PasswordPayRequest();
		request.setMobile(mobile);
		request.setPassword(psw);
		sendRequest(request);
	}

	/**
	 * These hold the last submitted values so goToSmsVerify can pass them on as extras.
	 */
	String mobile;
	String psw;
	/**输入框的格式检查，通过后发起登录*/
	final void attemptLogin() {
		mobile = getInputText(mobileEdit);
		// This is stored before validation, so even rejected input becomes loginMobile.
		// KJInputMsgCodeActivity later compares it with the card's mobile.
		IPOSApplication.instance.loginMobile = mobile;
		psw = getInputText(pswEdit);
		String validateResult = ValidateUtil.checkLogin(mobile, psw);
		// checkLogin returns "ok" for valid input. Any other returned string is shown as the error
		// text.
		if ("ok".equals(validateResult))
			requestLogin(mobile, psw);
		else
			showError(validateResult);
	}

	/**短信验证码页面*/
	private void goToSmsVerify() {
		Intent intent = new Intent(this, LoginInputSmsActivity.class);
		intent.putExtra(Global.EXTRA_LOGIN_MOBILE, mobile);
		intent.putExtra(Global.EXTRA_LOGIN_PSW, psw);
		startActivity(intent);
		// Calling finish() removes the login page, so Back from SMS verification does not return
		// here.
		finish();
	}
	
	/**找回密码页面*/
	final void goToResetPassword() {
		Intent intent = new Intent(this, ResetPasswordsInputSmsActivity.class);
		startActivity(intent);
	}
	
	/**提示去往注册页*/
	private void showRegisterDialog() {
		ConfirmDialog dialog = new ConfirmDialog(this, getResources()
				.getString(ResourceUtil.getResId(getApplication(), "string", "common_tips")), 
				getResources().getString(ResourceUtil.getResId(getApplication(), "string", "login_gotoreg_tips")), 
				new LoginRegisterDialogListener(this), null);
		dialog.show();
	}
	
	/** Go to the register page.*/
	final void goToRegister() {
		Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
		// The registration page receives the current mobile text under "REG_MOBILE".
		intent.putExtra("REG_MOBILE", getInputText(mobileEdit));
		startActivity(intent);
	}

	@Override
	public boolean handleResponse(BaseResponse response) {
		// Progress is dismissed first in every case. The method returns false only when the base
		// class handled the response. Codes other than "801202" are ignored but still return true.
		boolean returnSuc = true;
		dismissProgress();
		if (super.handleResponse(response)) {
			returnSuc = false;
		} else if ("801202".equals(response.getTransCode())) {
			if (response.isSuccess())
				sendMessage(MSG_LOGIN_OK, null);
			else if ("URM20019".equals(response.getErrorCode())) // 需要注册
				sendMessage(MSG_NEED_REGISTER, null);
			else if (response.getMessage() != null && !"".equals(response.getMessage()))
				showAlert(response.getMessage());
			else
				showAlert(getResources().getString(
						ResourceUtil.getResId(getApplication(), "string", "common_request_error_unknow")));
		}
		return returnSuc;
	}
        
    @Override
    protected void initViews() {
		setContentView(ResourceUtil.getResId(getApplication(), "layout", "activity_other_login"));

		loginButton = (Button) findViewById(ResourceUtil.getResId(getApplication(), "id", "login_confrim_btn"));
		mobileEdit = (EditText) findViewById(ResourceUtil.getResId(getApplication(), "id", "login_mobile_edit"));
		pswEdit = (EditText) findViewById(ResourceUtil.getResId(getApplication(), "id", "login_payPSW_edit"));
		forgotPswText = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id", "textViewChangePasswords"));
		registerText = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id", "gotoregister"));
	}

	@Override
	protected void bindListeners() {
		loginButton.setOnClickListener(new LoginClickListener(this));
		
		pswEdit.addTextChangedListener(new LoginPasswordTextWatcher(this));
		forgotPswText.setOnClickListener(new LoginForgotPasswordClickListener(this));
		registerText.setOnClickListener(new LoginRegisterClickListener(this));
	}

	@Override
	protected void initData() {
		// The mobile field is filled from lastLoginMobile and locked, so mobile is read back here
		// before any login attempt.
		loginButton.setEnabled(false);
		mobileEdit.setText(IPOSApplication.instance.lastLoginMobile);// 獲取上一次登陸的帳號
		mobileEdit.setEnabled(false);
		mobile = getInputText(mobileEdit); 
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back is intercepted only when EXTRA_SOURCE equals SOURCE_PAY. Any other launch gets the
		// default Back behaviour.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& getIntent().getStringExtra(Global.EXTRA_SOURCE) != null
				&& Global.SOURCE_PAY.equals(getIntent().getStringExtra(Global.EXTRA_SOURCE))) {
			ConfirmDialog confirmDialog = new ConfirmDialog(this, "提示", "确认放弃支付，并退出?",new LoginExitDialogListener(this),null);
			confirmDialog.show();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The password is cleared on every resume, including a return from the registration or
		// reset-password pages.
		pswEdit.setText("");
	}
	
}
