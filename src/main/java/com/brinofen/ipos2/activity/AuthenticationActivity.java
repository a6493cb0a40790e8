/*
 * Runs a security-authentication step after a payment. On entry it asks the server for
 * authentication phone numbers and caches them in Global. The authenticate button builds one SMS
 * body from the stored VERSION, MAC, IMEI and IMSI. It picks a destination number from the SIM
 * operator, or from the user's choice when that lookup gives null, sends every part and then waits
 * ten seconds before opening the result screen. The "later" button and the back key record a
 * "0000" result built from the intent's payment details and exit. Server replies reach onDone by
 * request key, and UI actions go through runCallFunctionInHandler to call(), with shared state in
 * IPOSApplication.STORE_BEAN and Global.
 */
package com.brinofen.ipos2.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.GetAuthenticaTelReq;
import com.brinofen.ipos2.beans.req.InitReqBean;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.resp.GetAuthenticaTelResp;
import com.brinofen.ipos2.beans.resp.InitRespbean;
import com.brinofen.ipos2.beans.resp.LoginRespBean;
import com.brinofen.ipos2.beans.resp.ResetPreCheckResp;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.util.UEProbAgentUtil;

import java.util.List;

/**
 * 安全认证界面
 */
public class AuthenticationActivity extends BaseActivity {
	private TextView textUseOtherAccount;
	private TextView textRegister;
	private Button buttonAuth;
	private Button back;
	private Button buttonCanel;
	// 支付成功后生成的支付成功结果页面需要的信息通过意图传递的变量
	private String callBackUrl;
	/**
	 * orderAmt, payDate and payTime are read from the incoming intent in initData and passed on
	 * unchanged, either to the result screen or into the ResultBean.
	 */
	private String orderAmt;
	private String payDate;
	private String payTime;
	// 跳转到支付页面
	private static final int AUTH_GOTO_PAYMENTACTIVITY = FIRST_VALUE++;
	// 跳转到支付页面
	private static final int AUTH_GOTO_PAYMENTPAGE = FIRST_VALUE++;
	// 跳转到添加银行卡页面
	private static final int AUTH_GOTO_BANDBANKLIST = FIRST_VALUE++;
	// 登录错误提示弹框
	private static final int AUTH_LOGIN_ERROR_REMOTE = FIRST_VALUE++;
	// 去登录弹框
	private static final int AUTH_LOGIN_ERROR_GOTOCHOOSEPAYMENT = FIRST_VALUE++;
	// 去重置密码页面
	private static final int AUTH_INIT_PASSRESETPASSWORDS = FIRST_VALUE++;
	// 登录错误
	private static final int AUTH_LOGIN_FAILD = FIRST_VALUE++;
	// 去注册页面
	private static final int AUTH_GOTO_REGISTER = FIRST_VALUE++;
	// 去选择支付渠道页面
	private static final int AUTH_GOTO_PAYMENTCHOOSE = FIRST_VALUE++;
	// 无法注册提示弹框
	private static final int AUTH_CANNOTREG_DIALOG = FIRST_VALUE++;
	// 返回支付结果
	static final int AUTH_GOTO_RESULT = FIRST_VALUE++;
	// 手机号
	private String mblNoStr;
	// 短信
	SmsManager sms;
	// 用于获取SIM卡运营商
	TelephonyManager telephonyManager;
	// 短信
	List<String> messages;
	/**
	 * 安全认证等待子线程运行(弹出进度框，等待后跳转到认证结果页面)
	 */
	Runnable waitAuthRunnable = new Runnable() {
		// 等待10秒后跳转到认证结果页面
		public void run() {
			// Runs on the worker thread started after sending. It shows the progress dialog and
			// then blocks this thread for 10000 ms before the result screen opens.
			showProgressDialog(getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_sendmessage")));
			
			try {
				Thread.sleep(10000);
				
			} catch (InterruptedException e) {
				// An interrupted wait opens the result screen with isAuth false.
				gotoAuthenticationResultActivity(false);
			}
			// The success flag is fixed here; no reply to the SMS is read before it is reported.
			gotoAuthenticationResultActivity(true);
		}
	};
	@Override
	protected void findViews() {
		// Layout and view ids are looked up by their string names through Resource, so each name
		// used here must match a resource name exactly.
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_authentication"));
		textUseOtherAccount = (TextView) findViewById(Resource.getResourceByName(mIdClass, "authentication_use_other_btn"));
		textRegister = (TextView) findViewById(Resource.getResourceByName(mIdClass, "authentication_register_btn"));
		buttonAuth = (Button) findViewById(Resource.getResourceByName(mIdClass, "authentication_btn"));
		back = (Button) findViewById(Resource.getResourceByName(mIdClass, "authentication_return"));
		buttonCanel = (Button) findViewById(Resource.getResourceByName(mIdClass, "authentication_canel_btn"));
	}
	@Override
	protected void addAction() {
		// 稍后认证：直接返回支付结果
		buttonCanel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Records a tracking event, then takes the same AUTH_GOTO_RESULT path as the back
				// key.
				UEProbAgentUtil.onEvent(AuthenticationActivity.this, "Andr-ips_PaySafetyCertificationLater");
				runCallFunctionInHandler(AUTH_GOTO_RESULT, null);
			}
		});
		textRegister.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens RegisterActivity and finishes this screen, so returning from registration
				// does not come back here.
				Intent intent=new Intent(AuthenticationActivity.this,RegisterActivity.class);
				startActivity(intent);
				finish();
			}
		});
		buttonAuth.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				UEProbAgentUtil.onEvent(AuthenticationActivity.this, "Andr-ips_PaySafetyCertification");
				// The SMS and telephony services are fetched again on every click.
				sms = SmsManager.getDefault();
				telephonyManager = (TelephonyManager) AuthenticationActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
				// With a blank MAC no SMS is sent: the authentication flag is cleared and the user
				// goes straight to payment choice.
				if(StreamsUtils.isStrNotBlank(IPOSApplication.STORE_BEAN.MAC)) // 已获取MAC
				{
					try {
						// divideMessage splits the body into parts that each fit one SMS. The body
						// is four fields, each followed by a comma, e.g. "V,M,I,S,".
						messages = sms.divideMessage(IPOSApplication.STORE_BEAN.VERSION + ","//短信内容固定格式
								+ IPOSApplication.STORE_BEAN.MAC + "," + IPOSApplication.STORE_BEAN.IMEI + "," + IPOSApplication.STORE_BEAN.IMSI + ",");
						// 获取运营商对应的认证号码
						String authNum = Global.getAuthNumber(telephonyManager.getSimOperator());
						// 如果有取到认证号码
						if (authNum != null) {
							for (String text : messages) {
								// Each part is sent separately with no sent or delivery intents,
								// so a failure shows up only as an exception thrown here.
								sms.sendTextMessage(authNum, null, text, null, null);
							}
							// The wait runs on its own thread so the click handler returns at
							// once.
							new Thread(waitAuthRunnable).start();
						} else {
							// 获取运营商失败，提示选择运营商
							AlertDialog.Builder choiceNumberManual = new AlertDialog.Builder(AuthenticationActivity.this);
							choiceNumberManual.setTitle(getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_chooseoperator")));
							choiceNumberManual.setItems(new String[] { 
									getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_cmcc")),
									getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_unicom")),
									getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_telecom")) 
								}, new DialogInterface.OnClickListener() {
								// 按所选运营商发送认证短信
								public void onClick(DialogInterface dialog, int which) {
									// which is the index of the three labels in the order listed.
									// Only 0, 1 and 2 map to a code passed to
									// Global.getAuthNumber; any other index leaves the number
									// null.
									String authNum = null;
									if (which == 0) {
										authNum = Global.getAuthNumber("46000");

									} else if (which == 1) {
										authNum = Global.getAuthNumber("46001");

									} else if (which == 2) {
										authNum = Global.getAuthNumber("46003");
									}
									// A null number for the chosen item sends nothing and shows no
									// message.
									if (authNum != null) {
										try {
											// Reuses the parts already split into the messages
											// field before the dialog was shown.
											for (String text : messages) {
												sms.sendTextMessage(authNum, null, text, null, null);
											}
											new Thread(waitAuthRunnable).start();
										} catch (Exception e) {
											e.printStackTrace();
											showMessageDialog(getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_sendsmsfail")));
										}
									}
								}
							});
							choiceNumberManual.show();
						}
					} catch (Exception e) {
						// Any exception from splitting, the operator lookup or sending lands here
						// and shows the send-failure dialog.
						e.printStackTrace();
						showMessageDialog(getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_sendsmsfail")));
					}
				} else {
					// No SMS is attempted on this path, so the flag stays false.
					IPOSApplication.STORE_BEAN.isAuthentication = false;
					gotoPaymentChooseActivity();
				}
			}
		});
	}
	
	@Override
	protected void initData() {
		// A missing extra reads as null and is passed on as null.
		payDate = getIntent().getStringExtra("payDate");
		payTime = getIntent().getStringExtra("payTime");
		orderAmt = getIntent().getStringExtra("orderAmt");
		callBackUrl = getIntent().getStringExtra(Global.INTENT_GOTOMINIPAYMENTSUCCESS_URL);
		// The flag starts false on each entry. Among the shown paths, only the "801204" response
		// sets it true.
		IPOSApplication.STORE_BEAN.isAuthentication = false;
		// The dialog is closed at the top of onDone when the reply arrives.
		showProgressDialog("加载中，请稍候...");
		// The reply comes back to onDone under request key "701001".
		addProcess(new GetAuthenticaTelReq());
	}
	@Override
	public void call(int mode, Object[] args) {
		if (mode == AUTH_GOTO_REGISTER) {
			gotoRegisterActivity();
		} else if (mode == AUTH_GOTO_PAYMENTCHOOSE) {
			gotoPaymentChooseActivity();
		} else if (mode == AUTH_LOGIN_ERROR_REMOTE) {
			showRemoteMerLoginErrorDialog();
		} else if (mode == AUTH_LOGIN_FAILD) {
			// args[0] must be a String. A null message falls back to the generic unknown-error
			// text.
			String msg = (String) args[0];
			if (msg == null) {
				msg = getResources().getString(Resource.getResourceByName(mStringClass, "common_request_error_unknow"));
			}
			showLoginErrorDialog(msg);
		} else if (mode == AUTH_GOTO_PAYMENTPAGE) {
			gotoPaymentPage();
		} else if (mode == AUTH_GOTO_PAYMENTACTIVITY) {
			// Passes zero balance and coupon amounts and the order's transaction amount parsed as
			// an Integer. A non-numeric amount would throw NumberFormatException.
			gotoKJAddCardInputPwdActivity(0, 0, "0", Integer.valueOf(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()));
		} else if (mode == AUTH_INIT_PASSRESETPASSWORDS) {
			gotoResetPasswordsPage();
		} else if (mode == AUTH_CANNOTREG_DIALOG) {
			showCannotRegDialog();
		} else if (mode == AUTH_LOGIN_ERROR_GOTOCHOOSEPAYMENT) {
			showGotoLoginDialog();
		} else if (mode == AUTH_GOTO_BANDBANKLIST) {
			gotoKJBankListActivity(0, 0, "0", Integer.valueOf(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()));
		} else if (mode == AUTH_GOTO_RESULT) {
			// 返回支付成功结果
			ResultManager.getInstance().setResult(new ResultBean("0000").setCallbackUrl(callBackUrl).setOrdAmt(orderAmt).setUsrPayDt(payDate).setUsrPayTm(payTime));
			Global.debug("支付结果返回成功");
			// 退出
			Global.exit();
		}
	}
	@Override
	public boolean onKeyDown(int key, KeyEvent event) {
		// Back does the same as "authenticate later": it records a success result and exits
		// instead of closing only this screen.
		if (key == KeyEvent.KEYCODE_BACK) {
			runCallFunctionInHandler(AUTH_GOTO_RESULT, null);
			return true;
		}
		return super.onKeyDown(key, event);
	}
	/**
	 * 显示放弃安全认证对话框
	 */
	private void showGiveupDialog() {
		ConfirmDialog giveupDialog = new ConfirmDialog(this, getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_prompt")), "确认放弃安全认证？", new View.OnClickListener() {
			public void onClick(View v) {
				// 结束本次交易
				ResultManager.getInstance().setResult(new ResultBean("2001"));
				finish();
				Global.exit();
			}
		}, null);
		giveupDialog.show();

	}
	@Override
	public boolean onDone(ResponseBean obj) {
		// The progress dialog is closed before any other handling, for every response.
		cancelProgressDialog();
		// When the base class handles the response, this method returns false and skips the key
		// checks below.
		if (super.onDone(obj)) {
			return false;
		}
		// Responses are dispatched by request key; returning true marks the response as handled
		// here.
		if (obj.getRequestKey().equals("701001")) {// 获取手机号
			if (obj.isOk()) {
				GetAuthenticaTelResp getAuthenticaTelResp = (GetAuthenticaTelResp) obj;
				// Caches the whole response string and the three per-operator numbers in Global
				// statics.
				Global.getAuthenticaTel = getAuthenticaTelResp.toString();
				Global.TELECOM = getAuthenticaTelResp.getTELECOM();
				Global.UNICOM = getAuthenticaTelResp.getUNICOM();
				Global.CMCC = getAuthenticaTelResp.getCMCC();
			} else {
				// On failure the numbers are only logged as missing, and the Global fields keep
				// whatever they held before.
				Global.debug(getResources().getString(Resource.getResourceByName(mStringClass, "flashactivity_smsnumfail")));
			}
			return true;
		} else if (obj.getRequestKey().equals("700000")) {
			if (obj.isOk()) {
				initSuccessMethod((InitRespbean) obj);
			} else {
				// A failed init clears the stored phone and the authentication flag, then goes to
				// payment choice.
				IPOSApplication.STORE_BEAN.ICCIDMobilePhone = "";
				IPOSApplication.STORE_BEAN.isAuthentication = false;
				runCallFunctionInHandler(AUTH_GOTO_PAYMENTCHOOSE, null);
			}
			return true;
		}
		// 检测vas是否需要修改密码
		else if (obj.getRequestKey().equals("801204")) {
			if (obj.isOk()) {
				ResetPreCheckResp loginRespBean = (ResetPreCheckResp) obj;
				// Only "Y" leads to the reset page. Any other value, including null, counts as no
				// reset needed.
				if ("Y".equals(loginRespBean.getSetFlg())) {// 修改密码
					runCallFunctionInHandler(AUTH_INIT_PASSRESETPASSWORDS, null);
				} else {// 不修改密码
					IPOSApplication.STORE_BEAN.isAuthentication = true;
					IPOSApplication.STORE_BEAN.ICCIDMobilePhone = mblNoStr;
					sendLoginRequest();
				}
				// 检测失败
			} else {
				// A failed check is handled the same way as "no reset needed": the flag is set,
				// the phone is stored and login proceeds.
				IPOSApplication.STORE_BEAN.isAuthentication = true;
				IPOSApplication.STORE_BEAN.ICCIDMobilePhone = mblNoStr;
				sendLoginRequest();
			}
		} else if (obj.getRequestKey().equals("801200")) {
			if (obj.isOk()) {
				loginSuccessMethod((LoginRespBean) obj);
			} else {
				// 商户登录错误
				if (Global.CONSTANTS_LOGIN_ERROR_REMOTE.equals(obj.getResponseCode())) {
					runCallFunctionInHandler(AUTH_LOGIN_ERROR_REMOTE, null);
				} else if (Global.CONSTANTS_LOGIN_ERROR_WRONGNUMBER.equals(obj
						.getResponseCode())) {
					runCallFunctionInHandler(AUTH_LOGIN_ERROR_GOTOCHOOSEPAYMENT, null);
				} else {
					// The server message may be null; call() replaces null with a default text.
					runCallFunctionInHandler(AUTH_LOGIN_FAILD, new Object[] { obj.getResponseMsg() });
				}
			}
			return true;
		}
		return false;
	}
	// 修改密码
	private void gotoResetPasswordsPage() {

	}
	// 跳转到注册页面
	private void gotoRegisterActivity() {
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	// 商户登录错误提示
	private void showRemoteMerLoginErrorDialog() {
		
	}
	// 去登录提示
	private void showGotoLoginDialog() {
		
	}
	private void gotoLoginPage() {

	}
	// 无法注册提示
	private void showCannotRegDialog() {
		
	}
	
	// 登录失败提示
	private void showLoginErrorDialog(String message) {

	}
	/**
	 * 跳转到支付页面
	 */
	private void gotoPaymentPage() {
		
	}
	// 跳转到支付页面
	private void gotoPaymentActivity() {

	}
	/**
	 * 调回去支付方式选择页面
	 */
	final void gotoPaymentChooseActivity() {
	
	}

	/**
	 * 跳转到添加银行卡页面
	 * @param accAmt
	 * @param couponAmt
	 * @param withdrawAmt
	 * @param moneyNeedToAdd
	 */
	private void gotoKJBankListActivity(int accAmt, int couponAmt, String withdrawAmt,int moneyNeedToAdd) {
		// Opens KJAddBankCardActivity with a PayOrderReqBean extra and finishes this screen. This
		// variant also marks the target as one that cannot return.
		Intent intentKQBankCardPayMent = new Intent(AuthenticationActivity.this, KJAddBankCardActivity.class);
		PayOrderReqBean payOrderReqBean = new PayOrderReqBean();
		payOrderReqBean.setMoneyUseAccount(accAmt);
		// 余额
		payOrderReqBean.setACCNYAMT(TextUtils.getMoneyAsStr(accAmt));
		payOrderReqBean.setMoneyUseTickets(couponAmt);
		payOrderReqBean.setFUNDAMT(TextUtils.getMoneyAsStr(withdrawAmt));
		
		// The amount still to pay travels through the shared STORE_BEAN, not the intent.
		IPOSApplication.STORE_BEAN.moneyNeedToAdd = moneyNeedToAdd;
		intentKQBankCardPayMent.putExtra("payOrderReqBean", payOrderReqBean);
		intentKQBankCardPayMent.putExtra("fromPage", "CONSTANTS_CANNOT_RETURN");
		
		AuthenticationActivity.this.startActivity(intentKQBankCardPayMent);
		finish();

	}
	/**
	 * Opens the same activity with the same bean as gotoKJBankListActivity but without the
	 * "fromPage" extra.
	 */
	private void gotoKJAddCardInputPwdActivity(int accAmt, int couponAmt, String withdrawAmt,int moneyNeedToAdd) {
		// 启动支付页面。
		Intent intentKQBankCardPayMent = new Intent(AuthenticationActivity.this, KJAddBankCardActivity.class);
		PayOrderReqBean payOrderReqBean = new PayOrderReqBean();
		payOrderReqBean.setMoneyUseAccount(accAmt);
		// 余额
		payOrderReqBean.setACCNYAMT(TextUtils.getMoneyAsStr(accAmt));
		payOrderReqBean.setFUNDAMT(TextUtils.getMoneyAsStr(withdrawAmt));
		payOrderReqBean.setMoneyUseTickets(couponAmt);
		
		IPOSApplication.STORE_BEAN.moneyNeedToAdd = moneyNeedToAdd;
		intentKQBankCardPayMent.putExtra("payOrderReqBean", payOrderReqBean);
		
		AuthenticationActivity.this.startActivity(intentKQBankCardPayMent);
		finish();
	}
	// 转到安全认证结果界面
	final void gotoAuthenticationResultActivity(boolean isAuth) {
		// Forwards the four payment extras plus auFlag, which AuthenticationResultActivity reads
		// to choose the success or failure view.
		Intent intent = new Intent(this, AuthenticationResultActivity.class);
		intent.putExtra(Global.INTENT_GOTOMINIPAYMENTSUCCESS_URL, callBackUrl);
		intent.putExtra("payDate", payDate);
		intent.putExtra("payTime", payTime);
		intent.putExtra("orderAmt",orderAmt);
		intent.putExtra("auFlag", isAuth);
		this.startActivity(intent);
		finish();
	}
	/**
	 * 初始化完成后执行的方法
	 */
	private void initSuccessMethod(final InitRespbean bResponseBean) {
		
	}
	// 登录成功会回调该方法
	private void loginSuccessMethod(final LoginRespBean loginRespBean) { 
		
	}
	private void sendLoginRequest() {
		
	}
	private void sendPasswordsResetPreCheckRequest() {
		
	}
	private void sendInitRequest() {
		InitReqBean initReqBean = new InitReqBean();
		// Both branches set the order number. Only the MERC and SWT order types also send the
		// session id.
		initReqBean.setOrderType(IPOSApplication.STORE_BEAN.orderBean.getOrderType());
		// The constant-first equals keeps a null order type from throwing; such an order takes the
		// else branch.
		if (Global.CONSTANTS_ORDERTYPE_MERC.equals(IPOSApplication.STORE_BEAN.orderBean
				.getOrderType()) || Global.CONSTANTS_ORDERTYPE_SWT.equals(IPOSApplication.STORE_BEAN.orderBean
						.getOrderType())) {
			initReqBean.setOrdNo(IPOSApplication.STORE_BEAN.orderBean.getCmpayOrderId());
			initReqBean.setOrderSession(IPOSApplication.STORE_BEAN.orderBean.getOrderSessionId());
		} else {
			initReqBean.setOrdNo(IPOSApplication.STORE_BEAN.orderBean.getCmpayOrderId());
		}
		addProcess(initReqBean);
	}
}
