/*
 * A full-screen popup that logs a user in with three inputs (phone number, password and SMS code)
 * and stores the session on success. The constructor inflates the layout by resource name and
 * initPage wires every widget; the text watchers enable the login button through changLoginBtn
 * only when all three inputs are long enough. The SMS button sends a code request and starts a
 * one-second countdown, which a background Timer drives by posting to the main-thread handler. A
 * successful login request leads to saveUserInformation, which writes profile fields and the phone
 * history to shared preferences before the window dismisses and notifies the supplied listener.
 */
package com.lanviza.sdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import com.lanviza.cmcc.beans.mine.userinfo.UserInfoLoginDoubleReq;
import com.lanviza.cmcc.beans.mine.userinfo.UserInfoLoginRes;
import com.lanviza.cmcc.beans.mine.userinfo.realname.ForgetPassWordReq;
import com.lanviza.lib.tools.Des3Utils;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.Interface.ModelCallBackInf;
import com.lanviza.sdk.beans.HistroyPhoneNumber;
import com.lanviza.sdk.beans.HistroyPhoneNumberList;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;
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
 * The class acts as its own gesture listener; only onDown returns true, so the detector keeps
 * tracking a gesture long enough for onFling to be delivered.
 */
@SuppressWarnings("deprecation")
public class DoubleUserLoginWindow extends PopupWindow implements  GestureDetector.OnGestureListener{

	final Context mContext;
	final OnLoginWindowDismissListener dismissListener;
	private final RelativeLayout vPopupWindow;

