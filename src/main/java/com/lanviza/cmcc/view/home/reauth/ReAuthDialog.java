/*
 * Shows a modal re-authentication dialog that asks for either a numeric service password or an SMS
 * verification code for the phone number saved in shared preferences, sends it through
 * SdkHttpUtils, and reports the outcome to a DialogListener as a string. A single shared instance
 * from getInstance holds the current dialog, views, listener and mode, and each showDialog call
 * overwrites them. Clicks go through onClick to login, loginSms or getSMS. Requesting an SMS
 * starts a countdown: Timer ticks are posted to a Handler, which updates the button label and
 * re-enables the button when the count ends.
 */
package com.lanviza.cmcc.view.home.reauth;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.mivatix.android.jni.Algo;
import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.mine.userinfo.UserInfoLoginReq;
import com.lanviza.cmcc.beans.mine.userinfo.UserInfoLoginRes;
import com.lanviza.cmcc.beans.mine.userinfo.realname.ForgetPassWordReq;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.lib.tools.MySharedPreferences;
import com.lanviza.sdk.Interface.ModelCallBackInf;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.SdkHttpUtils;
import com.lanviza.sdk.utils.SystemUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The click listener for every button in the dialog layout is this same object, so onClick tells
 * them apart by view id.
 */
public class ReAuthDialog implements View.OnClickListener {
	public static final String ReAuthResult = "ReAuthResult";
	public static final int ReAuthCode = 100;
	static Context mContext;
	private static ReAuthDialog reAuthDialog = null;
	public AlertDialog alertDialog = null;
	private Button dialogCancellBtn = null;
	private Button dialogCommitBtn = null;	
	private TextView forgetPasswordTxt = null;	
	Button getmsgBtn = null;
	private EditText inputEdt = null;
	private TextView tipsTxt = null;	
	private TextView authTipsTxt = null;
	DialogListener listener = null;
	Context context = null;
	private boolean isAuthByPassword = false;
	//获取短信倒计时所需
	private boolean isStarted = false;
	private Timer timer = null;
	private TimerTask task = null;
	/**
	 * Seconds left in the SMS countdown; stopTimer and the final tick reset it to 60 so the next
	 * request starts from the full count.
	 */
	int time = 60;
	/**
	 * Creates the shared instance on first use, using a second null check inside the lock so two
	 * threads cannot both construct it; later calls return the same object.
	 */
	public static ReAuthDialog getInstance() {
		if (reAuthDialog == null) {
			synchronized (ReAuthDialog.class) {
				if (reAuthDialog == null) {
					reAuthDialog = new ReAuthDialog();
				}
			}
		}
		return reAuthDialog;
	}

