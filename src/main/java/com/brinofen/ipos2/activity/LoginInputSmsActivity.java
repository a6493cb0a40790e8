/*
 * Drives SMS-code login. On opening it reads the phone number and session token from the launching
 * intent, shows the number and requests an SMS code. A successful send starts a countdown thread
 * whose tick and finish messages come back through handleMessage to relabel and re-enable the
 * resend button. Server replies reach handleResponse and are routed by function code: a successful
 * login saves the login info and starts payment, while a successful bank-info reply saves bank
 * data and starts an order query. Error codes for a non-local user or a phone mismatch post
 * messages that open confirm dialogs.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.request.LoginRequest;
import com.brinofen.ipos2.beans.request.OrderQueryRequest;
import com.brinofen.ipos2.beans.request.SendSmsRequest;
import com.brinofen.ipos2.beans.response.BankInfoResponse;
import com.brinofen.ipos2.beans.response.LoginResponse;
import com.brinofen.ipos2.beans.response.SmsResponse;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.dialog.ConfirmDialog2;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.BaseResponse;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResourceUtil;

public class LoginInputSmsActivity extends BaseActivity {
    	
	/**
	 * Each constant takes the next value of the inherited message counter when the class loads, so
	 * the three ids differ from one another; handleMessage compares against them.
	 */
	private static final int MSG_SHOW_FOREIGN_USER_DIALOG = messageCounter++;
	private static final int MSG_START_PAYMENT = messageCounter++;
	private static final int MSG_SHOW_MISMATCH_DIALOG = messageCounter++;
	
	
	private TextView phoneNoView;
	EditText smsCodeInput;
	private Button getSmsCodeButton;
	Button submitButton;

	int pendingSeconds;
	private String phoneNo;
	private String sessionToken;
    
	/**
	 * One task object serves every countdown: handleMessage starts it on a new thread each time an
	 * SMS-sent message arrives.
	 */
	private Runnable countdownTask = new SmsCountdownTask(this);
	

	private View.OnClickListener buttonClickListener = new SmsButtonClickListener(this);

	
	@Override
	protected void initData() {
		
		// Both extras are read once here and reused by later requests: the phone number for
		// sending SMS and for appData after bank info, the token for the SMS and login requests.
		final Intent intent = this.getIntent();
		this.phoneNo = intent.getStringExtra(Global.EXTRA_MOBILE_NO);
		this.sessionToken = intent.getStringExtra(Global.EXTRA_SESSION_TOKEN);
		
		this.phoneNoView.setText("手机号码：" + this.phoneNo);
		
		
		this.submitButton.setEnabled(false);
		
		// 首先发送短信验证码
		sendSmsCode();
	}


	@Override
    protected void initViews() {
        
        setContentView(ResourceUtil.getResId(getApplication(), "layout", "activity_login_inputsms"));
        
        phoneNoView = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id", "textViewPhoneNo"));
        smsCodeInput = (EditText) findViewById(ResourceUtil.getResId(getApplication(), "id", "editTextSmsCode"));
        getSmsCodeButton = (Button) findViewById(ResourceUtil.getResId(getApplication(), "id", "buttonGetSmsCode"));
        submitButton = (Button) findViewById(ResourceUtil.getResId(getApplication(), "id", "buttonSubmit"));
    }
	