	/**
	 * Sent unchanged as the business code of the login request.
	 */
	private final String businessType;
	private LinearLayout loginPageLayout;
	RelativeLayout loginHiddenLayout;
	private RelativeLayout userSmsRelLayout, userPasswordRelLayout;
	private TextView loginBtn;
	EditText userPhonenoEdt, userPasswordEdt,userSmspasswordEdt;
	Button checksmsBtn;
	ImageView passwordClearImg,phoneNoClearImg;
	ListView listInputHistroy;
	private HistroyAdapter hisAdapter;
	/**
	 * Shared by every dialog the login flow shows. The left button does nothing. The right button
	 * places a call to a fixed number only when the string passed back equals "forget_password";
	 * ACTION_CALL needs the call permission, and any failure, such as a SecurityException, is only
	 * printed.
	 */
	SDKDialogClickListener dialogClickListener = new SDKDialogClickListener() {

		@Override
		public void leftButtonClick(String checkBoxString) {

		}

		@Override
		public void rightButtonClick(String checkBoxString) {
			if ("forget_password".equals(checkBoxString)) {
				try {
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:10086"));
					mContext.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	};
	/**
	 * Fed only by the touch listener attached to loginTabRel; it is assigned in the constructor
	 * after initPage, which is fine because onTouch reads it only when a touch arrives.
	 */
	final GestureDetector gestureDetector;
	private float mPosX;
	private float mPosY;
	private float mCurrentPosX;
	private float mCurrentPosY;
	private ImageButton loginClose;
	private com.lanviza.lib.view.MyProgressBar loginProgress;
	private String userPhoneNum;
	private String  userPassWord,userSmsPassWord;
	private String phoneNumStrs;

	/**
	 * The message id for a countdown tick; the handler treats the literal 1 as a request to reload
	 * the phone history list.
	 */
	private final int EXE_TIMER = 0;
	private Timer timer;
	private TimerTask task;
	/**
	 * Seconds left on the SMS countdown; both the handler and stopTimer reset it to 60.
	 */
	int time = 60;
	private int loginTimes = 1;
	/**
	 * Keeps startTimer and stopTimer idempotent, so a second start cannot create a second Timer.
	 */
	private boolean isStarted = false;
	private RelativeLayout loginBtnLay = null;
	View.OnTouchListener listener=new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			return gestureDetector.onTouchEvent(arg1);
		}
	};
	/**
	 * The return code that marks a successful business response in both requests.
	 */
	String BUSINESSSUCCESS = "000000";
	/**
	 * Its parity decides whether histroryinit shows or hides the history list, so repeated clicks
	 * on the phone field toggle the list.
	 */
	private int clickNum = 0;
	private Handler mHandler;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the window, so
	 * TimerTask ticks from the Timer thread are applied to the button on that thread. Worked
	 * countdown: time 60 becomes 59 on the first tick and shows "59s…"; the tick that finds time
	 * at 1 stops the timer and restores the button, so the label runs from 59 down to 1.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case EXE_TIMER:
				String text;
				if (time > 1) {
					time--;
					text = "*s后再次获取".replace("*", time + "");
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
			default:
				break;
			}

		}
	};
	private RelativeLayout loginTabRel;

	/**
	 * Sizes the popup to the full display width and to the display height minus the status bar,
	 * with 100 more pixels removed when the device model name starts with "M0".
	 */
	public DoubleUserLoginWindow(final Context mContext, String businessType,final OnLoginWindowDismissListener dismissListener) {
		super(mContext);

		this.mContext = mContext;
		this.dismissListener = dismissListener;
		this.businessType=businessType;
		//使用LayoutInflater来得到popupView
		vPopupWindow = (RelativeLayout) LayoutInflater.from(mContext).inflate(ResourceUtils.getResId(mContext, "layout", "login_tab_double"), null);
	
		initPage();
		this.setContentView(vPopupWindow);

		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int width = wm.getDefaultDisplay().getWidth();

		int height =wm.getDefaultDisplay().getHeight() - AndroidUtils.getStatusBarHeight(mContext);
		if (Build.MODEL.startsWith("M0"))
			height = wm.getDefaultDisplay().getHeight() - AndroidUtils.getStatusBarHeight(mContext)-100;

		this.setWidth(width);
		this.setHeight(height);
		// A non-null background is what lets a focusable PopupWindow dismiss on the back key and
		// on touches outside it.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);

		gestureDetector = new GestureDetector(this);
		// The listener may be null; dismissal then simply has no callback.
		setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				if(dismissListener!=null){
					dismissListener.onDismiss();
				}
			}
		});


	}
	/**
	 * Every view id is resolved by name through ResourceUtils, so a missing name in the host
	 * resources surfaces here as a failed lookup or cast.
	 */
	private void initPage() {
		loginTabRel=(RelativeLayout)vPopupWindow.findViewById(ResourceUtils.getResId(mContext, "id", "login_tab_rel"));
		userSmsRelLayout = (RelativeLayout) vPopupWindow.findViewById(ResourceUtils.getResId(mContext, "id", "user_sms_rel_layout"));
		userPasswordRelLayout = (RelativeLayout) vPopupWindow.findViewById(ResourceUtils.getResId(mContext, "id", "user_password_rel_layout"));
		loginPageLayout = (LinearLayout) vPopupWindow.findViewById(ResourceUtils.getResId(mContext, "id", "login_page_layout"));
		loginHiddenLayout=(RelativeLayout)vPopupWindow.findViewById(ResourceUtils.getResId(mContext, "id", "login_hidden_layout"));
		checksmsBtn= (Button) vPopupWindow.findViewById(ResourceUtils.getResId(mContext, "id", "checksms_btn"));
		phoneNoClearImg = (ImageView) vPopupWindow.findViewById(ResourceUtils.getResId(mContext, "id", "phoneNo_clear_img"));
		userPhonenoEdt = (EditText) vPopupWindow.findViewById(ResourceUtils.getResId(mContext, "id", "user_phoneno_edt"));
		userPasswordEdt = (EditText) vPopupWindow.findViewById(ResourceUtils.getResId(mContext, "id", "user_password_edt"));
		userSmspasswordEdt = (EditText) vPopupWindow.findViewById(ResourceUtils.getResId(mContext, "id", "user_smspassword_edt"));
		passwordClearImg=(ImageView) vPopupWindow.findViewById(ResourceUtils.getResId(mContext, "id", "password_clear_img"));
		listInputHistroy = (ListView) vPopupWindow.findViewById(ResourceUtils.getResId(mContext, "id", "list_input_histroy"));

		loginBtn = (TextView) vPopupWindow.findViewById(ResourceUtils.getResId(mContext, "id", "login_btn"));
		loginBtnLay = (RelativeLayout) vPopupWindow.findViewById(ResourceUtils.getResId(mContext, "id", "login_btn_lay"));
		loginProgress = (com.lanviza.lib.view.MyProgressBar) vPopupWindow.findViewById(ResourceUtils.getResId(mContext, "id", "progress"));
		loginClose = (ImageButton) vPopupWindow.findViewById(ResourceUtils.getResId(mContext, "id", "login_close"));


		// Starts in the disabled look, which matches the initial isLogin value of false.
		loginBtnLay.setBackgroundResource(ResourceUtils.getResId(mContext,"drawable", "button_white_noclick_bg"));
		loginBtn.setTextColor(mContext.getResources().getColor(ResourceUtils.getResId(mContext, "color", "logintext_bg")));

		loginTabRel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listInputHistroy.setVisibility(View.GONE);
			}
		});

		// When a session already exists, the stored number is filled in and the field is locked;
		// the watchers and focus handler check isEnabled, so the clear icon then never appears for
		// it.
		if(SharedDbUitls.getInstance(mContext).getPreBoolean("is_login", false)){
			userPhonenoEdt.setText(SharedDbUitls.getInstance(mContext).getPreString("phone_number"));
			userPhonenoEdt.setClickable(false);
			userPhonenoEdt.setEnabled(false);
		}
		loginClose.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				dismissLoginPopupWindow();
			}});
		// Enables login only when the trimmed phone text has exactly 11 characters and the SMS
		// code and password each have at least 6. For example, an 11-digit number with a
		// 6-character password but a 5-digit code keeps the button disabled.
		userPhonenoEdt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length()>0&&userPhonenoEdt.isEnabled()){
					phoneNoClearImg.setVisibility(ImageView.VISIBLE);
					listInputHistroy.setVisibility(View.GONE);
				}else
					phoneNoClearImg.setVisibility(ImageView.GONE);

				passwordClearImg.setVisibility(ImageView.GONE);
				if(s.toString().trim().length()==11&&userSmspasswordEdt.getText().length()>=6&&userPasswordEdt.getText().length()>=6)
					changLoginBtn(true);
				else
					changLoginBtn(false);

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// Mirrors the phone watcher, but here the phone length is checked untrimmed while the
		// password is trimmed.
		userPasswordEdt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length()>0)
					passwordClearImg.setVisibility(ImageView.VISIBLE);
				else
					passwordClearImg.setVisibility(ImageView.GONE);
				phoneNoClearImg.setVisibility(ImageView.GONE);
				if(s.toString().trim().length()>=6&&userPhonenoEdt.getText().length()==11&&userSmspasswordEdt.getText().length()>=6)
					changLoginBtn(true);
				else
					changLoginBtn(false);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}
			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Shares passwordClearImg with the password field, so the icon reflects whichever secret
		// field changed last.
		userSmspasswordEdt.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length()>0)
					passwordClearImg.setVisibility(ImageView.VISIBLE);
				else
					passwordClearImg.setVisibility(ImageView.GONE);
				phoneNoClearImg.setVisibility(ImageView.GONE);
				if(s.toString().trim().length()>=6&&userPhonenoEdt.getText().length()==11&&userPasswordEdt.getText().length()>=6)
					changLoginBtn(true);
				else
					changLoginBtn(false);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Hides the overlay that closeKeyboard shows, and also hides the history list when the
		// field loses focus.
		userPhonenoEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				loginHiddenLayout.setVisibility(View.GONE);
				if (arg1){
					if (userPhonenoEdt.getText().length()>0&&userPhonenoEdt.isEnabled()) {
						phoneNoClearImg.setVisibility(ImageView.VISIBLE);
					}
					passwordClearImg.setVisibility(ImageView.GONE);
				}else{
					listInputHistroy.setVisibility(View.GONE);	
				}
			}
		});
		userPasswordEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				loginHiddenLayout.setVisibility(View.GONE);
				listInputHistroy.setVisibility(View.GONE);
				if (arg1){
					if (userPasswordEdt.getText().length()>0) {
						passwordClearImg.setVisibility(ImageView.VISIBLE);
					}
					phoneNoClearImg.setVisibility(ImageView.GONE);
				}

			}
		});

		// Clearing the number also clears the password, but the SMS code is kept.
		phoneNoClearImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				userPhonenoEdt.setText("");
				userPasswordEdt.setText("");
				phoneNoClearImg.setVisibility(ImageView.GONE);
				passwordClearImg.setVisibility(ImageView.GONE);
			}
		});

		passwordClearImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				userPasswordEdt.setText("");
				passwordClearImg.setVisibility(ImageView.GONE);
			}
		});
		// The number is checked by SystemUtils before anything is sent. The countdown starts
		// before the request goes out. A network failure stops it so the button can be pressed
		// again, while a non-success return code only shows a toast and leaves the countdown
		// running.
		checksmsBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(SystemUtils.loginVerified_phone(mContext,
						userPhonenoEdt.getText().toString()))
				{
					ForgetPassWordReq req=	new ForgetPassWordReq();
					req.setCellNum(userPhonenoEdt.getText().toString());
					startTimer();

					SdkHttpUtils.getInstance().requestData(mContext, "60002", req, "", new ModelCallBackInf() {
						public void onHttpSuccess(ResponseBean mBean) {
							String retCode = mBean.getRetCode();
							if (BUSINESSSUCCESS.equals(retCode)) {

							} else {
								ModuleInterface.getInstance().showToast(mContext, mBean.getRetDesc(), Toast.LENGTH_LONG);
							}
						}

						public void onHttpFailure(String errorCode, String error_msg) {
							setLoginProgress(View.GONE);
							stopTimer();
							ModuleInterface.getInstance().showToast(mContext, "网络异常,请稍后再试!", Toast.LENGTH_LONG);
						}
					});
				}
			}});

		// isLogin comes from changLoginBtn, and isLogining blocks a second submit while a request
		// is in flight.
		loginBtnLay.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if (!isLogining&&isLogin){
					dealLoginClick();
				}
			}
		});

		// Reads the number from the tapped row's own TextView rather than from the adapter;
		// setting it fires the phone watcher and re-evaluates the button.
		listInputHistroy.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				String  phoneNo = ((TextView)arg1.findViewById(ResourceUtils.getResId(mContext, "id", "phoneno_txt"))).getText().toString();
				userPhonenoEdt.setText(phoneNo);
				listInputHistroy.setVisibility(View.GONE);
			}
		});

		// The click is routed through the handler as message 1 rather than calling histroryinit
		// directly.
		userPhonenoEdt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				handler.sendEmptyMessage(1);
			}
		});
		loginTabRel.setOnTouchListener(listener);
	}

	boolean isLogin=false;
	boolean isLogining = false;
	/**
	 * Sole writer of isLogin; it pairs that flag with the enabled or disabled button drawable and
	 * text colour.
	 */
	final void changLoginBtn(boolean param){
		if(param)
		{
			isLogin=true;
			loginBtnLay.setBackgroundResource(ResourceUtils.getResId(mContext,
					"drawable", "button_white_bg"));
			loginBtn.setTextColor(mContext.getResources().getColor(ResourceUtils.getResId(mContext, "color", "text_color_blue")));

		}else{
			isLogin=false;
			loginBtnLay.setBackgroundResource(ResourceUtils.getResId(mContext,
					"drawable", "button_white_noclick_bg"));
			loginBtn.setTextColor(mContext.getResources().getColor(ResourceUtils.getResId(mContext, "color", "logintext_bg")));
		}
	}

	/**
	 * Copies the inputs into fields because saveUserInformation later reads userPhoneNum and
	 * userPassWord from there rather than from the request.
	 */
	final void dealLoginClick(){
		userPhoneNum = userPhonenoEdt.getText().toString();
		userPassWord = userPasswordEdt.getText().toString();
		userSmsPassWord=userSmspasswordEdt.getText().toString();
		isLogining = true;
		login(mContext,userPhoneNum,userPassWord,userSmsPassWord);

	}


	final void setLoginProgress(int param){
		loginProgress.setVisibility(param);
	}
	/**
	 * Empty phone or password only triggers the shake animation; the SMS code is not checked here
	 * because the button gate already requires it. The phone and password are each encrypted with
	 * Algo, and both results must exist with return code 0, otherwise nothing is sent. The SMS
	 * code travels as typed. Every branch that does not end by dismissing the window resets
	 * isLogining so the button works again.
	 */
	private void login(final Context con, String userPhoneNum,String userPassWord,String smsPassWord) {
		Animation mShake = AnimationUtils.loadAnimation(mContext,
				ResourceUtils.getResId(mContext, "anim", "anim_text_shake"));
		Boolean canLogin = true;
		if (!(userPhoneNum!=null&&userPhoneNum.length()!=0)) {
			userPhonenoEdt.setAnimation(mShake);
			canLogin = false;
		}
		if (!(userPassWord!=null&&userPassWord.length()!=0)) {
			userPasswordEdt.setAnimation(mShake);
			canLogin = false;
		}

		if (canLogin) {
			if(SystemUtils.loginVerified(con,userPhoneNum, userPassWord )){
				setLoginProgress(View.VISIBLE);
				closeKeyboard();

				UserInfoLoginDoubleReq req=new UserInfoLoginDoubleReq();
				Algo phoneAgo=new Algo();
				RsaInfo phoneInfo=phoneAgo.getEncryptstr(userPhoneNum);
				RsaInfo passInfo=phoneAgo.getEncryptstr(userPassWord);
				if(passInfo!=null&&passInfo.getRetCode()==0&&phoneInfo!=null&&phoneInfo.getRetCode()==0){
					req.setCellNum(phoneInfo.getValue());
					req.setPasswd(passInfo.getValue());
					req.setSmsPasswd(smsPassWord);
					req.setBusinessCode(businessType);
					WebtrendsUtils.getInstance(mContext).onButtonClick("/common_libs/DoubleUserLoginWindow", "双重鉴权登录","ZF10009","ZF1000900","ZF10009",
							"双重鉴权登录","click");
					SdkHttpUtils.getInstance().requestData(con, "60006", req, "",new ModelCallBackInf() {

						public void onHttpSuccess(ResponseBean mBean) {
							String retCode = mBean.getRetCode();
							// On success, a body that parses to a response object is saved before
							// dismissing. When it yields no object, a user who is already logged
							// in only gets the double-login flag set, and anyone else sees the
							// server's description in a dialog.
							if (retCode!=null&&BUSINESSSUCCESS.equals(retCode)) {
								UserInfoLoginRes  res=JSON.parseObject(mBean.getRspBody(), UserInfoLoginRes.class);
								if(res!=null){
									saveUserInformation(res);
									if(con!=null){
										// Focus is dropped before dismissing.
										setFocusable(false);
										dismissLoginPopupWindow();
									}
								}else{
									if(SharedDbUitls.getInstance(mContext).getPreBoolean("is_login", false)) {

										SharedDbUitls.getInstance(mContext).setPreBoolean("is_login_double", true);
										if(con!=null){
											setFocusable(false);
											dismissLoginPopupWindow();
										}
									}else {
										isLogining = false;
										setLoginProgress(View.GONE);
										ModuleInterface.getInstance().
												showDialog(mContext, mBean.getRetDesc(), null, mContext.getResources().getString(ResourceUtils.getResId(mContext, "string", "dialog_know")), dialogClickListener, "", false, null);
									}
								}
							}else {
								isLogining = false;
								setLoginProgress(View.GONE);
								ModuleInterface.getInstance().
										showDialog(mContext, mBean.getRetDesc(), null, mContext.getResources().getString(ResourceUtils.getResId(mContext, "string", "dialog_know")), dialogClickListener, "", false, null);

							}
						}

						// A transport failure shows a fixed network-error dialog and hides the
						// progress bar.
						public void onHttpFailure(String errorCode, String error_msg) {

							isLogining = false;
							ModuleInterface.getInstance().
									showDialog(mContext, "网络异常,请稍后再试!", null, mContext.getResources().getString(ResourceUtils.getResId(mContext, "string", "dialog_know")), dialogClickListener, "", false, null);
							setLoginProgress(View.GONE);
						}
					});
				}else{
					isLogining = false;
				}
			}else{
				isLogining = false;
			}
		}
		// Runs after every call, whatever the outcome, so the button is always left in the enabled
		// look.
		loginBtnLay.setBackgroundResource(ResourceUtils.getResId(mContext,
				"drawable", "button_white_bg"));
	}

	final void saveUserInformation(UserInfoLoginRes res){
		setLoginProgress(View.GONE);
		String phonenumstrs  = SharedDbUitls.getInstance(mContext).getPreString("phonenumstrs");

		String lastPhoneNum = SharedDbUitls.getInstance(mContext).getPreString("last_phone_number");
		// is_phonenum_chang records whether this number differs from the last successful login;
		// last_phone_number is written in both branches.
		if(!lastPhoneNum.equals(userPhoneNum)){
			SharedDbUitls.getInstance(mContext).setPreBoolean("is_phonenum_chang",true);
			SharedDbUitls.getInstance(mContext).setPreString("last_phone_number",userPhoneNum);
		}else{
			SharedDbUitls.getInstance(mContext).setPreBoolean("is_phonenum_chang",false);
			SharedDbUitls.getInstance(mContext).setPreString("last_phone_number",userPhoneNum);
		}

		HistroyPhoneNumberList historyInfo = dealHistroyPhoneNumber(phonenumstrs, userPhoneNum);
		phoneNumStrs = JSON.toJSONString(historyInfo);

		if(!SharedDbUitls.getInstance(mContext).getPreString("phone_number").equals(userPhoneNum)){
			StatisticsUtils.getInstance().sendLoginStatistics(mContext,res,userPhoneNum);
		}

		SharedDbUitls.getInstance(mContext).setPreString("phonenumstrs", phoneNumStrs);

		SharedDbUitls.getInstance(mContext).setPreBoolean("is_login_sms", false);

		SharedDbUitls.getInstance(mContext).setPreBoolean("is_login", true);
		SharedDbUitls.getInstance(mContext).setPreBoolean("is_login_double", true);

		SharedDbUitls.getInstance(mContext).setPreString("userLevel",res.getUserLevel());
		SharedDbUitls.getInstance(mContext).setPreString("userStatus", res.getUserStatus());
		SharedDbUitls.getInstance(mContext).setPreString("user_name", res.getUserName());
		SharedDbUitls.getInstance(mContext).setPreString("phone_number", userPhoneNum);
		// The password is kept, encoded with Des3Utils, only when auto_login is on; otherwise an
		// empty string replaces any stored value.
		SharedDbUitls.getInstance(mContext).setPreString("user_password", SharedDbUitls.getInstance(mContext).getPreBoolean("auto_login", false) ? Des3Utils.encode(userPassWord, "DES3_KEY_PLACEHOLDER_24B") : "");
		SharedDbUitls.getInstance(mContext).setPreString("user_brand", res.getUserBrand());
		SharedDbUitls.getInstance(mContext).setPreString("query_date", res.getCurTime());
		SharedDbUitls.getInstance(mContext).setPreString("province_name", res.getProvinceName());
		SharedDbUitls.getInstance(mContext).setPreString("city_of_user_phone", res.getCityCode());
		SharedDbUitls.getInstance(mContext).setPreString("city_name", res.getCityName());
		SharedDbUitls.getInstance(mContext).setPreString("province_of_user_phone", res.getProvinceCode());
		SharedDbUitls.getInstance(mContext).setPreString("login_provincecode", res.getProvinceCode());
		SharedDbUitls.getInstance(mContext).setPreString("login_CITYcode", res.getCityCode());
		SharedDbUitls.getInstance(mContext).setPreString("login_province_name", res.getProvinceName());
		SharedDbUitls.getInstance(mContext).setPreString("login_city_name", res.getCityName());

		// Other components listening for this action learn that a login completed.
		Intent loginShowTime = new Intent("LOGINSHOWTIME");
		mContext.sendBroadcast(loginShowTime);
		WebtrendsUtils.getInstance(mContext).onButtonClick("/common_libs/DoubleUserLoginWindow", "登录成功","ZF10010","ZF1001000","ZF10010",
				"登录成功","click");

	}
	/**
	 * Builds the history with the new number at the front. Any earlier entry for the same number
	 * is removed first, and if two or more entries remain, the one at index 1 is dropped.
	 * Examples: [A,B] logging in as B gives [B,A]; [A,B] logging in as C gives [C,A]; empty
	 * history gives [C].
	 */
	private HistroyPhoneNumberList dealHistroyPhoneNumber(String phonenumstrs,String phoneNum){
		HistroyPhoneNumberList  historyInfo = null;
		List<HistroyPhoneNumber> lsits=null;
		if(phonenumstrs==null||"".equals(phonenumstrs)){
			historyInfo = new HistroyPhoneNumberList ();
			lsits = new ArrayList<HistroyPhoneNumber>();
		}else{
			historyInfo = JSON.parseObject(phonenumstrs, HistroyPhoneNumberList.class);
			if(historyInfo!=null&&historyInfo.getList()!=null){
				lsits = historyInfo.getList();
			}else
				lsits = new ArrayList<HistroyPhoneNumber>();
		}
		if(lsits.size()>0){
			for(int i=0,size=lsits.size();i<size;i++){
				if(lsits.get(i).getPhoneNumber().equals(phoneNum)){
					lsits.remove(i);
					break;
				}
			}
			if(lsits.size()>1)
				lsits.remove(1);

			HistroyPhoneNumber phoneNumber = new HistroyPhoneNumber();
			phoneNumber.setPhoneNumber(phoneNum);
			lsits.add(0,phoneNumber);
			historyInfo.setList(lsits);
		}else{
			HistroyPhoneNumber phoneNumber = new HistroyPhoneNumber();
			phoneNumber.setPhoneNumber(phoneNum);
			lsits.add(phoneNumber);
			historyInfo.setList(lsits);
		}
		return historyInfo;
	}
	/**
	 * Reloads the history from preferences on each call. When it is non-empty, the list is shown
	 * on even clickNum values and hidden on odd ones, and clickNum only advances in that case. The
	 * existing adapter is reused with the new list.
	 */
	final void histroryinit(){
		String phonenumstrs = SharedDbUitls.getInstance(mContext).
				getPreString("phonenumstrs");
		if(phonenumstrs!=null&&!"".equals(phonenumstrs)){
			HistroyPhoneNumberList histroyPhoneNumberList  = JSON.parseObject(phonenumstrs, HistroyPhoneNumberList.class);
			if(histroyPhoneNumberList!=null&&histroyPhoneNumberList.getList()!=null&&histroyPhoneNumberList.getList().size()>0){
				if(clickNum%2==0)
					listInputHistroy.setVisibility(View.VISIBLE);
				else
					listInputHistroy.setVisibility(View.GONE);
				List<HistroyPhoneNumber> lists = histroyPhoneNumberList.getList();
				if(hisAdapter==null)
				{
					hisAdapter=new HistroyAdapter(mContext, lists, "pass");
				}else{
					hisAdapter.setData(lists);
				}
				listInputHistroy.setAdapter(hisAdapter);
				hisAdapter.notifyDataSetChanged();
				clickNum++;
			}else{
				listInputHistroy.setVisibility(View.GONE);
			}

		}else{
			listInputHistroy.setVisibility(View.GONE);
		}

		// openKeyboard toggles the keyboard, so it is only called when the input method reports no
		// active view.
		InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		boolean ishow = im.isActive();
		if (!ishow)
			openKeyboard();//打开软键盘
	}

	/**
	 * A delay of 0 makes the first tick, and so the first visible decrement, happen immediately;
	 * ticks then follow every 1000 ms on the Timer thread.
	 */
	final void startTimer() {
		if (!isStarted) {
			isStarted = true;
			checksmsBtn.setEnabled(false);
			timer = new Timer();
			task = new TimerTask() {
				public void run() {
					handler.sendEmptyMessage(EXE_TIMER);
				}
			};
			timer.schedule(task, 0, 1000);
		}
	}

	/**
	 * Cancels both the Timer and the task and clears them, so a later startTimer creates fresh
	 * ones; a cancelled Timer cannot be scheduled again.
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
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}


	@Override
	public void onLongPress(MotionEvent e) {

	}


	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}


	@Override
	public void onShowPress(MotionEvent e) {

	}


	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * Copies the start and end raw coordinates into the position fields and always returns false,
	 * so a fling is never reported as consumed.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float arg2, float arg3) {
		if (e1 != null && e2 != null) {
			mPosX = e1.getRawX();
			mPosY = e1.getRawY();

			mCurrentPosX = e2.getRawX();
			mCurrentPosY = e2.getRawY();
			if ((mPosY - mCurrentPosY) > 10) {//向上滑动
			}
		}

		return false;
	}

	/**
	 * Dismissing is skipped when the window is not showing, and any exception is logged instead of
	 * propagated.
	 */
	final void dismissLoginPopupWindow() {

		try {
			if (isShowing()) {
				dismiss();
			}
		} catch (Exception e) {
			MyLog.log("SDK LoginPopupWindow dismiss exception:", e.toString());
		}
	}

	/**
	 * Shows the overlay layout and hides the keyboard 10 ms later, using the phone field's window
	 * token; mHandler is created lazily on the calling thread.
	 */
	private void closeKeyboard() {
		loginHiddenLayout.setVisibility(View.VISIBLE);
		if(mHandler == null)
		{
			mHandler = new Handler();
		}
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

				imm.hideSoftInputFromWindow(userPhonenoEdt.getWindowToken(), 0);
			}
		}, 10);

	}

	/**
	 * Hides the overlay and toggles the keyboard after 500 ms; because it toggles, calling it
	 * while the keyboard is up would close it.
	 */
	public void openKeyboard() {
		loginHiddenLayout.setVisibility(View.GONE);
		if(mHandler == null)
		{
			mHandler = new Handler();
		}
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}, 500);

	}
	/**
	 * Holds the same list object that histroryinit passes in. The type "pass" decides whether a
	 * deletion is written back to preferences.
	 */
	class HistroyAdapter extends BaseAdapter{
		List<HistroyPhoneNumber> list;
		Context con;
		String type;
		public HistroyAdapter(Context con,List list,String type){
			this.list=list;
			this.con=con;
			this.type = type;
		}
		public void setData(List<HistroyPhoneNumber> list){
			this.list=list;
		}
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses row views through the holder stored in the tag, but binds a new delete listener
		 * on every call.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			HistroryView histroryview =null;
			if(convertView==null){
				histroryview=new HistroryView();
				convertView=LayoutInflater.from(con).inflate(ResourceUtils.getResId(mContext, "layout", "login_number"), null);
				histroryview.text=(TextView) convertView.findViewById(ResourceUtils.getResId(mContext, "id", "phoneno_txt"));
				histroryview.image=(ImageView)convertView.findViewById(ResourceUtils.getResId(mContext, "id", "phoneno_clear_img"));
				convertView.setTag(histroryview);
			}else{
				histroryview=(HistroryView) convertView.getTag();
			}
			histroryview.text.setText(list.get(position).getPhoneNumber());

			histroryview.image.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					// Removes the row at the position captured when the row was bound, then
					// persists the shortened list. Message 1 is handled after this click returns,
					// so histroryinit reloads the already saved list and flips the list visibility
					// by clickNum parity.
					list.remove(position);
					handler.sendEmptyMessage(1);
					HistroyPhoneNumberList historyInfo = new HistroyPhoneNumberList ();
					historyInfo.setList(list);
					if("pass".equals(type)){
						SharedDbUitls.getInstance(mContext).setPreString("phonenumstrs", JSON.toJSONString(historyInfo));

					}
					notifyDataSetChanged();
				}
			});
			return convertView;
		}

		/**
		 * Caches the row's number text and delete icon so getView avoids repeated lookups.
		 */
		public class HistroryView{
			TextView text;
			ImageView image;

		}

	}
	
	
}