	/**
	 * 
	 * @param context
	 * @param isAuthByPassword
	 *            ture-显示密码登录界面；false-显示短信验证界面
	 * @param listener
	 */
	public void showDialog(Context context, boolean isAuthByPassword,
			DialogListener listener) {
		this.context = context;
		mContext = context;
		this.listener = listener;
		this.isAuthByPassword = isAuthByPassword;
		// Dismisses a dialog that is still showing before a new one is built, so only the newest
		// dialog stays on screen.
		if (alertDialog != null && alertDialog.isShowing()) {
			dismissDialog();
		}
		alertDialog = new AlertDialog.Builder(context).create();
		// The custom layout is put into the window after show(), so its content replaces the
		// default AlertDialog content; the findViewById lookups below depend on that layout being
		// in place.
		alertDialog.show();
		alertDialog.setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);
		Window window = alertDialog.getWindow();
		window.setContentView(R.layout.rea_auth_item);
		// AlertDialog can set this flag when it has no text field of its own; clearing it lets the
		// EditText in the custom layout bring up the soft keyboard.
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		dialogCancellBtn = (Button) window
				.findViewById(R.id.reauth_cancell_btn);
		dialogCancellBtn.setOnClickListener(this);
		dialogCommitBtn = (Button) window.findViewById(R.id.reauth_commit_btn);
		dialogCommitBtn.setOnClickListener(this);
		forgetPasswordTxt =(TextView)window.findViewById(R.id.reauth_forgetpwd_txt);
		forgetPasswordTxt.setOnClickListener(this);
		getmsgBtn = (Button) window.findViewById(R.id.reauth_getmsg_btn);
		getmsgBtn.setOnClickListener(this);
		inputEdt = (EditText) window.findViewById(R.id.reauth_input_edt);
		inputEdt.requestFocus();
		tipsTxt = (TextView) window.findViewById(R.id.reauth_tips_txt);
		authTipsTxt=(TextView)window.findViewById(R.id.reauth_auth_tips_txt);
		// Password mode takes up to 8 digits and masks them, while SMS mode takes up to 6 digits
		// shown in plain text and also shows the get-code button.
		if (isAuthByPassword) {
			getmsgBtn.setVisibility(View.GONE);
			forgetPasswordTxt.setVisibility(View.VISIBLE);
			tipsTxt.setText(mContext.getResources().getString(
					R.string.reauth_password_tips));
			authTipsTxt.setText(context.getResources().getString(R.string.reauth_authtype_password));
			inputEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
			inputEdt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					8) });
			inputEdt.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
		} else {
			getmsgBtn.setVisibility(View.VISIBLE);
			forgetPasswordTxt.setVisibility(View.GONE);
			tipsTxt
					.setText(mContext.getResources().getString(
							R.string.reauth_sms_tips));
			authTipsTxt.setText(context.getResources().getString(R.string.reauth_authtype_message));
			inputEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
			inputEdt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					6) });
			inputEdt.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
		}
	}

	/**
	 * Any exception from dismiss is ignored. The field is cleared only when the dialog was
	 * showing, so a dialog that is already hidden stays referenced until the next showDialog.
	 */
	public void dismissDialog() {
		try {
			if (alertDialog != null && alertDialog.isShowing()) {
				alertDialog.dismiss();
				alertDialog = null;
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reauth_cancell_btn:
			dismissDialog();
			// The dialog is closed before the listener is told, so the listener sees it already
			// dismissed.
			listener.onResult("cancel");
			break;
		case R.id.reauth_commit_btn:
			// The mode chosen in showDialog decides which request the commit button sends.
			if(isAuthByPassword){
				//密码校验方式
				login();
			}else{
				loginSms();
			}
			break;
		case R.id.reauth_forgetpwd_txt:
			ModuleInterface.getInstance().showToast(context, mContext.getResources().getString(R.string.str11),Toast.LENGTH_LONG);
			break;
		case R.id.reauth_getmsg_btn:
			// The countdown starts before the request is sent; getSMS stops it again only if the
			// HTTP call fails.
			startTimer();
			getSMS();
			break;
		}
	}

	/**
	 * The isStarted guard ignores repeat clicks while a countdown runs, so only one Timer exists
	 * at a time. The task fires at once and then every 1000 ms on the Timer's background thread,
	 * so it only posts a message for the handler to act on.
	 */
	private void startTimer() {
		if (!isStarted) {
			isStarted = true;
			getmsgBtn.setEnabled(false);
			timer = new Timer();
			task = new TimerTask() {

				@Override
				public void run() {
					handler.sendEmptyMessage(0);
				}
			};
			timer.schedule(task, 0, 1000);
		}
	}

	/**
	 * Does nothing unless a countdown is running, which makes the call safe to repeat from both
	 * the handler and the HTTP failure path.
	 */
	final void stopTimer() {
		if (isStarted) {
			isStarted = false;
			getmsgBtn.setEnabled(true);
			time = 60;
			getmsgBtn.setText(mContext.getResources().getString(
					R.string.maincode_getsms));
			if (timer != null && task != null) {
				timer.cancel();
				timer.purge();
				task.cancel();
				task = null;
				timer = null;
			}
		}
	}

	/**
	 * Built with the no-argument constructor, so it runs on the looper of the thread that created
	 * this object, where the button can be changed.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				String content = mContext.getResources().getString(
						R.string.main_getsms_count_down);
				// Worked trace: the first tick sees time 60 and shows 59 in place of "*", then
				// time becomes 59; the tick that sees 2 shows 1. The next tick sees 1 and restores
				// the original label, so the count runs for about 60 seconds.
				if (time > 1) {
					content = content.replace("*", (time - 1) + "");
					time--;
				} else {
					stopTimer();
					content = mContext.getResources().getString(
							R.string.maincode_getsms);
					getmsgBtn.setEnabled(true);
					time = 60;
				}
				getmsgBtn.setText(content);
				break;
			default:
				break;
			}
		}

	};

	/**
	 * The result strings are exactly "success", "faild" and "cancel", spelled this way, and
	 * callers must compare against these spellings.
	 */
	public interface DialogListener {
		/**
		 * @param result
		 *            ："success",成功; "faild",失败; "cancel",取消失败;
		 */
		public void onResult(String result);
	}
	/**
	 * 获取短信验证码
	 */
	private void getSMS() {
		SharedPreferences spf = MySharedPreferences
				.getInformationInstance(context);
		// When no phone number is saved, an empty string is sent as the cell number.
		String loginName = spf.getString("phone_number", "");

		ForgetPassWordReq req = new ForgetPassWordReq();
		req.setCellNum(loginName);
		SdkHttpUtils.getInstance().requestData(context, "60002", req, "",
				new ModelCallBackInf() {

					@Override
					public void onHttpSuccess(ResponseBean bean) {
						// If the return code does not match, the server's description is shown as
						// a toast; the countdown keeps running in that case.
						if (!"000000".equals(bean.getRetCode())) {
							ModuleInterface.getInstance().showToast(context,
									bean.getRetDesc(), Toast.LENGTH_LONG);
						}

					}

					@Override
					public void onHttpFailure(String errorCode,
							String errorMessage) {
						stopTimer();
						ModuleInterface.getInstance().showToast(context,
								DefaultData.getHttpCode().get("220"),
								Toast.LENGTH_LONG);
					}
				});
	}

	/**
	 * 服务密码登录
	 */
	private void login() {
		SharedPreferences spf = MySharedPreferences
				.getInformationInstance(context);
		final String loginName = spf.getString("phone_number", "");
		// If loginVerified rejects the number or input, no request is sent and the dialog stays
		// open.
		if (SystemUtils.loginVerified(context, loginName, inputEdt.getText()
				.toString())) {
			final UserInfoLoginReq req = new UserInfoLoginReq();
			String psw = inputEdt.getText().toString();
			Algo alg = new Algo();
			req.setCellNum(loginName);
			// The typed password is not put in the request directly; only the value returned by
			// Algo.getEncryptstr is sent.
			req.setCcPasswd(alg.getEncryptstr(psw).getValue());
			req.setSendSmsFlag("0");
			SdkHttpUtils.getInstance().requestData(context, ".60001", req, "",
					new ModelCallBackInf() {

						@Override
						public void onHttpSuccess(ResponseBean bean) {
							if ("000000".equals(bean.getRetCode())) {
								UserInfoLoginRes res = JSON.parseObject(bean
										.getRspBody(), UserInfoLoginRes.class);
								// 登录成功后记录用户名
								SharedPreferences spf = MySharedPreferences
										.getInformationInstance(context);
								// The user name is written with commit(), which saves
								// synchronously, before AppConfig.getUserInfo is called and the
								// listener is told of success.
								spf.edit().putString("user_name", res.getUserName()).commit();
								AppConfig.getUserInfo(context);
								listener.onResult("success");
								dismissDialog();
							}else{
								// On a failed login the dialog stays open so the user can try
								// again, and the server's description appears in a separate
								// dialog.
								listener.onResult("faild");
								ModuleInterface.getInstance().showDialog(
										context,
										bean.getRetDesc(),
										null,
										context.getResources().getString(
												R.string.report_commit_btn),
										null);
							}
						}

						@Override
						public void onHttpFailure(String errorCode,
								String errorMessage) {
							listener.onResult("faild");
							ModuleInterface.getInstance().showDialog(
									context,
									DefaultData.getHttpCode().get(
											"220"),
									null,
									context.getResources().getString(R.string.report_commit_btn),
									null);
						}
					});
		}
	}

	/**
	 * 短信登录验证
	 */
	private void loginSms() {
		SharedPreferences spf = MySharedPreferences
				.getInformationInstance(context);
		final String loginName = spf.getString("phone_number", "");

		if (SystemUtils.smsLoginVerified(context, loginName, inputEdt.getText()
				.toString())) {
			// Unlike the password path, the SMS code is sent exactly as typed.
			String psw = inputEdt.getText().toString();
			UserInfoLoginReq req = new UserInfoLoginReq();

			req.setCellNum(loginName);
			req.setVerifyCode(psw);
			req.setSendSmsFlag("0");

			SdkHttpUtils.getInstance().requestData(context, ".60003", req, "",
					new ModelCallBackInf() {

						@Override
						public void onHttpSuccess(ResponseBean bean) {
							if ("000000".equals(bean.getRetCode())) {
								// Here the dialog is dismissed before the listener is called, the
								// reverse of the order used in login.
								dismissDialog();
								listener.onResult("success");
							}else{
								listener.onResult("faild");
								ModuleInterface.getInstance().showDialog(
										context,
										bean.getRetDesc(),
										null,
										context.getResources().getString(
												R.string.report_commit_btn),
										null);
							}
						}

						@Override
						public void onHttpFailure(String errorCode,
								String errorMessage) {
							// On a network failure the dialog stays open and a fixed message
							// looked up in DefaultData's HTTP code table is shown instead of the
							// server's text.
							listener.onResult("faild");
							ModuleInterface.getInstance().showDialog(
									context,
									DefaultData.getHttpCode().get(
											"220"),
									null,
									context.getResources().getString(R.string.report_commit_btn),
									null);
						}
					});
		}

	}
}