/**
     * 提供消息处理的方法，此方法用于完成对UI的操作，参数的传递
     * 
     * @param what
     *            消息类型
     * @param obj
     *            回传数据
     */
    @Override
	public void handleMessage(int what, Object[] obj) {
		
		// Ticks only update the label for 1 to 180 seconds; for example 60 gives "60 秒后重新获取",
		// while 0 or any value above 180 leaves the text unchanged.
		if (what == BaseActivity.MSG_COUNTDOWN_TICK) {
			
			int seconds = (Integer)obj[0];
			if(seconds > 0 && seconds <= 180) {
				this.getSmsCodeButton.setText(String.valueOf(seconds) + " 秒后重新获取");
			}
			
		} else if(what == BaseActivity.MSG_COUNTDOWN_FINISH) {
			
			// Re-enables the button that the SMS-sent branch disabled, so the user can request a
			// new code.
			this.getSmsCodeButton.setEnabled(true);
			this.getSmsCodeButton.setText("重新获取短信验证码");
			
		} else if(what == BaseActivity.MSG_SMS_SENT) {
	        	
			// Disabling the button before the countdown starts stops another send while the timer
			// runs; a new thread is started for each send.
			this.getSmsCodeButton.setEnabled(false);
			new Thread(this.countdownTask).start();
	        	
		} else if (what == MSG_SHOW_FOREIGN_USER_DIALOG) {
			
			showForeignUserDialog();
			
		} else if (what == MSG_START_PAYMENT) {
			
			// Payment is opened with a from-action marking SMS login, and finish removes this
			// screen so back does not return to it.
			final Intent intent = new Intent(this, PaymentActivity.class); 
            String fromAction = Global.EXTRA_FROM_ACTION;
            intent.putExtra(fromAction, Global.FROM_SMS_LOGIN);
          
            startActivity(intent);
            finish();
            
		} else if (what == MSG_SHOW_MISMATCH_DIALOG) {
			
			showMismatchDialog();
			
		}
	}

    
    private void showMismatchDialog() {
    	
    	new ConfirmDialog2(this, 
    			this.getResources().getString(ResourceUtil.getResId(getApplication(), "string", "common_tips")),
    			"您当前绑定的手机号和订单下单的手机号不一致，请重新登录", 
    			new MobileMismatchDialogListener(this))
    	.show();
    }
	

    @Override
	public boolean handleResponse(BaseResponse response) {
		
		// When the base handler returns true, only the progress dialog is hidden and false is
		// returned, skipping every function-code branch below.
		if(super.handleResponse(response)) {
			hideProgressDialog();
			return false;
		}
		
		// Replies with this code are cast to SmsResponse. "000000" shows a toast and posts the
		// SMS-sent message; otherwise the server message is shown, or a fixed text when it is null
		// or empty. No progress dialog is hidden because sendSmsCode shows only a toast.
		if(response.getFunctionCode().equals("801300")) {
			
			SmsResponse result = (SmsResponse)response;
			
			if(result.getResponseCode().equals("000000")) {
				showToast("短信验证码已成功下发！");
				postMessage(BaseActivity.MSG_SMS_SENT, null);
			}
			else if(result.getResponseMessage() == null || "".equals(result.getResponseMessage())) {
				showErrorDialog("获取短信验证码失败！");
			}
			else {
				showErrorDialog(result.getResponseMessage());
			}
			
			return false;
		}
		
		
		// Bank-info replies: success saves the data and queries the order. The two special error
		// codes are posted as messages so their dialogs open through handleMessage. Any other
		// error shows the reply's error tip, or its response message when the tip is null.
		if(response.getFunctionCode().equals("801200")) {
			hideProgressDialog();
			if (response.getResponseCode().equals("000000")) {
				
	    		handleBankInfoResponse((BankInfoResponse)response);
			}
			else if (Global.ERRCODE_NON_LOCAL_USER.equals(response.getResponseCode())) {
				postMessage(MSG_SHOW_FOREIGN_USER_DIALOG, null);
			}
			else if (Global.ERRCODE_MOBILE_MISMATCH.equals(response.getResponseCode())) {
				postMessage(MSG_SHOW_MISMATCH_DIALOG, null);
			}
			else {
				
				final BankInfoResponse bankInfoResponse = (BankInfoResponse)response;
				
				if(bankInfoResponse.getErrorTip() != null) {
					showErrorDialog(bankInfoResponse.getErrorTip());
				}
				else {
					showErrorDialog(response.getResponseMessage()); 
				} 
			}
			
			return true;
		}
		
		
		// Login replies use isSuccess instead of comparing the response code; a failure with an
		// empty message falls back to the common unknown-error string.
		if(response.getFunctionCode().equals("700000")) {
			
			hideProgressDialog();
			
			if(response.isSuccess()) {
				handleLoginResponse((LoginResponse)response);
			}
			else {
				if(response.getResponseMessage() == null || "".equals(response.getResponseMessage())) {
					showErrorDialog(this.getResources().getString(ResourceUtil.getResId(getApplication(), "string", "common_request_error_unknow")));
				}
				else {
					showErrorDialog(response.getResponseMessage());
				}
			}
			
			return true;
		}
		
		// Function codes matched by none of the branches also return true.
		return true;
	}
	
	
	private void handleLoginResponse(LoginResponse response) {
		
		IPOSApplication.saveLoginInfo(response);
        // Only an auth status of exactly "1" marks the user authenticated; any other value,
        // including null, sets the flag to false, so an earlier true is never kept.
        if("1".equals(IPOSApplication.appData.userInfo.getAuthStatus())) {
            IPOSApplication.appData.authenticated = true;
        }
        else {
            IPOSApplication.appData.authenticated = false;
        }
        
        postMessage(MSG_START_PAYMENT, null);
	}
	
	
	private void handleBankInfoResponse(BankInfoResponse response) {
		
		IPOSApplication.saveBankInfo(response);
        // The number from the launching intent, not one from the reply, becomes the shared mobile
        // number that the payment choice screen displays.
        IPOSApplication.appData.mobileNo = this.phoneNo;
		
		// 查询订单信息
	    queryOrderInfo();
	}
	

	/**
	 * Opens the login screen and finishes this one so it leaves the back stack.
	 */
	final void gotoLoginActivity() {
		
		final Intent intent = new Intent(this, LoginActivity.class);
    	startActivity(intent);
		finish();
	}


    /**
     * Sends the phone number and session token from the intent. Only a toast is shown, so no
     * progress dialog is open while waiting.
     */
    final void sendSmsCode() {
        
    	showToast("正在下发短信验证码...");
    	
        final SendSmsRequest request = new SendSmsRequest();
        request.setMobileNo(this.phoneNo);
        request.setSessionToken(this.sessionToken);
        request.setSmsType("9");
        sendRequest(request);
    }
    
    /**
     * Sends the entered code with the session token only; the phone number is not part of the
     * login request. The progress dialog stays up until a reply is handled.
     */
    final void login(String smsValidCode) {
    	
		showProgressDialog("正在登录，请稍后...");
		
		final LoginRequest request = new LoginRequest();
		request.setSmsCode(smsValidCode);
		request.setSessionToken(this.sessionToken);

		sendRequest(request);
    }

    /**
     * Reads the order type from shared appData. For the three extra order types the order extra is
     * sent along with the order number; every other type sends only the order number.
     */
    private void queryOrderInfo() {
        
    	showProgressDialog("正在查询订单信息，请稍后...");
		
        final OrderQueryRequest request = new OrderQueryRequest();
        request.setOrderType(IPOSApplication.appData.orderInfo.getOrderType());
        
        if(Global.ORDER_TYPE_EXTRA_FIRST.equals(IPOSApplication.appData.orderInfo.getOrderType()) || Global.ORDER_TYPE_EXTRA_SECOND.equals(IPOSApplication.appData.orderInfo.getOrderType()) || Global.ORDER_TYPE_EXTRA_THIRD.equals(IPOSApplication.appData.orderInfo.getOrderType())) {
            request.setOrderNo(IPOSApplication.appData.orderInfo.getOrderNo());
            request.setOrderExtra(IPOSApplication.appData.orderInfo.getOrderExtra());
        } else {
            request.setOrderNo(IPOSApplication.appData.orderInfo.getOrderNo());
        }
        sendRequest(request);
    }   


	private void showForeignUserDialog() {
		
		// The confirm and cancel listeners are both built with this activity, matching the
		// message's choice between another account and giving up payment.
		new ConfirmDialog(this, 
				this.getResources().getString(ResourceUtil.getResId(getApplication(), "string", "common_tips")),
				"本地远程商户不允许外省用户消费，点击确定使用其他帐号完成付款，点击取消放弃支付", 
    			new NonLocalUserConfirmListener(this),
    			new NonLocalUserCancelListener(this))
    	.show();
	}

    	
	@Override
	protected void bindListeners() {
		
		// A single listener object handles clicks on both buttons.
		this.getSmsCodeButton.setOnClickListener(this.buttonClickListener);
		this.submitButton.setOnClickListener(this.buttonClickListener);
		this.smsCodeInput.addTextChangedListener(new SmsCodeTextWatcher(this));
	}
    	
}
