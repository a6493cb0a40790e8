/*
 * Shows a full-screen popup login form that signs a user in with a phone number plus either a
 * service password or an SMS verification code. initPage binds every view by resource name and
 * installs the listeners. The text watchers keep isLogin in step with the inputs, and a click on
 * the login button runs dealLoginClick, which hands off to login or loginSms. Those send an
 * encrypted request through SdkHttpUtils; on a success code, saveUserInformation writes the
 * account data to shared preferences and the window dismisses itself. The flags isloginsms,
 * isAutoLogin, isLogin and isLogining are shared by all these callbacks, and handler drives both
 * the SMS countdown and the history list.
 */
package com.lanviza.sdk.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.mivatix.android.jni.Algo;
import com.mivatix.android.jni.RsaInfo;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.mine.userinfo.ForgetPassWordRes;
import com.lanviza.cmcc.beans.mine.userinfo.UserInfoLoginReq;
import com.lanviza.cmcc.beans.mine.userinfo.UserInfoLoginRes;
import com.lanviza.cmcc.beans.mine.userinfo.realname.ForgetPassWordReq;
import com.lanviza.lib.tools.Des3Utils;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.view.MyProgressBar;
import com.lanviza.sdk.Interface.ModelCallBackInf;
import com.lanviza.sdk.beans.HistroyPhoneNumber;
import com.lanviza.sdk.beans.HistroyPhoneNumberList;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.util.MessageCatalog;
import com.lanviza.sdk.util.ResourceUtils;
import com.lanviza.sdk.utils.AndroidUtils;
import com.lanviza.sdk.utils.SdkHttpUtils;
import com.lanviza.sdk.utils.StatisticsUtils;
import com.lanviza.sdk.utils.SystemUtils;
import com.lanviza.sdk.utils.WebtrendsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 登录弹出框
 */
public class UserLoginWindow extends PopupWindow implements
		GestureDetector.OnGestureListener {

	/**
	 * Used for every resource lookup, preference read, system service and intent in this window.
	 */
	final Context mContext;
	/**
	 * Together with a stored "auto_login" of true, lets initPage fill in the saved phone number
	 * and the decoded stored password.
	 */
	private final boolean isNeedPass;
	/**
	 * When true, initPage prefills the phone field from the stored "phone_number" preference.
	 */
	private final boolean isNeedTel;
	/**
	 * Called from this popup's own dismiss listener, so it hears every dismissal, including the
	 * one after a successful login; it has to be non-null.
	 */
	final OnLoginWindowDismissListener dismissListener;
	/**
	 * Root of the inflated "login_tab" layout; every other view is looked up inside it.
	 */
	private final RelativeLayout vPopupWindow;

	RelativeLayout userSmsRelLayout;
	RelativeLayout userPasswordRelLayout;

	Button smsPassWordBtn;
	Button forgetPasswordBtn;
	Button autologinBtn;
	Button checksmsBtn;
	EditText userPhonenoEdt;
	ImageView phoneNoClearImg;
	EditText userPasswordEdt;
	EditText userSmspasswordEdt;
	ImageView passwordClearImg;
	ListView listInputHistroy;

	private ImageButton loginClose;
	private RelativeLayout loginTabRel;
	RelativeLayout loginHiddenLayout;
	private LinearLayout loginPageLayout;

	/**
	 * Starts as the stored "auto_login" value. The auto-login button toggles it, and turning it on
	 * needs the confirmation dialog. After a password login, saveUserInformation stores it and
	 * uses it to decide whether the password is kept.
	 */
	public boolean isAutoLogin = false;
	/**
	 * True while the SMS-code form is shown; it selects the field dealLoginClick reads and the
	 * watcher allowed to change the login button.
	 */
	public boolean isloginsms = false;
	/**
	 * Message code the countdown TimerTask posts; it has to match case 0 of handler, which
	 * advances the countdown.
	 */
	private final int EXE_TIMER = 0;

	/**
	 * Created in the constructor after initPage has attached listener, which works because
	 * listener only reads this field once a touch arrives.
	 */
	final GestureDetector gestureDetector;
	/**
	 * Attached to loginTabRel at the end of initPage; it forwards raw touches to the detector,
	 * whose callbacks this class implements.
	 */
	View.OnTouchListener listener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return gestureDetector.onTouchEvent(event);
		}
	};

	/**
	 * isNeedPass and isNeedTel control the prefilling from preferences, and lis receives every
	 * dismissal. The Handler fields are created without a Looper argument while this object is
	 * built, so construction has to happen on a thread with a Looper, normally the UI thread.
	 */
	public UserLoginWindow(Context context, boolean isNeedPass,
			boolean isNeedTel, OnLoginWindowDismissListener lis) {

		super(context);
		this.mContext = context;
		this.isNeedPass = isNeedPass;
		this.isNeedTel = isNeedTel;
		this.dismissListener = lis;
		// Field initializers such as handler, dialogClickListener and BUSINESSSUCCESS have already
		// run at this point, even though they are declared further down, so initPage and its
		// listeners can use them.
		vPopupWindow = (RelativeLayout) LayoutInflater.from(mContext).inflate(
				ResourceUtils.getResourceId(mContext, "layout", "login_tab"),
				null);
		// Binds views, reads saved state and wires listeners on the inflated tree before it
		// becomes the content view.
		initPage();
		this.setContentView(vPopupWindow);
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(displayMetrics);
		// The popup takes the full display width and the height left below the status bar; for
		// example, a 1920-pixel display with a 60-pixel status bar gives a height of 1860.
		int w = wm.getDefaultDisplay().getWidth();
		int h = wm.getDefaultDisplay().getHeight()
				- AndroidUtils.getStatusBarHeight(mContext);
		// Devices whose model name starts with "M0" get a further 100 pixels taken off, e.g. 1860
		// becomes 1760.
		if(Build.MODEL.startsWith("M0")){
			h = wm.getDefaultDisplay().getHeight()
					- AndroidUtils.getStatusBarHeight(mContext)-100;
		}
		this.setWidth(w);
		this.setHeight(h);
		// A non-null background lets PopupWindow react to outside touches and the back key on
		// older platform versions.
		this.setBackgroundDrawable(new BitmapDrawable());

		// Focusable so the text fields inside the popup can receive keyboard input.
		this.setFocusable(true);
		gestureDetector = new GestureDetector(this);

		// Forwards each dismissal, whatever caused it, to the listener given to the constructor.
		this.setOnDismissListener(new OnDismissListener() {
			public void onDismiss() {
				dismissListener.onDismiss();
			}
		});
	}

	/**
	 * Resolves every view by resource name through ResourceUtils, restores saved phone and
	 * password, and installs all listeners. The login button starts inactive and becomes usable
	 * only when changLoginBtn(true) runs from a watcher or from the auto-login prefill.
	 */
	private void initPage() {
		loginTabRel = (RelativeLayout) vPopupWindow
				.findViewById(ResourceUtils.getResourceId(mContext, "id",
						"login_tab_rel"));
		smsPassWordBtn = (Button) vPopupWindow.findViewById(ResourceUtils
				.getResourceId(mContext, "id", "sms_passwrod_btn"));
		userSmsRelLayout = (RelativeLayout) vPopupWindow
				.findViewById(ResourceUtils.getResourceId(mContext, "id",
						"user_sms_rel_layout"));
		userPasswordRelLayout = (RelativeLayout) vPopupWindow
				.findViewById(ResourceUtils.getResourceId(mContext, "id",
						"user_password_rel_layout"));
		loginPageLayout = (LinearLayout) vPopupWindow
				.findViewById(ResourceUtils.getResourceId(mContext, "id",
						"login_page_layout"));
		loginHiddenLayout = (RelativeLayout) vPopupWindow
				.findViewById(ResourceUtils.getResourceId(mContext, "id",
						"login_hidden_layout"));
		forgetPasswordBtn = (Button) vPopupWindow
				.findViewById(ResourceUtils.getResourceId(mContext, "id",
						"forget_password_btn"));
		autologinBtn = (Button) vPopupWindow.findViewById(ResourceUtils
				.getResourceId(mContext, "id", "autologin_btn"));
		checksmsBtn = (Button) vPopupWindow.findViewById(ResourceUtils
				.getResourceId(mContext, "id", "checksms_btn"));
		userPhonenoEdt = (EditText) vPopupWindow.findViewById(ResourceUtils
				.getResourceId(mContext, "id", "user_phoneno_edt"));
		userSmspasswordEdt = (EditText) vPopupWindow.findViewById(ResourceUtils
				.getResourceId(mContext, "id", "user_smspassword_edt"));
		phoneNoClearImg = (ImageView) vPopupWindow.findViewById(ResourceUtils
				.getResourceId(mContext, "id", "phoneNo_clear_img"));
		userPasswordEdt = (EditText) vPopupWindow.findViewById(ResourceUtils
				.getResourceId(mContext, "id", "user_password_edt"));
		passwordClearImg = (ImageView) vPopupWindow.findViewById(ResourceUtils
				.getResourceId(mContext, "id", "password_clear_img"));
		listInputHistroy = (ListView) vPopupWindow
				.findViewById(ResourceUtils.getResourceId(mContext, "id",
						"list_input_histroy"));

		loginBtn = (TextView) vPopupWindow.findViewById(ResourceUtils
				.getResourceId(mContext, "id", "login_btn"));
		loginBtnLay = (RelativeLayout) vPopupWindow.findViewById(ResourceUtils
				.getResourceId(mContext, "id", "login_btn_lay"));
		loginProgress = (MyProgressBar) vPopupWindow.findViewById(ResourceUtils
				.getResourceId(mContext, "id", "progress"));
		loginClose = (ImageButton) vPopupWindow.findViewById(ResourceUtils
				.getResourceId(mContext, "id", "login_close"));
		// Read before the prefill below, which depends on it.
		this.isAutoLogin = SharedDbUitls.getInstance(mContext).getPreBoolean(
				"auto_login");

		// Inactive look to match isLogin, which is still false, so clicks are ignored until the
		// inputs pass the checks.
		loginBtnLay.setBackgroundResource(ResourceUtils.getResourceId(mContext,
				"drawable", "button_white_noclick_bg"));
		loginBtn.setTextColor(mContext.getResources().getColor(
				ResourceUtils.getResourceId(mContext, "color", "logintext_bg")));

		// setText fires the phone watcher, which recomputes the button state from the current
		// field contents.
		if (isNeedTel) {
			userPhoneNum = SharedDbUitls.getInstance(mContext).getPreString(
					"phone_number");
			userPhonenoEdt.setText(userPhoneNum);
		}

		// The stored password is decoded with Des3Utils, and the button is then forced on even if
		// the restored values would not pass the watchers' length checks.
		if (isAutoLogin && isNeedPass) {
			userPhoneNum = SharedDbUitls.getInstance(mContext).getPreString(
					"phone_number");
			userPassWord = SharedDbUitls.getInstance(mContext).getPreString(
					"user_password");
			userPhonenoEdt.setText(userPhoneNum);
			userPasswordEdt.setText(Des3Utils.decode(userPassWord,
					"DES3_KEY_PLACEHOLDER_24B"));
			changLoginBtn(true);
			Drawable pxsdkdrawable = mContext.getResources().getDrawable(
					ResourceUtils.getResourceId(mContext, "drawable",
							"login_autologin_selected"));
			autologinBtn.setCompoundDrawablesWithIntrinsicBounds(pxsdkdrawable,
					null, null, null);

		}
		// Tapping the background hides the keyboard and shows loginHiddenLayout.
		loginTabRel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				closeKeyboard();
			}
		});

		// isLogining is cleared before closing, so the window can be closed even while a login
		// request is still running.
		loginClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				closeKeyboard();
				isLogining = false;
				if (!isLogining) {
					dismissLoginPopupWindow();
				}

			}

		});
		// Switching off applies at once; switching on applies only when the user presses the right
		// button of the confirmation dialog, and the left button leaves it off.
		autologinBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (isAutoLogin) {
					Drawable pxsdkdrawable = mContext
							.getResources()
							.getDrawable(
									ResourceUtils.getResourceId(mContext,
											"drawable",
											"login_autologin_unselected"));
					autologinBtn
							.setCompoundDrawablesWithIntrinsicBounds(
									pxsdkdrawable, null, null, null);
					isAutoLogin = false;
				} else {
					ModuleInterface
							.getInstance()
							.showDialog(
									mContext,
									mContext.getResources().getString(
											ResourceUtils.getResourceId(
													mContext, "string",
													"autologin")),
									mContext.getResources()
											.getString(
													ResourceUtils
															.getResourceId(
																	mContext,
																	"string",
																	"dialog_cancel")),
									mContext.getResources()
											.getString(
													ResourceUtils
															.getResourceId(
																	mContext,
																	"string",
																	"dialog_ok")),
									new SDKDialogClickListener() {
										@Override
										public void leftButtonClick(String str) {
										}

										@Override
										public void rightButtonClick(String str) {
											Drawable pxsdkdrawable = mContext
													.getResources()
													.getDrawable(
															ResourceUtils
																	.getResourceId(
																			mContext,
																			"drawable",
																			"login_autologin_selected"));
											autologinBtn
													.setCompoundDrawablesWithIntrinsicBounds(
															pxsdkdrawable, null,
															null, null);
											isAutoLogin = true;
										}
									});
				}

			}

		});
		// The button's own label holds the mode. While it reads "短信验证码登录" (SMS code login), a
		// click shows the SMS form and relabels it "服务密码登录" (service password login); a click on
		// the other label goes back. Changing or translating these strings changes which branch
		// runs.
		smsPassWordBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if ("短信验证码登录".equals(smsPassWordBtn.getText())) {
					isloginsms = true;
					userSmsRelLayout.setVisibility(View.VISIBLE);
					userPasswordRelLayout.setVisibility(View.GONE);
					forgetPasswordBtn.setVisibility(View.GONE);
					autologinBtn.setVisibility(View.GONE);
					smsPassWordBtn.setText("服务密码登录");
					// Re-checks the button for the newly shown field: an 11-character number with
					// a 4-character code leaves it inactive, with 6 or more characters it becomes
					// active.
					if (userPhonenoEdt.getText().length() == 11
							&& userSmspasswordEdt.getText().length() >= 6) {
						changLoginBtn(true);
					} else {
						changLoginBtn(false);
					}
				} else {
					isloginsms = false;
					userSmsRelLayout.setVisibility(View.GONE);
					userPasswordRelLayout.setVisibility(View.VISIBLE);
					forgetPasswordBtn.setVisibility(View.VISIBLE);
					autologinBtn.setVisibility(View.VISIBLE);
					smsPassWordBtn.setText("短信验证码登录");
					if (userPhonenoEdt.getText().length() == 11
							&& userPasswordEdt.getText().length() >= 6) {
						changLoginBtn(true);
					} else {
						changLoginBtn(false);
					}
				}
			}

		});
		// In SMS mode, asks the server (request "30022") how the password for the typed number can
		// be recovered; in password mode, goes straight to the dialog that offers a phone call.
		forgetPasswordBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				// The number is checked by SystemUtils.loginVerified_phone before any request; if
				// the check fails, nothing is sent.
				if(isloginsms){
					if (SystemUtils.loginVerified_phone(mContext,
							userPhonenoEdt.getText().toString())) {
						ForgetPassWordReq forgetPassWordReq = new ForgetPassWordReq();
						forgetPassWordReq.setCellNum(userPhonenoEdt.getText()
								.toString());
						SdkHttpUtils.getInstance().requestData(
								mContext,
								"30022",
								forgetPassWordReq, "",
								new ModelCallBackInf() {
									@Override
									public void onHttpSuccess(ResponseBean responseBean) {
										String retCode = responseBean
												.getRetCode();
										// Success needs a non-null retCode equal to
										// BUSINESSSUCCESS.
										if (retCode != null
												&& BUSINESSSUCCESS
														.equals(retCode)
												&& responseBean != null) {
											isAutoLogin = true;
											// Kept in the field so that dialogClickListener can
											// later read the send number and text when the user
											// chooses to send.
											forgetPassWordRes = JSON
													.parseObject(
															responseBean
																	.getRspBody(),
															ForgetPassWordRes.class);
											// Only a flag of exactly "T" leads to the send-SMS
											// dialog; a null body, a null or empty flag, or any
											// other flag falls back to the call dialog.
											if (forgetPassWordRes != null
													&& forgetPassWordRes
															.getFlag() != null
													&& !""
															.equals(forgetPassWordRes
																	.getFlag())
													&& "T".equals(forgetPassWordRes
															.getFlag())) {
												String tipsContent = forgetPassWordRes
														.getTipsContent();
												// A missing or empty tip text is replaced by the
												// "MSG5011" message from MessageCatalog.
												if (tipsContent == null
														|| ""
																.equals(tipsContent)) {
													tipsContent = MessageCatalog
															.getAccountMessages()
															.get("MSG5011");
												}
												// The "forget_password_send" tag makes the right
												// button compose an SMS through dialogClickListener.
												ModuleInterface
														.getInstance()
														.showDialog(
																mContext,

																tipsContent,
																mContext.getResources()
																		.getString(
																				ResourceUtils
																						.getResourceId(
																								mContext,
																								"string",
																								"dialog_cancel")),
																mContext.getResources()
																		.getString(
																				ResourceUtils
																						.getResourceId(
																								mContext,
																								"string",
																								"common_send")),
																dialogClickListener,
																"forget_password_send",
																false, null);
											} else {
												// Tagged "forget_password", so the right button
												// starts a call through dialogClickListener.
												ModuleInterface
														.getInstance()
														.showDialog(
																mContext,

																MessageCatalog
																		.getAccountMessages()
																		.get("MSG5011"),
																mContext.getResources()
																		.getString(
																				ResourceUtils
																						.getResourceId(
																								mContext,
																								"string",
																								"dialog_cancel")),
																mContext.getResources()
																		.getString(
																				ResourceUtils
																						.getResourceId(
																								mContext,
																								"string",
																								"common_call")),
																dialogClickListener,
																"forget_password",
																false, null);
											}
										} else {
											// A failed business code clears auto-login and also
											// shows the call dialog.
											isAutoLogin = false;
											ModuleInterface
													.getInstance()
													.showDialog(
															mContext,

															MessageCatalog
																	.getAccountMessages()
																	.get("MSG5011"),
															mContext.getResources()
																	.getString(
																			ResourceUtils
																					.getResourceId(
																							mContext,
																							"string",
																							"dialog_cancel")),
															mContext.getResources()
																	.getString(
																			ResourceUtils
																					.getResourceId(
																							mContext,
																							"string",
																							"common_call")),
															dialogClickListener,
															"forget_password",
															false, null);
										}

									}

									// A transport failure hides the progress view and clears
									// auto-login without showing a dialog.
									@Override
									public void onHttpFailure(String errorCode,
											String errorDesc) {
										setLoginProgress(View.GONE);
										isAutoLogin = false;
									}
								});
					}
				}else{
					// Password mode shows the call dialog without contacting the server.
					ModuleInterface.getInstance().showDialog(
							mContext,
							MessageCatalog.getAccountMessages().get("MSG5011"),
							mContext.getResources()
									.getString(
											ResourceUtils.getResourceId(
													mContext, "string",
													"dialog_cancel")),
							mContext.getResources()
									.getString(
											ResourceUtils.getResourceId(
													mContext, "string",
													"common_call")),
							dialogClickListener, "forget_password", false,
							null);
				}
				

			}
		});
		userPhonenoEdt.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			// Shows the clear icon only for a non-empty, enabled field and hides the history list
			// while typing. The button becomes active only for exactly 11 trimmed characters here
			// plus at least 6 characters in the field of the current mode.
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() > 0 && userPhonenoEdt.isEnabled()) {
					phoneNoClearImg.setVisibility(View.VISIBLE);
					listInputHistroy.setVisibility(View.GONE);
				} else {
					phoneNoClearImg.setVisibility(View.GONE);
				}
				// Any edit to the number hides the password field's clear icon.
				passwordClearImg.setVisibility(View.GONE);

				if (isloginsms) {
					if (s.toString().trim().length() == 11
							&& userSmspasswordEdt.getText().length() >= 6) {
						changLoginBtn(true);
					} else {
						changLoginBtn(false);
					}
				} else {
					if (s.toString().trim().length() == 11
							&& userPasswordEdt.getText().length() >= 6) {
						changLoginBtn(true);
					} else {
						changLoginBtn(false);
					}
				}
			}
		});

		/**
		 * password输入框监听事件
		 */
		userPasswordEdt.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			// In SMS mode the password text does not affect the login button; only the clear icons
			// change.
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() > 0) {
					passwordClearImg.setVisibility(View.VISIBLE);
				} else {
					passwordClearImg.setVisibility(View.GONE);
				}
				phoneNoClearImg.setVisibility(View.GONE);

				// Same rule as the phone watcher from the password side: at least 6 trimmed
				// characters and an 11-character phone field.
				if (!isloginsms) {
					if (s.toString().trim().length() >= 6
							&& userPhonenoEdt.getText().length() == 11) {
						changLoginBtn(true);
					} else {
						changLoginBtn(false);
					}
				}

			}
		});
		/**
		 * smspassword输入框监听事件
		 */
		userSmspasswordEdt.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			// Shares passwordClearImg with the password field; in SMS mode it applies the same
			// 6-and-11 rule to the code.
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() > 0) {
					passwordClearImg.setVisibility(View.VISIBLE);
				} else {
					passwordClearImg.setVisibility(View.GONE);
				}
				phoneNoClearImg.setVisibility(View.GONE);

				if (isloginsms) {
					if (s.toString().trim().length() >= 6
							&& userPhonenoEdt.getText().length() == 11) {
						changLoginBtn(true);
					} else {
						changLoginBtn(false);
					}
				}
			}
		});
		/** 设置电话号码输入框焦点改变监听 */
		userPhonenoEdt.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean flag) {
				// Any focus change hides loginHiddenLayout; gaining focus may show the phone clear
				// icon, and losing it hides the history list.
				loginHiddenLayout.setVisibility(View.GONE);
				if (flag) {
					if (userPhonenoEdt.getText().length() > 0
							&& userPhonenoEdt.isEnabled()) {
						phoneNoClearImg.setVisibility(View.VISIBLE);
					}
					passwordClearImg.setVisibility(View.GONE);
				} else {
					listInputHistroy.setVisibility(View.GONE);
				}

			}
		});
		userPasswordEdt.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean flag) {
				// Focus on the password field always hides the history list and loginHiddenLayout.
				loginHiddenLayout.setVisibility(View.GONE);
				listInputHistroy.setVisibility(View.GONE);
				if (flag) {
					if (userPasswordEdt.getText().length() > 0) {
						passwordClearImg.setVisibility(View.VISIBLE);
					}
					phoneNoClearImg.setVisibility(View.GONE);
				}
			}
		});
		phoneNoClearImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Clearing the number also clears the password and sets isAutoLogin to false. A
				// later password login then stores auto-login as off and an empty "user_password".
				userPhonenoEdt.setText("");
				userPasswordEdt.setText("");
				phoneNoClearImg.setVisibility(View.GONE);
				passwordClearImg.setVisibility(View.GONE);
				isAutoLogin = false;
			}
		});
		passwordClearImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Clears only the password field; the phone number stays.
				userPasswordEdt.setText("");
				passwordClearImg.setVisibility(View.GONE);
			}

		});

		// Switches to SMS mode and, once the number passes SystemUtils.loginVerified_phone, starts
		// the countdown and requests a code (request "60002"). The countdown is stopped early only
		// when the request fails at the transport level.
		checksmsBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				isloginsms = true;
				if (SystemUtils.loginVerified_phone(mContext, userPhonenoEdt
						.getText().toString())) {

					ForgetPassWordReq forgetPassWordReq = new ForgetPassWordReq();
					forgetPassWordReq.setCellNum(userPhonenoEdt.getText()
							.toString());
					startTimer();
					SdkHttpUtils.getInstance().requestData(mContext,
							"60002",
							forgetPassWordReq, "", new ModelCallBackInf() {
						@Override
						public void onHttpSuccess(
								ResponseBean responseBean) {
							String retCode = responseBean
									.getRetCode();
							// A success code needs nothing further; any other code shows the
							// server's description as a long toast while the countdown keeps
							// running.
							if (retCode != null
									&& BUSINESSSUCCESS
											.equals(retCode)) {
							} else {
								ModuleInterface.getInstance()
										.showToast(
												mContext,
												responseBean
														.getRetDesc(),
												Toast.LENGTH_LONG);
							}
						}

						@Override
						public void onHttpFailure(String errorCode,
								String errorDesc) {
							// Stopping the countdown re-enables the button at once, so the user
							// can ask again.
							setLoginProgress(View.GONE);
							stopTimer();
							ModuleInterface.getInstance().showToast(mContext,
									"网络异常,请稍后再试!", Toast.LENGTH_LONG);
						}
					});
				}

			}
		});

		// Both flags guard the click: isLogin means the inputs passed the watcher checks, and
		// isLogining blocks a second request while one is running.
		loginBtnLay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!isLogining && isLogin) {
					dealLoginClick();
				}
			}
		});
		listInputHistroy.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				// Reads the number from the row's phoneno_txt view; setting it runs the phone
				// watcher, which updates the button and hides the list.
				TextView t = (TextView) arg1.findViewById(ResourceUtils
						.getResourceId(mContext, "id", "phoneno_txt"));
				String phonenoStr = t.getText().toString();
				userPhonenoEdt.setText(phonenoStr);
				listInputHistroy.setVisibility(View.GONE);
			}
		});
		userPhonenoEdt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each click posts message 1, which runs histroryinit on handler and toggles the
				// history list.
				handler.sendEmptyMessage(1);
			}
		});
		// Touches on the background reach the gesture detector through listener.
		loginTabRel.setOnTouchListener(listener);
	}

	/**
	 * Seconds left on the SMS countdown; handler counts it down, and it goes back to 60 when the
	 * countdown ends or is stopped.
	 */
	int time = 60;
	/**
	 * Incremented by loginTimerHandler for each message whose what is 0.
	 */
	int loginTimes = 1;
	/**
	 * Only what 0 has a case; any other code passes through the switch without effect.
	 */
	Handler loginTimerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (loginTimes > 5) {
				}
				loginTimes++;
				break;
			}
		}
	};

	/**
	 * Sets isLogin, which the login button's click listener requires, and switches between the
	 * active style (button_white_bg, blue text) and the inactive one. No other code writes
	 * isLogin.
	 */
	final void changLoginBtn(boolean flag) {
		if (flag) {
			this.isLogin = true;
			loginBtnLay.setBackgroundResource(ResourceUtils.getResourceId(
					mContext, "drawable", "button_white_bg"));
			loginBtn.setTextColor(mContext.getResources().getColor(
					ResourceUtils
							.getResourceId(mContext, "color", "text_color_blue")));
		} else {
			this.isLogin = false;
			loginBtnLay.setBackgroundResource(ResourceUtils.getResourceId(
					mContext, "drawable", "button_white_noclick_bg"));
			loginBtn.setTextColor(mContext.getResources().getColor(
					ResourceUtils
							.getResourceId(mContext, "color", "logintext_bg")));
		}
	}

	/**
	 * 登录
	 */
	final void dealLoginClick() {
		// Reads the number and the secret from the form now shown, and sets isLogining before
		// dispatch so repeated clicks are ignored. loginSms and login clear it again when the
		// SystemUtils check, the encryption or the request fails.
		userPhoneNum = userPhonenoEdt.getText().toString();
		isLogining = true;
		if (isloginsms) {
			userPassWord = userSmspasswordEdt.getText().toString();
			loginSms(mContext, userPhoneNum, userPassWord);
		} else {
			userPassWord = userPasswordEdt.getText().toString();
			login(mContext, userPhoneNum, userPassWord);
		}
	}

	/**
	 * 短信验证码登录
	 * 
	 * @param context
	 * @param telphoneNo
	 * @param userPassWord
	 */
	private void loginSms(Context context, String telphoneNo,
			String userPassWord) {
		// Empty fields get the shake animation and stop the attempt before any check. Otherwise
		// SystemUtils.smsLoginVerified checks the pair, the progress view appears, the keyboard
		// closes, the number is encrypted with Algo, and request "60003" is sent with the code.
		boolean isError = false;
		Animation shake = AnimationUtils.loadAnimation(context,
				ResourceUtils.getResourceId(context, "anim", "anim_text_shake"));
		if ((telphoneNo == null) || (telphoneNo.length() == 0)) {
			userPhonenoEdt.setAnimation(shake);
			isError = true;
		}
		if ((userPassWord == null) || (userPassWord.length() == 0)) {
			userSmspasswordEdt.setAnimation(shake);
			isError = true;
		}
		if (!isError) {
			if (!SystemUtils.smsLoginVerified(context, telphoneNo, userPassWord)) {
				isLogining = false;
			} else {
				this.setLoginProgress(View.VISIBLE);
				closeKeyboard();
				UserInfoLoginReq userInfoLoginReq = new UserInfoLoginReq();
				Algo jni = new Algo();
				
				
				RsaInfo rsaPhoneNo = jni.getEncryptstr(telphoneNo);
				// A null result or a non-zero retCode from the encryption ends the attempt without
				// a message: isLogining is cleared and the progress view is hidden.
				if (rsaPhoneNo == null || rsaPhoneNo.getRetCode() != 0) {
					isLogining = false;
					setLoginProgress(View.GONE);
					
				} else if (rsaPhoneNo.getRetCode() == 0) {
					userInfoLoginReq.setCellNum(rsaPhoneNo.getValue());
					userInfoLoginReq.setVerifyCode(userPassWord);
					// "loginMsgWarn" counts as true when never set and then becomes sendSmsFlag
					// "1"; false gives "0".
					boolean b = SharedDbUitls.getInstance(context)
							.getPreBoolean("loginMsgWarn", true);
					if (b) {
						userInfoLoginReq.setSendSmsFlag("1");
					} else {
						userInfoLoginReq.setSendSmsFlag("0");
					}
					// Records a click event for the SMS login before the request goes out.
					WebtrendsUtils.getInstance(context).onButtonClick(
							"/common_libs/UserLoginWindow", "短信密码登录",
							"ZF10005", "ZF1000500", "ZF10005", "短信密码登录",
							"click");
					SdkHttpUtils.getInstance().requestData(
							context,
							"60003",
							userInfoLoginReq, "", new ModelCallBackInf() {
								@Override
								public void onHttpSuccess(
										ResponseBean responseBean) {
									String retCode = responseBean.getRetCode();
									// Success needs a non-null retCode equal to BUSINESSSUCCESS
									// and a body that parses into a UserInfoLoginRes.
									if (retCode != null
											&& BUSINESSSUCCESS.equals(retCode)) {
										UserInfoLoginRes userInfoLoginRes = JSON
												.parseObject(
														responseBean
																.getRspBody(),
														UserInfoLoginRes.class);
										if (userInfoLoginRes != null) {
											// Saves the account data under the "sms" type before
											// the window closes, so the dismiss listener already
											// sees the new preferences.
											saveUserInformation("sms",
													userInfoLoginRes);
											if (context != null) {
												setFocusable(false);
												dismissLoginPopupWindow();
											}
										} else {
											isLogining = false;
											// 8 is the value of View.GONE, so this hides the
											// progress view.
											setLoginProgress(8);
											ModuleInterface
													.getInstance()
													.showDialog(
															context,
															responseBean
																	.getRetDesc(),
															null,
															context.getResources()
																	.getString(
																			ResourceUtils
																					.getResourceId(
																							context,
																							"string",
																							"dialog_know")),
															dialogClickListener,
															"", false, null);
										}
									} else {
										// A non-success code shows the server's description in a
										// dialog whose only button is "dialog_know".
										isLogining = false;
										setLoginProgress(8);
										ModuleInterface
												.getInstance()
												.showDialog(
														context,
														responseBean
																.getRetDesc(),
														null,
														context.getResources()
																.getString(
																		ResourceUtils
																				.getResourceId(
																						context,
																						"string",
																						"dialog_know")),
														dialogClickListener, "",
														false, null);
									}
								}

								@Override
								public void onHttpFailure(String errorCode,
										String errorDesc) {
									// A transport failure clears isLogining, shows a network error
									// dialog and hides the progress view.
									isLogining = false;
									ModuleInterface
											.getInstance()
											.showDialog(
													context,
													"网络异常,请稍后再试!",
													null,
													context.getResources()
															.getString(
																	ResourceUtils
																			.getResourceId(
																					context,
																					"string",
																					"dialog_know")),
													dialogClickListener, "",
													false, null);
									setLoginProgress(8);
								}
							});

				}
			}
		}
		// Runs right after the request is queued, not when it completes, and also after an
		// empty-field or validation stop, so the button leaves this method in its active style.
		loginBtnLay.setBackgroundResource(ResourceUtils.getResourceId(context,
				"drawable", "button_white_bg"));
	}

	/**
	 * Shows or hides the login progress view; callers pass View.VISIBLE, View.GONE or its value 8.
	 */
	final void setLoginProgress(int visibility) {
		loginProgress.setVisibility(visibility);
	}

	/**
	 * 密码登录
	 * 
	 * @param context
	 * @param telphoneNo
	 * @param userPassWord
	 */
	private void login(Context context, String telphoneNo, String userPassWord) {
		// Same flow as loginSms, but the check is SystemUtils.loginVerified, both the number and
		// the password are encrypted, and request "60001" is sent.
		boolean isError = false;

		Animation shake = AnimationUtils.loadAnimation(mContext,
				ResourceUtils.getResourceId(mContext, "anim",
						"anim_text_shake"));
		if ((telphoneNo == null) || (telphoneNo.length() == 0)) {
			userPhonenoEdt.setAnimation(shake);
			isError = true;
		}
		if ((userPassWord == null) || (userPassWord.length() == 0)) {
			userPasswordEdt.setAnimation(shake);
			isError = true;
		}
		if (!isError) {
			if (!SystemUtils.loginVerified(context, telphoneNo, userPassWord)) {
				isLogining = false;
			} else {
				this.setLoginProgress(View.VISIBLE);
				closeKeyboard();
				UserInfoLoginReq userInfoLoginReq = new UserInfoLoginReq();
				Algo jni = new Algo();
				RsaInfo rsaPhoneNo = jni.getEncryptstr(telphoneNo);
				RsaInfo rsaPassWord = jni.getEncryptstr(userPassWord);
				// Both encryptions must return a non-null result with retCode 0; otherwise
				// isLogining is cleared with no message.
				if (rsaPassWord != null && rsaPassWord.getRetCode() == 0
						&& rsaPhoneNo != null && rsaPhoneNo.getRetCode() == 0) {
					userInfoLoginReq.setCellNum(rsaPhoneNo.getValue());
					userInfoLoginReq.setCcPasswd(rsaPassWord.getValue());
					boolean b = SharedDbUitls.getInstance(context)
							.getPreBoolean("loginMsgWarn", true);
					if (b) {
						userInfoLoginReq.setSendSmsFlag("1");
					} else {
						userInfoLoginReq.setSendSmsFlag("0");
					}
					// Records a click event for the password login before the request goes out.
					WebtrendsUtils.getInstance(mContext).onButtonClick(
							"/common_libs/UserLoginWindow", "服务密码登录",
							"ZF10006", "ZF1000600", "ZF10006", "服务密码登录",
							"click");
					SdkHttpUtils
							.getInstance()
							.requestData(
									context,
									"60001",
									userInfoLoginReq, "",
									new ModelCallBackInf() {
										@Override
										public void onHttpSuccess(
												ResponseBean responseBean) {
											String retCode = responseBean
													.getRetCode();
											if (retCode != null
													&& BUSINESSSUCCESS
															.equals(retCode)) {
												UserInfoLoginRes userInfoLoginRes = JSON
														.parseObject(
																responseBean
																		.getRspBody(),
																UserInfoLoginRes.class);
												if (userInfoLoginRes != null) {
													// The "pass" type makes saveUserInformation also
													// store the auto-login choice and, if it is on, the
													// encoded password.
													saveUserInformation(
															"pass",
															userInfoLoginRes);
													if (context != null) {
														setFocusable(false);
														dismissLoginPopupWindow();
													}
												} else {
													isLogining = false;
													setLoginProgress(8);
													ModuleInterface
															.getInstance()
															.showDialog(
																	mContext,
																	responseBean
																			.getRetDesc(),
																	null,
																	mContext.getResources()
																			.getString(
																					ResourceUtils
																							.getResourceId(
																									mContext,
																									"string",
																									"dialog_know")),
																	dialogClickListener,
																	"",
																	false,
																	null);
												}
											} else {
												// A non-success code clears isLogining, hides the
												// progress view and shows the server's description.
												isLogining = false;
												setLoginProgress(8);
												ModuleInterface
														.getInstance()
														.showDialog(
																mContext,
																responseBean
																		.getRetDesc(),
																null,
																mContext.getResources()
																		.getString(
																				ResourceUtils
																						.getResourceId(
																								mContext,
																								"string",
																								"dialog_know")),
																dialogClickListener,
																"", false,
																null);
											}
										}

										@Override
										public void onHttpFailure(
												String errorCode,
												String errorDesc) {
											// A transport failure shows a network error dialog;
											// the progress view is hidden after the dialog call.
											isLogining = false;
											ModuleInterface
													.getInstance()
													.showDialog(
															mContext,
															"网络异常,请稍后再试!",
															null,
															mContext.getResources()
																	.getString(
																			ResourceUtils
																					.getResourceId(
																							mContext,
																							"string",
																							"dialog_know")),
															dialogClickListener,
															"", false, null);
											setLoginProgress(8);
										}
									});
				} else {
					isLogining = false;
				}
			}
		}
		// As in loginSms, the active style is set on every path, before any response arrives.
		loginBtnLay.setBackgroundResource(ResourceUtils.getResourceId(mContext,
				"drawable", "button_white_bg"));
	}

	/**
	 * 保存用户信息
	 * 
	 * @param login_type
	 * @param userInfoLoginRes
	 */
	final void saveUserInformation(String login_type,
			UserInfoLoginRes userInfoLoginRes) {
		// Hides the progress view, records whether the number changed, merges the number into the
		// history, sends login statistics for a new number, writes the mode-specific and account
		// preferences, and broadcasts "LOGINSHOWTIME". equals is called on the stored strings, so
		// getPreString must return non-null for keys that were never set.
		this.setLoginProgress(8);
		String phonenumstrs = SharedDbUitls.getInstance(mContext).getPreString(
				"phonenumstrs");
		String last_phone_number = SharedDbUitls.getInstance(mContext)
				.getPreString("last_phone_number");
		// "is_phonenum_chang" becomes true only when this number differs from "last_phone_number";
		// both branches then rewrite "last_phone_number" with it.
		if (!last_phone_number.equals(userPhoneNum)) {
			SharedDbUitls.getInstance(mContext).setPreBoolean(
					"is_phonenum_chang", true);
			SharedDbUitls.getInstance(mContext).setPreString(
					"last_phone_number", userPhoneNum);
		} else {
			SharedDbUitls.getInstance(mContext).setPreBoolean(
					"is_phonenum_chang", false);
			SharedDbUitls.getInstance(mContext).setPreString(
					"last_phone_number", userPhoneNum);
		}
		// Builds from the history read before any write in this method, so the result is the
		// previous list updated with this number.
		phoneNumStrs = JSON.toJSONString(dealHistroyPhoneNumber(phonenumstrs,
				userPhoneNum));
		// Read before the "phone_number" write below, so statistics go out only when the number
		// differs from the previously saved one.
		String phoneNo = SharedDbUitls.getInstance(mContext).getPreString(
				"phone_number");
		if (!phoneNo.equals(userPhoneNum)) {
			StatisticsUtils.getInstance().sendLoginStatistics(mContext,
					userInfoLoginRes, userPhoneNum);
		}
		// SMS logins leave "auto_login" and "user_password" untouched. Password logins store
		// "auto_login" and, only when it is on, the DES3-encoded password; otherwise they store an
		// empty string.
		if ("sms".equals(login_type)) {
			SharedDbUitls.getInstance(mContext).setPreBoolean("is_login_sms",
					true);
			SharedDbUitls.getInstance(mContext)
					.setPreBoolean("is_login", true);
			SharedDbUitls.getInstance(mContext).setPreString("phonenumstrs",
					phoneNumStrs);
			SharedDbUitls.getInstance(mContext).setPreString("phone_number",
					userPhoneNum);

		} else {
			SharedDbUitls.getInstance(mContext).setPreBoolean("is_login_sms",
					false);
			SharedDbUitls.getInstance(mContext).setPreBoolean("auto_login",
					isAutoLogin);
			SharedDbUitls.getInstance(mContext)
					.setPreBoolean("is_login", true);
			SharedDbUitls.getInstance(mContext).setPreString("phonenumstrs",
					phoneNumStrs);
			SharedDbUitls.getInstance(mContext).setPreString("phone_number",
					userPhoneNum);
			SharedDbUitls.getInstance(mContext).setPreString("user_password",
					isAutoLogin ? Des3Utils.encode(userPassWord, "DES3_KEY_PLACEHOLDER_24B") : "");
		}
		// Several values are stored under two keys each, e.g. the province code under
		// "province_of_user_phone" and "login_provincecode".
		SharedDbUitls.getInstance(mContext).setPreString("query_date",
				userInfoLoginRes.getCurTime());
		SharedDbUitls.getInstance(mContext).setPreString(
				"city_of_user_phone", userInfoLoginRes.getCityCode());
		SharedDbUitls.getInstance(mContext).setPreString("city_name",
				userInfoLoginRes.getCityName());
		SharedDbUitls.getInstance(mContext).setPreString(
				"province_of_user_phone", userInfoLoginRes.getProvinceCode());
		SharedDbUitls.getInstance(mContext).setPreString("province_name",
				userInfoLoginRes.getProvinceName());
		SharedDbUitls.getInstance(mContext).setPreString("login_provincecode",
				userInfoLoginRes.getProvinceCode());
		SharedDbUitls.getInstance(mContext).setPreString("login_CITYcode",
				userInfoLoginRes.getCityCode());
		SharedDbUitls.getInstance(mContext).setPreString("login_province_name",
				userInfoLoginRes.getProvinceName());
		SharedDbUitls.getInstance(mContext).setPreString("login_city_name",
				userInfoLoginRes.getCityName());
		SharedDbUitls.getInstance(mContext).setPreString("userLevel",
				userInfoLoginRes.getUserLevel());
		SharedDbUitls.getInstance(mContext).setPreString("userStatus",
				userInfoLoginRes.getUserStatus());
		SharedDbUitls.getInstance(mContext).setPreString("user_brand",
				userInfoLoginRes.getUserBrand());
		SharedDbUitls.getInstance(mContext).setPreString("user_name",
				userInfoLoginRes.getUserName());
		// Broadcast with action "LOGINSHOWTIME" to any registered receiver, sent after all
		// preferences are written.
		Intent intent = new Intent("LOGINSHOWTIME");
		mContext.sendBroadcast(intent);
		// Records the successful login as a click event.
		WebtrendsUtils.getInstance(mContext).onButtonClick(
				"/common_libs/UserLoginWindow", "登录成功", "ZF10010", "ZF1001000",
				"ZF10010", "登录成功", "click");

	}

	/**
	 * Returns the history with phoneStr moved or added to the front. Example: stored [A, B] and a
	 * login with C: no match, index 1 (B) is dropped and C inserted, giving [C, A]. A later login
	 * with A removes A, giving [C]; nothing is dropped, and inserting A gives [A, C]. So a stored
	 * list of at most two entries stays at two or fewer.
	 */
	private HistroyPhoneNumberList dealHistroyPhoneNumber(
			String phonenumstrs, String phoneStr) {
		HistroyPhoneNumberList histroyPhoneNumberList;
		List<HistroyPhoneNumber> histroyPhoneNumberlist;

		// A missing or empty JSON string starts a fresh list; a parsed object without a list also
		// gets an empty one.
		if (phonenumstrs == null || "".equals(phonenumstrs)) {
			histroyPhoneNumberList = new HistroyPhoneNumberList();
			histroyPhoneNumberlist = new ArrayList<HistroyPhoneNumber>();
		} else {
			histroyPhoneNumberList = JSON
					.parseObject(phonenumstrs, HistroyPhoneNumberList.class);
			histroyPhoneNumberlist = histroyPhoneNumberList.getList();
			if (histroyPhoneNumberlist == null) {
				histroyPhoneNumberlist = new ArrayList<HistroyPhoneNumber>();
			}
		}
		if (histroyPhoneNumberlist.size() > 0) {
			// Removes only the first matching entry; the break ends the loop right after the
			// removal.
			for (int i = 0; i < histroyPhoneNumberlist.size(); i++) {
				if (histroyPhoneNumberlist.get(i).getPhoneNumber()
						.equals(phoneStr)) {
					histroyPhoneNumberlist.remove(i);
					break;
				}
			}
			// When two or more entries remain, the entry at index 1 is dropped before the new
			// number goes to the front.
			if (histroyPhoneNumberlist.size() > 1) {
				histroyPhoneNumberlist.remove(1);
			}
			HistroyPhoneNumber histroyPhoneNumber = new HistroyPhoneNumber();
			histroyPhoneNumber.setPhoneNumber(phoneStr);
			histroyPhoneNumberlist.add(0, histroyPhoneNumber);
			histroyPhoneNumberList.setList(histroyPhoneNumberlist);
		} else {
			// An empty history simply gets the number as its only entry.
			HistroyPhoneNumber histroyPhoneNumber = new HistroyPhoneNumber();
			histroyPhoneNumber.setPhoneNumber(phoneStr);
			histroyPhoneNumberlist.add(histroyPhoneNumber);
			histroyPhoneNumberList.setList(histroyPhoneNumberlist);
		}
		return histroyPhoneNumberList;
	}

	/**
	 * Feeds the history ListView using a holder per row; each row's delete icon edits the
	 * adapter's list in place.
	 */
	class HistroyAdapter extends BaseAdapter {
		List<HistroyPhoneNumber> list;
		Context con;
		/**
		 * Only "pass" makes deletions persist to "phonenumstrs"; histroryinit always creates the
		 * adapter with "pass".
		 */
		String type;

		public HistroyAdapter(Context con, List<HistroyPhoneNumber> list,
				String type) {
			this.list = list;
			this.con = con;
			this.type = type;
		}

		/**
		 * Only replaces the list reference; the caller has to call notifyDataSetChanged.
		 */
		public void setData(List<HistroyPhoneNumber> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int index) {
			return list.get(index);
		}

		@Override
		public long getItemId(int index) {
			// The row position serves as the item id.
			return index;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			HistroryView holder;
			// Rows are inflated from "login_number" only when no view is recycled; the holder
			// stored as tag saves repeated findViewById calls.
			if (convertView == null) {
				holder = new HistroryView();
				convertView = LayoutInflater.from(con).inflate(
						ResourceUtils.getResourceId(mContext, "layout",
								"login_number"), null);
				holder.text = (TextView) convertView.findViewById(ResourceUtils
						.getResourceId(mContext, "id", "phoneno_txt"));
				holder.image = (ImageView) convertView
						.findViewById(ResourceUtils.getResourceId(mContext,
								"id", "phoneno_clear_img"));
				convertView.setTag(holder);

			} else {
				holder = (HistroryView) convertView.getTag();
			}
			holder.text.setText(list.get(position).getPhoneNumber());
			// The listener is replaced on every bind, so the captured position always matches the
			// row currently shown.
			holder.image.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (list != null && list.size() > 0) {
						// The entry is removed first and message 1 posted; the message runs later
						// on handler, after the preference write below, so histroryinit reads the
						// shortened list. Because histroryinit toggles on clickNum, deleting while
						// the list is shown (clickNum odd) hides it, and an emptied list is always
						// hidden.
						list.remove(position);
						handler.sendEmptyMessage(1);
						HistroyPhoneNumberList histroyPhoneNumberList = new HistroyPhoneNumberList();
						histroyPhoneNumberList.setList(list);
						if ("pass".equals(type)) {
							SharedDbUitls.getInstance(mContext).setPreString(
									"phonenumstrs",
									JSON.toJSONString(histroyPhoneNumberList));
						}
						notifyDataSetChanged();
					}
				}

			});
			return convertView;
		}

		class HistroryView {
			TextView text;
			ImageView image;
		}
	}

	/**
	 * Written by the "30022" callback and read by the "forget_password_send" branch of
	 * dialogClickListener.
	 */
	public ForgetPassWordRes forgetPassWordRes;

	private TextView loginBtn;
	private RelativeLayout loginBtnLay;
	private MyProgressBar loginProgress;
	/**
	 * Business success code that each response's retCode is compared with.
	 */
	String BUSINESSSUCCESS = "000000";
	/**
	 * Set from the stored preference during prefill and from the phone field by dealLoginClick;
	 * saveUserInformation stores it.
	 */
	private String userPhoneNum;
	/**
	 * Raw password or SMS code of the current attempt; it is stored, DES3-encoded, only after a
	 * password login with auto-login on.
	 */
	private String userPassWord;

	/**
	 * JSON of the updated history, built in saveUserInformation and written to "phonenumstrs".
	 */
	private String phoneNumStrs;
	/**
	 * Its parity decides what histroryinit does: even shows the list, odd hides it, and it grows
	 * by one after each call that finds a non-empty history.
	 */
	private int clickNum = 0;
	/**
	 * Raw start and end coordinates of the last fling, written only by onFling.
	 */
	private float mPosX;
	private float mPosY;
	private float mCurrentPosX;
	private float mCurrentPosY;
	/**
	 * task and timer are non-null only between startTimer and stopTimer.
	 */
	private TimerTask task;
	private Timer timer;

	/**
	 * For what 0 (EXE_TIMER) it advances the countdown: with time at 60, the first tick shows
	 * "59s后再次获取" (fetch again in 59 s). The tick that finds time at 1 calls stopTimer, shows
	 * "重新获取" (fetch again) and resets to 60. For what 1 it rebuilds the history list.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				String text = "";
				// With ticks every second starting at once, the label runs from 59 down to 1 over
				// 59 ticks, and the 60th tick ends the countdown.
				if (time > 1) {
					time--;
					text = "*s后再次获取".replace("*", "" + time);
				} else {
					stopTimer();
					text = "重新获取";
					checksmsBtn.setEnabled(true);
					time = 60;
				}
				checksmsBtn.setText(text);
				break;
			case 1:
				histroryinit();
				break;
			}
		}
	};
	/**
	 * isLogin means the inputs passed the checks; isLogining means a login attempt is in progress.
	 */
	boolean isLogin = false;
	boolean isLogining = false;
	/**
	 * Shared by all dialogs in this window; the left button does nothing. The right button's flag
	 * picks the action: "forget_password" places a call with ACTION_CALL, and
	 * "forget_password_send" opens an SMS composer with the number and body from
	 * forgetPassWordRes. Other flags, such as "", do nothing.
	 */
	SDKDialogClickListener dialogClickListener = new SDKDialogClickListener() {

		@Override
		public void leftButtonClick(String flag) {

		}

		@Override
		public void rightButtonClick(String flag) {
			if ("forget_password".equals(flag)) {
				try {
					Intent intent = new Intent(Intent.ACTION_CALL, Uri
							.parse("tel:5550100"));
					mContext.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if ("forget_password_send".equals(flag)) {
				try {
					// Nothing happens if the "30022" response was never parsed.
					if (forgetPassWordRes != null) {
						Uri uri = Uri.parse("smsto:"
								+ forgetPassWordRes.getSendNumber());
						Intent it = new Intent(Intent.ACTION_SENDTO, uri);
						it.putExtra("sms_body",
								forgetPassWordRes.getSendContent());
						mContext.startActivity(it);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};
	/**
	 * Created on first use by closeKeyboard or openKeyboard and reused afterwards.
	 */
	private Handler mHandler;

	/**
	 * Reads "phonenumstrs" on every call, so deletions made through the adapter show up. The
	 * list's visibility follows clickNum, and the adapter is created once and then only given the
	 * new list. The keyboard opens when the input method reports itself inactive.
	 */
	final void histroryinit() {
		String phoneNumStr = SharedDbUitls.getInstance(mContext)
				.getPreString("phonenumstrs");

		if (phoneNumStr != null && !"".equals(phoneNumStr)) {
			HistroyPhoneNumberList histroyPhoneNumberList = JSON
					.parseObject(phoneNumStr, HistroyPhoneNumberList.class);
			if (histroyPhoneNumberList != null
					&& histroyPhoneNumberList.getList() != null
					&& histroyPhoneNumberList.getList().size() > 0) {
				if (clickNum % 2 == 0) {
					listInputHistroy.setVisibility(View.VISIBLE);
				} else {
					listInputHistroy.setVisibility(View.GONE);
				}
				List<HistroyPhoneNumber> histroryList = histroyPhoneNumberList.getList();
				if (hisAdapter == null) {
					hisAdapter = new HistroyAdapter(mContext, histroryList,
							"pass");
				} else {
					hisAdapter.setData(histroryList);
				}
				listInputHistroy.setAdapter(hisAdapter);
				hisAdapter.notifyDataSetChanged();
				clickNum++;
			} else {
				listInputHistroy.setVisibility(View.GONE);
			}
		} else {
			listInputHistroy.setVisibility(View.GONE);
		}
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the current state, so it is called only when the input method is
		// not active.
		if (!imm.isActive()) {
			openKeyboard();
		}
	}

	/**
	 * Created when a non-empty history is first shown and reused afterwards.
	 */
	private HistroyAdapter hisAdapter;
	/**
	 * True while a countdown runs; startTimer and stopTimer check it so their work happens only
	 * once per countdown.
	 */
	private boolean isStarted = false;

	/**
	 * Disables the SMS button and schedules the task to run at once and then every 1000 ms. While
	 * a countdown runs, further calls do nothing, so repeated taps cannot start a second timer.
	 */
	final void startTimer() {
		if (!isStarted) {
			isStarted = true;
			checksmsBtn.setEnabled(false);
			timer = new Timer();
			task = new TimerTask() {
				@Override
				public void run() {
					// The task runs on the Timer's own thread, so it only posts a message; handler
					// then updates checksmsBtn on its thread.
					Message message = new Message();
					message.what = EXE_TIMER;
					handler.sendMessage(message);
				}
			};
			timer.schedule(task, 0, 1000);
		}
	}

	/**
	 * Re-enables the button, resets time to 60 and the label, and cancels both timer and task. The
	 * references are cleared so the next startTimer creates a fresh Timer, since a cancelled one
	 * cannot be scheduled again.
	 */
	final void stopTimer() {
		if (isStarted) {
			isStarted = false;
			checksmsBtn.setEnabled(true);
			time = 60;
			checksmsBtn.setText("重新获取");
			if (timer != null && task != null) {
				timer.cancel();
				timer.purge();
				task.cancel();
				task = null;
				timer = null;
			}
		}
		// Sent on every call, whether or not a countdown was running.
		loginTimerHandler.sendEmptyMessage(1);
	}

	/**
	 * Returning true makes the detector report the down event as handled, so loginTabRel keeps
	 * receiving the rest of the gesture and onFling can be called.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	/**
	 * Records the raw start and end points of the fling and returns false, so the fling does not
	 * count as consumed.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (e1 != null && e2 != null) {
			mPosX = e1.getRawX();
			mPosY = e1.getRawY();
			mCurrentPosX = e2.getRawX();
			mCurrentPosY = e2.getRawY();
			if (mPosY - mCurrentPosY > 10) {
			}
		}
		return false;
	}

	/**
	 * 关闭登录弹出框
	 */
	final void dismissLoginPopupWindow() {
		// Dismisses only while showing; any exception from dismiss is logged with MyLog and not
		// rethrown, so the success callbacks and the close button can call it at any time.
		try {
			if (this.isShowing()) {
				this.dismiss();
			}
		} catch (Exception e) {
			MyLog.log("SDK LoginPopupWindow dismiss exception:", e.toString());
		}
	}

	/**
	 * Shows loginHiddenLayout at once and hides the soft keyboard 10 ms later through mHandler,
	 * using the phone field's window token, which is the popup's window.
	 */
	private void closeKeyboard() {
		loginHiddenLayout.setVisibility(View.VISIBLE);
		if (mHandler == null) {
			mHandler = new Handler();
		}
		mHandler.postDelayed(new Runnable() {
			public void run() {
				InputMethodManager imm = (InputMethodManager) mContext
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(userPhonenoEdt.getWindowToken(), 0);
			}
		}, 10);
	}

	/**
	 * Hides loginHiddenLayout at once and toggles the soft keyboard after 500 ms; histroryinit
	 * calls it only when the input method is not active.
	 */
	public void openKeyboard() {
		loginHiddenLayout.setVisibility(View.GONE);
		if (mHandler == null) {
			mHandler = new Handler();
		}
		mHandler.postDelayed(new Runnable() {
			public void run() {
				InputMethodManager imm = (InputMethodManager) mContext
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}, 500);
	}
}
