/*
 * Builds and runs a full-screen login popup with two tabs, one for password login and one for
 * SMS-code login. The constructor inflates the layout, reads the USER_INFORMATION preferences and
 * the decrypted saved password, prefills the fields, and may start a password login at once. login
 * and smsLogin send request beans through BusinessManager with callback objects. saveLoginInfo and
 * saveSmsLoginInfo write the results back to preferences, together with the number history that
 * updatePhoneHistory keeps as JSON. Helper classes that are given this window reach into its
 * package-visible fields and static methods to toggle history lists, switch tabs, run the resend
 * countdown and reset controls.
 */
package com.android.common.sdk.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Interface.OnLoginWindowDismissListener;
import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.business.BusinessManager;
import com.android.common.sdk.modle.HistroyPhoneNumber;
import com.android.common.sdk.modle.HistroyPhoneNumberList;
import com.android.common.sdk.resource.ResourceNameMap;
import com.android.common.sdk.tools.ConfigStore;
import com.android.common.sdk.tools.DateUtil;
import com.android.common.sdk.tools.DeviceUtils;
import com.android.common.sdk.tools.MyLog;
import com.android.common.sdk.tools.SdkJsonUtils;
import com.android.common.sdk.tools.SdkSign;
import com.android.common.sdk.tools.SystemUtils;
import com.android.common.sdk.tools.Util;
import com.lanviza.lib.view.MyProgressBar;
import com.mivatix.android.jni.Userface;
import com.mivatix.android.userdef.SMSlogon.SMSLogOnInfoBean;
import com.mivatix.android.userdef.SMSlogon.SMSLogOnRetDataBean;
import com.mivatix.android.userdef.decrypt.DecryptFileRetDataBean;
import com.mivatix.android.userdef.encryptfile.EncryptfileInputBean;
import com.mivatix.android.userdef.logon.LogOnInfoBean;
import com.mivatix.android.userdef.logon.LogOnRetDataBean;
import com.mivatix.android.userdef.servicepassword.SerPassWordInfoBean;
import com.mivatix.android.userdef.servicepassword.SerPassWordRetDataBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class UserLoginPopupWindow extends PopupWindow {
    final String          nullText        = null;
    /**
     * In-memory copies of the remember-password and auto-login choices; savePasswordState writes
     * them to preferences under the *_state keys.
     */
    boolean               rememberPasswd  = false;
    boolean               autoLogin       = false;
    /**
     * Number and decrypted password loaded in the constructor; the history item listener compares
     * taps against savedPhone.
     */
    String                savedPhone      = "";
    String                savedPassword   = "";
    final Context         context;
    final Class<?>        targetActivity;
    /**
     * When true, the constructor may hide the tab bar and may show the stored number as a fixed
     * label instead of an editable field.
     */
    final boolean         smsMode;
    private final String  extraTag;
    private final View    contentView;
    private final int     tabIndex        = 0;
    final OnLoginWindowDismissListener dismissListener;
    private RelativeLayout loginButton;
    private RelativeLayout smsLoginButton;
    private RadioGroup    tabGroup;
    private RadioButton   tab1Button;

    private LinearLayout  tab1Layout;

    private LinearLayout  tab2Layout;
    RelativeLayout        rootLayout;
    CornerListView        phoneHistoryList;
    CornerListView        smsHistoryList;
    EditText              phoneEdit;
    EditText              smsPhoneEdit;
    EditText              passwdEdit;
    EditText              smsCodeEdit;
    Button                sendCodeButton;
    ImageView             rememberCheckBox;
    TextView              phoneNumberLabel = null;
    TextView              loginText;
    TextView              smsLoginText;
    MyProgressBar         loginProgress;
    MyProgressBar         smsLoginProgress;
    
    ImageView             autoLoginCheck;
    ImageView             phoneClear;
    ImageView             passwdClear;
    ImageView             smsPhoneClear;
    ImageView             smsPasswdClear;
    RadioButton           tab2Button;

    protected String      userName;
    protected String      queryDate;
    protected String                         userBrand;                 // 用户品牌
    protected String                         loginTimes;
    protected String                         areaCode;                  // 用户号码归属的区域码
    protected String                         cityOfUserPhone;
    protected String      provinceCode;              // 用户号码归属的省级行政区域代码
    protected String      phoneNumber;
    protected boolean     firstToLoginPage;
    /**
     * isLogin and isLoginSms mirror the is_login and is_login_sms preferences; the dismiss
     * listeners re-read is_login before broadcasting.
     */
    protected boolean     isLogin;
    protected boolean     isLoginSms;
    /**
     * Set by selectTab; true while the SMS tab's layout is shown.
     */
    boolean               smsTabSelected   = false;
    private ImageView     headImage;
    private ImageView     smsHeadImage;
    private ImageView     forgetPasswdView;
    private boolean       hasSavedCredentials = false;
    private boolean       smsSupported = false;
    /**
     * Handle to the USER_INFORMATION preferences; loadPreferences opens it if it is still null,
     * and the saving and login methods reopen it before use.
     */
    SharedPreferences     prefs;
    Handler               handler;
    ICallBack             callBack;
    private LinearLayout  loginTabLayout;

    /**
     * These fields are static, so every window instance shares them, and each run of
     * loadPreferences overwrites them.
     */
    protected static String longitudes             = "";
    protected static String latitudes              = "";
    protected static String detailedInfo           = "";
    protected boolean       rememberPasswdState    = false;
    /** 判断是否是第一次到流量界面 */
    protected boolean       firstToTraffic;
    /** 判断是否是第一次到短信界面 */
    protected boolean       firstToSms;
    protected boolean       firstStart;
    protected boolean       remindEnabled;
    /**
     * Timer and task started by smsLogin to tick every second; clearSmsTimer and clearSmsTimerTask
     * only drop the references.
     */
    Timer                   smsTimer;
    TimerTask               smsTimerTask;
    String                  phoneHistoryJson;
    String                  smsPhoneHistoryJson;
    UserLoginPopupWindow$HistroyAdapter    phoneHistoryAdapter = null;
    UserLoginPopupWindow$HistroyAdapterSms smsHistoryAdapter   = null;
    /**
     * Tap counters for the two history lists: an even value shows the list, an odd value hides it,
     * and each toggle call adds one.
     */
    int                     phoneHistoryToggle                 = 0;
    int                     smsHistoryToggle                   = 0;
    int                   sendCount         = 1;
    
    /**
     * True from the moment login sends its request until cancelLogin or resetLoginState clears it;
     * cancelLogin acts only while it is set.
     */
    boolean               loggingIn         = false;
    protected boolean     dismissed         = false;
    /**
     * countdownRunning keeps startCountdown from starting a second timer; countdownSeconds is put
     * back to 60 whenever stopCountdown ends a run.
     */
    boolean               countdownRunning = false;
    int                   countdownSeconds = 60;
    Timer                 countdownTimer;
    TimerTask             countdownTask;
    
    protected String    cachedPhone="";
    protected String    cachedPassword="";
    protected String    cachedSmsCode = "";
    protected String    cachedSmsPhone = "";
    /**
     * Error code passed to showSafetyDialog, stored before the safety dialog opens.
     */
    int lastErrorCode;
    SerPassWordRetDataBean passwordRetData;
    /**
     * Field initializers run before the constructor body wherever they are written, so these
     * handlers and the callbacks declared further down exist before any request is sent.
     */
    Handler loginHandler = new LoginHandler(this);
    SDKDialogClickListener dialogListener = new LoginDialogListener(this);
    Handler uiHandler = new UiHandler(this);
    Handler callbackHandler = new CallbackHandler(this);
   
    /**
     * With an SMS-based login on record, sends a service-password request for the stored number
     * and province to BusinessManager with forgetPasswordCallBack. Otherwise it shows a dialog
     * with message MSG5011 and cancel and call buttons, tagged forget_password and answered
     * through dialogListener.
     */
    protected final void forgetPassword() {
        if (this.isLoginSms) {
            SerPassWordInfoBean servicePassword = new SerPassWordInfoBean();
            servicePassword.setCodeValue(100);
            // phoneNumber and provinceCode are the values loadPreferences read; provinceCode is
            // "9999" when none was stored.
            servicePassword.setPhoneNum(phoneNumber);
            servicePassword.setProvince_code(provinceCode);
            servicePassword
                    .setClientVersion(DeviceUtils.getClientVersion(context));
            servicePassword.setSysType(DeviceUtils.getSysType(context));
            BusinessManager.getInstance().sendRequest(context, context.getClass(),
                    servicePassword, this.forgetPasswordCallBack);
        } else {
            ModuleInterface.getInstance().showDialog(
                    context,
                    ConfigStore.getMessages().get("MSG5011"),
                    context.getResources().getString(
                            ResourceNameMap.getNumberId(context, "string",
                                    "dialog_cancel")),
                    context.getResources().getString(
                            ResourceNameMap.getNumberId(context, "string",
                                    "common_call")), dialogListener,
                    "forget_password");
        }
    }
    
    public UserLoginPopupWindow(final Context context,
            final Class<?> targetActivity, ICallBack callBack, final boolean smsMode, final String extraTag, final boolean smsSupported, final OnLoginWindowDismissListener dismissListener) {
        super(context);
        this.context = context;
        this.targetActivity = targetActivity;
        this.callBack = callBack;
        this.smsMode = smsMode;
        this.extraTag = extraTag;
        this.smsSupported = smsSupported;
        this.dismissListener = dismissListener;
        // The handler exists before anything is posted to it; it is replaced again further down.
        handler = new Handler();
        contentView = LayoutInflater.from(context).inflate(ResourceNameMap.getNumberId(context, "layout", "login_tab"), null);
        // loadPreferences opens the preferences itself because prefs is still null at this point;
        // the next statement opens them again.
        loadPreferences();
        prefs = this.context.getSharedPreferences("USER_INFORMATION",
                Context.MODE_PRIVATE);
       
            String come_from = prefs.getString("come_from", "");
            isLogin = prefs.getBoolean("is_login", false);
            rememberPasswd = prefs.getBoolean("remember_passwd", false);
            autoLogin = prefs.getBoolean("auto_login", false);
            firstToLoginPage = prefs.getBoolean("isFirstToLoginPage", true); 

            // A delayed AutoLoginRunnable is queued only when auto-login is off and the login page
            // has been shown before; it runs 500 ms later on this handler's looper.
            if ((!autoLogin) && ((!this.firstToLoginPage) )) {

                if (handler == null)
                    handler = new Handler();
                handler.postDelayed(new AutoLoginRunnable(this), 500);
               
            }

        // Replacing the handler does not cancel the runnable already queued above; that message
        // still runs.
        handler = new Handler();
        rootLayout = (RelativeLayout) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "relativeLayout"));
        phoneHistoryList = (CornerListView) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "list_input_histroy"));
        smsHistoryList = (CornerListView) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "list_sms_input_histroy"));
        phoneEdit = (EditText) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "editTextPhoneNo"));
        smsPhoneEdit = (EditText) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "editTextPhoneNo_sms"));
        passwdEdit = (EditText) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "editTextPasswd"));
        smsCodeEdit = (EditText) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "editTextCheckNum_sms"));
        rememberCheckBox = (ImageView) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "checkBoxPasswd"));
        loginButton = (RelativeLayout) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "buttonLogin"));
        smsLoginButton = (RelativeLayout) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "buttonLogin_sms"));
        sendCodeButton = (Button) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "getOnClick_btn_sms"));
        // The two tip views are kept as locals because only the branch for an SMS login in smsMode
        // writes to them.
        phoneNumberLabel= (TextView) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "editTextPhoneNo_text"));
        TextView txt_tip_head=(TextView) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "txt_tip_head"));
        TextView txt_tip_content=(TextView) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "txt_tip_content"));
        setAnimationStyle(ResourceNameMap.getNumberId(context, "style", "loginWindow_anim"));
        tabGroup = (RadioGroup) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "radioGroupTab"));
        tab1Button = (RadioButton) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "radioBtn_Tab1"));
        tab2Button = (RadioButton) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "radioBtn_Tab2"));
        isLoginSms = prefs.getBoolean("is_login_sms", false);
        // In password mode, FocusPhoneRunnable gives the phone field focus 100 ms later.
        if (!smsMode) {
            handler.postDelayed(new FocusPhoneRunnable(this), 100);
        }
        
        tab1Layout = (LinearLayout) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "include_layout1"));
        tab2Layout = (LinearLayout) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "include_layout2"));
        // Tab 1 is checked before the change listener is attached further down, so this first
        // selection is applied directly by selectTab and never reaches TabCheckedListener.
        tab1Button.setChecked(true);
        selectTab(ResourceNameMap.getNumberId(context, "id", "radioBtn_Tab1"));
        //总是赋予之前的保存用户名。
            this.phoneNumber = this.prefs.getString("phone_number", "");

        // Without an SMS login on record, the number comes from phonenum_server and is copied back
        // into phone_number; in smsMode the tab bar is also hidden.
        if (!this.isLoginSms) {
            if(smsMode)
            {
                tabGroup.setVisibility(View.GONE);
            }
            this.phoneNumber = this.prefs
                    .getString("phonenum_server", "");
            prefs.edit().putString("phone_number",this.phoneNumber).commit();
            phoneNumberLabel.setVisibility(View.GONE);
            this.phoneEdit.setVisibility(View.VISIBLE);
        }
            else {
                // An SMS login in smsMode shows the stored number as a fixed label, disables the
                // hidden phone field and clears the password. It also turns the remember and
                // auto-login flags off in memory only; they reach preferences when
                // savePasswordState runs.
                if (smsMode) {
                    phoneNumberLabel.setVisibility(View.VISIBLE);
                    phoneNumberLabel.setText(phoneNumber);
                    phoneEdit.setText(phoneNumber);
                    phoneEdit.setVisibility(View.GONE);

                    txt_tip_head.setText(context.getResources().getString(ResourceNameMap.getNumberId(context, "string", "warm_tips")));
                    txt_tip_content.setText(context.getResources().getString(ResourceNameMap.getNumberId(context, "string", "login_tip_content_pwd")));
                    rememberPasswd = false;
                    autoLogin = false;
                    tabGroup.setVisibility(View.GONE);
                    phoneEdit.setEnabled(false);
                    phoneEdit.setFocusable(false);
                    this.passwdEdit.setText("");
                }
                else
                {
                    phoneNumberLabel.setVisibility(View.GONE);
                    phoneEdit.setVisibility(View.VISIBLE);
                }
            }
        
        tabGroup.setOnCheckedChangeListener(new UserLoginPopupWindow$TabCheckedListener(this));
        // CHECKNUMTIME holds a millisecond time read from preferences, and 0 means no stamp. While
        // Util.comPreaTime_hour reports less than one hour since that time, the send-code button
        // stays disabled; otherwise the stamp is removed.
        long checkNumTime = prefs.getLong("CHECKNUMTIME", 0);
        if (checkNumTime != 0) {
            if (Util.comPreaTime_hour(System.currentTimeMillis(), checkNumTime) < 1) {
                sendCodeButton.setEnabled(false);
            } else {
                sendCodeButton.setEnabled(true);
                prefs.edit().remove("CHECKNUMTIME").commit();
            }
        }
        // The click handler is attached whatever the button's enabled state; a disabled button
        // delivers no clicks.
        this.sendCodeButton.setOnClickListener(new SendCodeClick(this));
        loginText = (TextView) contentView.findViewById(ResourceNameMap
                .getNumberId(context, "id", "loginBtn_text"));
        smsLoginText = (TextView) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "loginBtn_text_sms"));
        loginProgress = (MyProgressBar) contentView.findViewById(ResourceNameMap
                .getNumberId(context, "id", "loginBtn_progress"));
        smsLoginProgress = (MyProgressBar) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "loginBtn_progress_sms"));
        headImage = (ImageView) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "img_head"));
        smsHeadImage = (ImageView) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "img_head_sms"));
        autoLoginCheck = (ImageView) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "checkBoxAutoLogin"));
        forgetPasswdView = (ImageView) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "textViewForgetPasswd"));
        phoneClear = (ImageView) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "phoneNo_clear"));
        passwdClear = (ImageView) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "passwd_clear"));
        smsPhoneClear = (ImageView) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "phoneNo_clear_sms"));
        smsPasswdClear = (ImageView) contentView.findViewById(ResourceNameMap.getNumberId(context, "id", "passwd_clear_sms"));
        // Taps on the root layout, the phone fields and their clear icons go to helper listeners
        // that receive this window and act on its fields.
        this.rootLayout.setOnClickListener(new PhoneHistoryClick(this));
        this.phoneHistoryList
                .setOnItemClickListener(new UserLoginPopupWindow$PhoneHistoryItemClickListener(this));
        this.smsHistoryList
                .setOnItemClickListener(new UserLoginPopupWindow$SmsHistoryItemClickListener(this));
        this.phoneEdit.setOnClickListener(new PhoneEditClick(this));
        this.smsPhoneEdit
                .setOnClickListener(new SmsPhoneEditClick(this));
        this.phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        this.smsPhoneEdit
                .addTextChangedListener(new SmsPhoneTextWatcher(this));
        this.phoneEdit.setOnFocusChangeListener(new PhoneFocusListener(this));
        this.smsPhoneEdit
                .setOnFocusChangeListener(new SmsPhoneFocusListener(this));
        this.passwdEdit.addTextChangedListener(new PasswdTextWatcher(this));
        this.smsCodeEdit
                .addTextChangedListener(new SmsCodeTextWatcher(this));
        this.smsCodeEdit
                .setOnFocusChangeListener(new SmsCodeFocusListener(this));
        this.passwdEdit.setOnFocusChangeListener(new PasswdFocusListener(this));
        // 快速设置手机号和密码输入框中字符清空控制事件
        this.phoneClear.setOnClickListener(new PhoneClearClick(this));
        this.passwdClear.setOnClickListener(new PasswdClearClick(this));
        this.smsPhoneClear.setOnClickListener(new SmsPhoneClearClick(this));
        this.smsPasswdClear
                .setOnClickListener(new SmsPasswdClearClick(this));
        // The saved password comes from the Userface instance's decryption result and counts only
        // together with a non-empty saved phone.
        DecryptFileRetDataBean decryptFileRetDataBean = Userface
                .getUserfaceInstance().decryptFileRetData();
        // With tab 1 checked, the saved phone is taken from phonenum_server; otherwise it comes
        // from phone_number.
        if (this.tab1Button.isChecked()) {
            this.savedPhone = prefs.getString("phonenum_server", "");
            prefs.edit().putString("phone_number",this.phoneNumber).commit();
        } else {

            this.savedPhone = prefs.getString("phone_number", "");
        }

        this.savedPassword = decryptFileRetDataBean.getDecryptFile();
        if (this.savedPhone != null && !"".equals(this.savedPhone)
                && this.savedPassword != null && !"".equals(this.savedPassword)) {
            hasSavedCredentials = true;
        }
        // Prefilling applies only to password login. Auto-login with saved credentials fills both
        // fields and starts login at once, unless come_from is MORE or PERSONAL or a login is
        // already recorded. Remember-only fills the fields without logging in, and anything else
        // clears them.
        if (!this.isLoginSms) {
        if (this.autoLogin && hasSavedCredentials) {
            this.phoneEdit.setText(savedPhone);
            phoneClear.setVisibility(View.VISIBLE);
            autoLoginCheck.setImageResource(ResourceNameMap.getNumberId(context, "drawable",
                    "autologin2"));
            rememberCheckBox.setImageResource(ResourceNameMap.getNumberId(context, "drawable",
                    "remeberpass2"));
            this.passwdEdit.setText(savedPassword);
            if (!come_from.equals("MORE") && 
                    !come_from.equals("PERSONAL") && !isLogin) {
                login(context, this.savedPhone, this.savedPassword);
            }
        } else if (rememberPasswd
                && hasSavedCredentials) {
            this.phoneEdit.setText(this.savedPhone);
            this.passwdEdit.setText(this.savedPassword);
            rememberCheckBox.setImageResource(ResourceNameMap.getNumberId(context, "drawable",
                    "remeberpass2"));
            autoLoginCheck.setImageResource(ResourceNameMap.getNumberId(context, "drawable",
                    "autologin1"));
        } else {
            phoneEdit.setText("");
            passwdEdit.setText("");
            phoneClear.setVisibility(View.GONE);
            passwdClear.setVisibility(View.GONE);
            rememberCheckBox.setImageResource(ResourceNameMap.getNumberId(context, "drawable",
                    "remeberpass1"));
        }
        }

        this.loginTabLayout = (LinearLayout) contentView.findViewById(ResourceNameMap.getNumberId(
                this.context, "id", "login_tab_lay"));
        loginTabLayout.setOnKeyListener(new LoginTabKeyListener(this));
        // PopupWindow holds a single dismiss listener, so the DefaultDismissListener set at the
        // end of this constructor replaces this one.
        setOnDismissListener(new UserLoginPopupWindow$LoginDismissListener(this));
        loginButton.setOnClickListener(new LoginButtonClick(this));
        smsLoginButton.setOnClickListener(new SmsLoginButtonClick(this));
        headImage.setOnClickListener(new HeadImageClick(this));
        smsHeadImage.setOnClickListener(new SmsHeadImageClick(this));
        this.forgetPasswdView
                .setOnClickListener(new ForgetPasswdClick(this));
        rememberCheckBox.setOnClickListener(new RememberClick(this));
        autoLoginCheck.setOnClickListener(new AutoLoginClick(this));
        // The content is set only after every view is wired, and the size below is taken from the
        // current display.
        this.setContentView(contentView);
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The window width is the full display width, and its height is the display height minus
        // the status bar; for example, a 1920-pixel display with a 72-pixel status bar gives a
        // 1848-pixel window.
        int w = windowManager.getDefaultDisplay().getWidth();
        int h = windowManager.getDefaultDisplay().getHeight()
                - DeviceUtils.getStatusBarHeight(context);
        this.setWidth(w);
        this.setHeight(h);
        // A background drawable is set because PopupWindow on older platform versions needs one
        // for outside touches and the back key to dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        // From here on, dismissal runs DefaultDismissListener, so LoginDismissListener's
        // cancelLogin call, targetActivity start and focus reset are not reached through this
        // path.
        this.setOnDismissListener(new UserLoginPopupWindow$DefaultDismissListener(this));// 默认弹出窗口的闭关事件
    }

    /**
     * Ends a running countdown: it re-enables the send button, restores its background, resets the
     * count to 60, labels the button for a new request, and cancels and drops both timer objects.
     * Message 1 goes to uiHandler even when no countdown was running.
     */
    static void stopCountdown(UserLoginPopupWindow window) {
        if (window.countdownRunning) {
            window.countdownRunning = false;
            window.sendCodeButton.setEnabled(true);
            window.sendCodeButton.setBackgroundResource(ResourceNameMap.getNumberId(window.context, "drawable",
                    "frame_dialog_whitebtn"));
            window.countdownSeconds = 60;
            window.sendCodeButton.setText("重新获取");
            if (window.countdownTimer != null && window.countdownTask != null) {
                window.countdownTimer.cancel();
                window.countdownTimer.purge();
                window.countdownTask.cancel();
                window.countdownTask = null;
                window.countdownTimer = null;
            }
        }
        window.uiHandler.sendEmptyMessage(1);
    }

    /**
     * Starts the resend countdown once: it greys out and disables the send button and schedules
     * CountdownTask at once and then every 1000 ms. A second call while the countdown is running
     * does nothing.
     */
    static void startCountdown(UserLoginPopupWindow window) {
        if (!window.countdownRunning) {
            window.countdownRunning = true;
            window.sendCodeButton.setBackgroundResource(ResourceNameMap.getNumberId(window.context, "drawable",
                    "frame_dialog_whitebtn2"));
            window.sendCodeButton.setEnabled(false);
            window.sendCodeButton.setTextColor(window.context.getResources()
                    .getColor(ResourceNameMap.getNumberId(window.context, "color", "yahui")));
            window.countdownTimer = new Timer();
            window.countdownTask = new CountdownTask(window);
            window.countdownTimer.schedule(window.countdownTask, 0L, 1000L);
        }
    }

    /**
     * Acts only while a password login is pending: it clears loggingIn, re-enables controls, marks
     * the BusinessManager session as not logged in, and calls DestoryInvoke on the Userface
     * instance.
     */
    static void cancelLogin(UserLoginPopupWindow window) {
        if (window.loggingIn) {
            window.loggingIn = false;
            // 结束进度
            window.setControlsEnabled(true);
            BusinessManager.getInstance().sessionState.loggedIn = false;
            Userface.getUserfaceInstance().DestoryInvoke();
        }
    }

    /**
     * Only clears the callBack field that was given to the constructor.
     */
    static void clearCallBack(UserLoginPopupWindow window) {
        window.callBack = null;
    }
    
    /**
     * Shows the chosen tab's layout, colours its button blue and the other black, and sets
     * smsTabSelected; an id matching neither tab changes nothing.
     */
    private void selectTab(final int tabId) {
        if (tabId == ResourceNameMap.getNumberId(context, "id", "radioBtn_Tab1")) {
            tab1Button.setTextColor(this.context.getResources().getColor(ResourceNameMap.getNumberId(context, "color", "blue")));
            tab2Button.setTextColor(this.context.getResources()
                    .getColor(ResourceNameMap.getNumberId(context, "color", "black")));
            tab1Layout.setVisibility(View.VISIBLE);
            tab2Layout.setVisibility(View.GONE);
            // 选中的是普通登录
           this.smsTabSelected = false;
        } else if (tabId == ResourceNameMap.getNumberId(context, "id", "radioBtn_Tab2")) {
            this.smsTabSelected = true;
            tab1Button.setTextColor(this.context.getResources()
                    .getColor(ResourceNameMap.getNumberId(context, "color", "black")));
            tab2Button.setTextColor(this.context.getResources().getColor(ResourceNameMap.getNumberId(context, "color", "blue")));
            tab1Layout.setVisibility(View.GONE);
            tab2Layout.setVisibility(View.VISIBLE);
        }
    }

    // 偶数次显示历史号码列表，奇数次隐藏
    static void togglePhoneHistory(UserLoginPopupWindow window) {
        // Reads the password-login history from phonenumstrs. When there are entries, the toggle's
        // parity picks visibility: a count of 0 shows the list, 1 hides it, and 2 shows it again.
        // Missing JSON or an empty list hides the list, yet the count still advances, so the next
        // call's parity shifts.
        String historyJson = window.prefs.getString("phonenumstrs", "");
        if (historyJson != null && !historyJson.equals("")) {
            HistroyPhoneNumberList history = SdkJsonUtils.fromJson(historyJson, HistroyPhoneNumberList.class);
            if (history != null && history.getList() != null && history.getList().size() > 0) {
                if (window.phoneHistoryToggle % 2 == 0) {
                    window.phoneHistoryList.setVisibility(View.VISIBLE);
                } else {
                    window.phoneHistoryList.setVisibility(View.INVISIBLE);
                }
                List<HistroyPhoneNumber> numbers = history.getList();
                // The adapter is created once and reused; later calls only swap in the freshly
                // parsed list.
                if (window.phoneHistoryAdapter == null) {
                    window.phoneHistoryAdapter = new UserLoginPopupWindow$HistroyAdapter(window, window.context,
                            numbers, "pass");
                } else {
                    window.phoneHistoryAdapter.setPhoneList(numbers);
                }
                window.phoneHistoryList.setAdapter(window.phoneHistoryAdapter);
                window.phoneHistoryAdapter.notifyDataSetChanged();
            } else {
                window.phoneHistoryList.setVisibility(View.INVISIBLE);
            }
        } else {
            window.phoneHistoryList.setVisibility(View.INVISIBLE);
        }
        window.phoneHistoryToggle++;
    }

    static void showSafetyDialog(UserLoginPopupWindow window, Context context, int errorCode) {
        // errorCode is stored before the dialog opens; the dialog's buttons report to
        // dialogListener with the tag safetyTips.
        window.lastErrorCode = errorCode;
        ModuleInterface.getInstance().showDialog(context,
                ConfigStore.getMessages().get("MSG5054"),
                context.getResources().getString(ResourceNameMap.getNumberId(context, "string", "dialog_cancel")),
                context.getResources().getString(ResourceNameMap.getNumberId(context, "string", "common_ok")),
                window.dialogListener, "safetyTips");
    }

    /**
     * Records a successful SMS login in one commit: it moves the number to the front of the
     * phonenumstrsms history, marks the user as logged in, and stores the profile fields from the
     * response bean. The VIP key is built from the phoneNumber field, not from the phone argument.
     */
    static void saveSmsLoginInfo(UserLoginPopupWindow window, boolean loginBySms, String phone,
            SMSLogOnRetDataBean bean) {
        MyLog.log();
        window.prefs = window.context.getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
        // updatePhoneHistory returns the new list object, which is serialized back to JSON and
        // also kept in smsPhoneHistoryJson.
        window.smsPhoneHistoryJson = SdkJsonUtils
                .toJson(updatePhoneHistory(window.prefs.getString("phonenumstrsms", ""), phone));
        window.prefs.edit().putString("phonenumstrsms", window.smsPhoneHistoryJson)
                .putBoolean("is_login_sms", loginBySms).putBoolean("is_login", true)
                .putBoolean("is_login_change", true).putBoolean("is_loadadv", true)
                .putString("phone_number", phone).putString("user_name", bean.getUsername())
                .putString("area_code", bean.getAreacode()).putString("city_of_user_phone", bean.getUserlocalid())
                .putString("province_of_user_phone", bean.getProvinceid()).putString("query_date", bean.getQuerydate())
                .putString("province_name", bean.getProvince_name()).putString("city_name", bean.getCity_name())
                .putString("user_brand", bean.getBrand()).putString("unreadcount", bean.getUnreadcount())
                .putString("detailed", bean.getPhone_detailed_flag())
                .putString(window.phoneNumber + "VIP", "")
                .putString("individuation", bean.getIndividuationFlag()).putBoolean("isSMSLogin", true).commit();
    }

    /**
     * Records a successful password login. The password goes to the Userface instance for
     * encryption, with the phone and both lengths passed as strings (a 6-character password gives
     * "6"). The phonenumstrs history is then updated, and the remember and auto-login states that
     * savePasswordState wrote become the remember_passwd and auto_login flags.
     */
    static void saveLoginInfo(UserLoginPopupWindow window, boolean loginBySms, String phone, String password,
            LogOnRetDataBean bean) {
        MyLog.log();
        Userface userface = Userface.getUserfaceInstance();
        EncryptfileInputBean encryptBean = new EncryptfileInputBean();
        encryptBean.setPhoneNum(phone);
        encryptBean.setPhoneLength(String.valueOf(phone.length()));
        encryptBean.setFileString(password);
        encryptBean.setFileLength(String.valueOf(password.length()));
        // The password itself is never put in preferences here; the constructor gets it back
        // through decryptFileRetData.
        userface.encodingfileRetData(encryptBean);
        window.prefs = window.context.getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
        boolean rememberState = window.prefs.getBoolean("remember_passwd_state", false);
        boolean autoLoginState = window.prefs.getBoolean("auto_login_state", false);
        window.phoneHistoryJson = SdkJsonUtils
                .toJson(updatePhoneHistory(window.prefs.getString("phonenumstrs", ""), phone));
        // All keys go through one editor and one synchronous commit.
        window.prefs.edit().putString("phonenumstrs", window.phoneHistoryJson)
                .putBoolean("is_login_sms", loginBySms).putBoolean("is_login", true)
                .putBoolean("is_login_change", true).putBoolean("is_loadadv", true).putString("phone_number", phone)
                .putString("phonenum_server", phone).putBoolean("auto_login", autoLoginState)
                .putBoolean("remember_passwd", rememberState)
                .putString("user_name", bean.getUsername()).putString("area_code", bean.getAreacode())
                .putString("city_of_user_phone", bean.getUserlocalid())
                .putString("province_of_user_phone", bean.getProvinceid()).putString("query_date", bean.getQuerydate())
                .putString("province_name", bean.getProvince_name()).putString("city_name", bean.getCity_name())
                .putString("user_brand", bean.getBrand()).putString("unreadcount", bean.getUnreadcount())
                .putString("unreadtime", bean.getBack_time()).putString("detailed", bean.getPhone_detailed_flag())
                .putString(window.phoneNumber + "VIP", "")
                .putString("individuation", bean.getIndividuationFlag()).putBoolean("isSMSLogin", false).commit();
    }

    static void validateSmsInput(String user, String code) {
        validatePhoneAndCode(user, code, true);
    }
    
    /**
     * Enables or disables every input and button of both tabs together. It then shows each clear
     * icon only when controls are enabled, its field has focus and the field holds text; the phone
     * field must also be enabled and focusable.
     */
    private void setControlsEnabled(final boolean enabled) {
        this.sendCodeButton.setEnabled(enabled);
        loginButton.setEnabled(enabled);
        rememberCheckBox.setEnabled(enabled);
        autoLoginCheck.setEnabled(enabled);
        forgetPasswdView.setEnabled(enabled);
        phoneEdit.setEnabled(enabled);
        passwdEdit.setEnabled(enabled);
        tab1Button.setEnabled(enabled);
        tab2Button.setEnabled(enabled);
        smsLoginButton.setEnabled(enabled);
        smsPhoneEdit.setEnabled(enabled);
        smsCodeEdit.setEnabled(enabled);
        sendCodeButton.setEnabled(enabled);
        if (!enabled
                || !(this.phoneEdit.isEnabled() && this.phoneEdit
                        .isFocusable() && phoneEdit.isFocused())
                || phoneEdit.getText().toString() == null
                || phoneEdit.getText().toString().length() <= 0) {
            phoneClear.setVisibility(View.GONE);
        } else {
            phoneClear.setVisibility(View.VISIBLE);
        }
        if (!enabled || passwdEdit.getText().toString() == null
                || passwdEdit.getText().toString().length() <= 0
                || !passwdEdit.isFocusable() || !passwdEdit.isFocused()) {
            passwdClear.setVisibility(View.GONE);
        } else {
            passwdClear.setVisibility(View.VISIBLE);
        }
        if (!enabled || smsPhoneEdit.getText().toString() == null
                || smsPhoneEdit.getText().toString().length() <= 0
                || !smsPhoneEdit.isFocused()) {
            smsPhoneClear.setVisibility(View.GONE);
        } else {
            smsPhoneClear.setVisibility(View.VISIBLE);
        }

        if (!enabled || smsCodeEdit.getText().toString() == null
                || smsCodeEdit.getText().toString().length() <= 0
                || !smsCodeEdit.isFocused()) {
            smsPasswdClear.setVisibility(View.GONE);
        } else {
            smsPasswdClear.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Moves newPhone to the front of the history. Any existing copy is removed first, and then, if
     * more than one entry remains, the second is dropped. For [A, B] and new B the steps give [A],
     * then [B, A]; for [A, B] and new C they give [A], then [C, A]. A stored list of at most two
     * entries therefore stays at two, and empty or missing JSON yields a list of one.
     */
    static HistroyPhoneNumberList updatePhoneHistory(
            final String historyJson, final String newPhone) {
        List<HistroyPhoneNumber> resultList;
        HistroyPhoneNumberList resultObj;
        if (historyJson == null || historyJson.equals("")) {
            resultObj = new HistroyPhoneNumberList();
            resultList = new ArrayList<HistroyPhoneNumber>();
        } else {
            resultObj = SdkJsonUtils.fromJson(historyJson,
                    HistroyPhoneNumberList.class);
            resultList = resultObj.getList();
            if (resultList == null)
                resultList = new ArrayList<HistroyPhoneNumber>();
        }

        if (resultList.size() > 0) {
            for (int i = 0; i < resultList.size(); i++) {
                String phone = resultList.get(i).getPhoneNumber();
                if (phone.equals(newPhone)) {
                    resultList.remove(i);
                    break;
                }
            }
            if (resultList.size() > 1)
                resultList.remove(1);
            HistroyPhoneNumber histroyPhoneNumber = new HistroyPhoneNumber();
            histroyPhoneNumber.setPhoneNumber(newPhone);
            resultList.add(0, histroyPhoneNumber);
        } else {
            HistroyPhoneNumber histroyPhoneNumber = new HistroyPhoneNumber();
            histroyPhoneNumber.setPhoneNumber(newPhone);
            resultList.add(histroyPhoneNumber);
        }
        resultObj.setList(resultList);
        return resultObj;
    }

    // 偶数次显示短信登录历史号码列表，奇数次隐藏
    static void toggleSmsHistory(UserLoginPopupWindow window) {
        // Same parity scheme as togglePhoneHistory, reading the SMS history from phonenumstrsms
        // and reusing one SMS adapter.
        String historyJson = window.prefs.getString("phonenumstrsms", "");
        if (historyJson != null && !historyJson.equals("")) {
            HistroyPhoneNumberList history = SdkJsonUtils.fromJson(historyJson, HistroyPhoneNumberList.class);
            if (history != null && history.getList() != null && history.getList().size() > 0) {
                if (window.smsHistoryToggle % 2 == 0) {
                    window.smsHistoryList.setVisibility(View.VISIBLE);
                } else {
                    window.smsHistoryList.setVisibility(View.INVISIBLE);
                }
                List<HistroyPhoneNumber> numbers = history.getList();
                if (window.smsHistoryAdapter == null) {
                    window.smsHistoryAdapter = new UserLoginPopupWindow$HistroyAdapterSms(window, window.context,
                            numbers, "sms");
                } else {
                    window.smsHistoryAdapter.setPhoneList(numbers);
                }
                window.smsHistoryList.setAdapter(window.smsHistoryAdapter);
                window.smsHistoryAdapter.notifyDataSetChanged();
            } else {
                window.smsHistoryList.setVisibility(View.INVISIBLE);
            }
        } else {
            window.smsHistoryList.setVisibility(View.INVISIBLE);
        }
        window.smsHistoryToggle++;
    }
    
    /**
     * Writes the in-memory remember and auto-login choices under remember_passwd_state and
     * auto_login_state; the live remember_passwd and auto_login flags change only when
     * saveLoginInfo copies them.
     */
    final void savePasswordState() {
        prefs.edit()
                .putBoolean("remember_passwd_state",
                        rememberPasswd)
                .putBoolean("auto_login_state",
                        autoLogin).commit();
    }

    /**
     * Static entry point that the tab listener uses to reach the private selectTab.
     */
    static void switchTab(UserLoginPopupWindow window, int tabId) {
        window.selectTab(tabId);
    }

    /**
     * Hides the list at once and posts HidePhoneHistoryRunnable 10 ms later on the handler, which
     * is recreated if it is null.
     */
    final void hidePhoneHistory() {
        phoneHistoryList.setVisibility(View.INVISIBLE);
        if (handler == null)
            handler = new Handler();
        handler.postDelayed(new HidePhoneHistoryRunnable(this), 10);
    }
    /**
     * Callback handed to the service-password request in forgetPassword.
     */
    ICallBack forgetPasswordCallBack = new ForgetPasswordCallBack(this);

    /**
     * Dismisses only a window that is showing, and logs any exception from dismiss instead of
     * letting it propagate; dismissal still runs the registered dismiss listener.
     */
    static void dismissSafely(UserLoginPopupWindow window) {
        try {
            if (window.isShowing()) {
                window.dismiss();
            }
        } catch (Exception e) {
            MyLog.log("SDK LoginPopupWindow dismiss exception:", e.toString());
        }
    }

    /**
     * Clears loggingIn, re-enables controls, puts both login buttons back to the more_login label,
     * and hides both progress bars.
     */
    static void resetLoginState(UserLoginPopupWindow window) {
        window.loggingIn = false;
        window.setControlsEnabled(true);
        window.loginText.setText(ResourceNameMap.getNumberId(window.context, "string", "more_login"));
        window.loginProgress.setVisibility(View.GONE);
        window.smsLoginText.setText(ResourceNameMap.getNumberId(window.context, "string", "more_login"));
        window.smsLoginProgress.setVisibility(View.GONE);
    }

    static void enableControls(UserLoginPopupWindow window) {
        window.setControlsEnabled(true);
    }

    /**
     * Drops the reference only; a task that is still scheduled is not cancelled here.
     */
    static void clearSmsTimerTask(UserLoginPopupWindow window) {
        window.smsTimerTask = null;
    }

    static void clearSmsTimer(UserLoginPopupWindow window) {
        window.smsTimer = null;
    }

    
    /**
     * smsLoginCallBack and loginCallBack receive the responses to smsLogin and login respectively.
     */
    ICallBack smsLoginCallBack = new SmsLoginCallBack(this);

    ICallBack loginCallBack = new LoginCallBack(this);

    // 从本地配置读取用户信息
    public final void loadPreferences() {

        if (prefs == null) {
            prefs = context.getSharedPreferences("USER_INFORMATION",
                Context.MODE_PRIVATE);
        }
        loginTimes = prefs.getString("login_times", "");
        queryDate = prefs.getString("query_date", "");
        userBrand = prefs.getString("user_brand", "");
        areaCode = prefs.getString("area_code", "");
        cityOfUserPhone = prefs.getString("city_of_user_phone", "");
        provinceCode = prefs.getString("province_of_user_phone", "");
        if (provinceCode == null || "".equals(provinceCode)) {
            provinceCode = "9999";
        }
        phoneNumber = prefs.getString("phone_number", "");
        isLogin = prefs.getBoolean("is_login", false);
        this.isLoginSms = prefs.getBoolean("is_login_sms", false);
        userName = prefs.getString("user_name", "");
        firstStart = prefs.getBoolean("first_start", false);
        remindEnabled = prefs.getBoolean("is_remind", false);
        longitudes = prefs.getString("longitudes", "");
        latitudes = prefs.getString("latitudes", "");
        detailedInfo = prefs.getString("detailed", "");
        firstToTraffic = prefs.getBoolean("isFirstToTraffic", true);
        firstToLoginPage = prefs.getBoolean("isFirstToLoginPage", true);
        firstToSms = prefs.getBoolean("is_first_to_sms", true);
    }
    /**
     * Runs only when SystemUtils.loginVerified_phone accepts the number. It saves the remember
     * states, disables controls, sends an SMS login bean with sms_type from is_smsissued (default
     * "1"), and starts smsTimer ticking every second from now. It does not set loggingIn, so
     * cancelLogin leaves an SMS login alone.
     */
    protected final void smsLogin(final Context context, final String user, final String password) {

        if (SystemUtils.loginVerified_phone(context, user)) {
            savePasswordState();
            setControlsEnabled(false);
            SMSLogOnInfoBean sMSLogOnInfoBean = new SMSLogOnInfoBean();
            sMSLogOnInfoBean.setPhoneNum(user);
            sMSLogOnInfoBean.setPhonePwd(password);
            sMSLogOnInfoBean.setClientVersion(DeviceUtils.getClientVersion(context));
            sMSLogOnInfoBean.setCodeValue(74);
            prefs = context.getSharedPreferences("USER_INFORMATION",
                    Context.MODE_PRIVATE);
            sMSLogOnInfoBean.setSms_type(prefs.getString("is_smsissued", "1"));
            sMSLogOnInfoBean.setSysType(DeviceUtils.getSysType(context));
            BusinessManager.busy = false;
            // 短信登陆之中。
            BusinessManager.getInstance().sendRequest(context, context.getClass(),
                    sMSLogOnInfoBean, smsLoginCallBack);
            smsTimer = new Timer();
            smsTimerTask = new SmsTimerTask(this);
            smsTimer.schedule(smsTimerTask, 0, 1000);
        }
    }

    /**
     * @param user
     * @param password
     * @param isSms
     *            true 短信验证 false 密码验证
     */
    private static void validatePhoneAndCode(String user, String password, boolean isSms) {
        if (isSms) {
            if (user.length() != 11)
                return;
            if (password.length() != 6)
                return;
            if (password.length() > 0) {
                return;
            }
        } else {
            if (user.length() != 11)
                return;
            if (password.length() > 0) {
                return;
            }
        }
    }

    /**
     * Runs only when SystemUtils.loginVerified accepts the phone and password. It hides the
     * history, stores is_unsubscribe as false along with the start time, sets loggingIn, disables
     * controls, and shows the logging label and progress. It then sends the logon bean with
     * loginCallBack.
     */
    public final void login(final Context context, final String user, final String password) {
        // 判断手机号码和密码是否为空,如果都不为空则可以发送验证
        MyLog.log();
        if (SystemUtils.loginVerified(context, user, password)) {
            hidePhoneHistory();
            // The states are saved before the request so that saveLoginInfo later reads the
            // choices in force when login began.
            savePasswordState();
            MyLog.log();
            // 为了防止用户快速点击登陆按钮，禁用此场景的按钮。
            LogOnInfoBean logOnInfo = new LogOnInfoBean();
            logOnInfo.setPhoneNum(user);
            logOnInfo.setPhonePwd(password);
            logOnInfo.setSysType(DeviceUtils.getSysType(context));
            logOnInfo.setCodeValue(291);
            logOnInfo.setClientVersion(DeviceUtils.getClientVersion(context));
            prefs = context.getSharedPreferences("USER_INFORMATION",
                    Context.MODE_PRIVATE);
            // is_smsissued defaults to "1" when absent and is sent as the bean's sms type; the log
            // line describes 0 as not sending and 1 as sending.
            String is_smsissued = prefs.getString("is_smsissued", "1");// 是否短信下发
            // The start time is formatted with SdkSign.FORMAT_DATA_ELEVEN and committed before the
            // request.
            String newDate = DateUtil.getNewDate(SdkSign.FORMAT_DATA_ELEVEN);
            logOnInfo.setSms_type(is_smsissued);
            MyLog.log("是否短信下发:" + is_smsissued + ">>>>" + "0：不发送" + " 1：发送");
            System.out.println("是否短信下发:" + is_smsissued + ">>>>" + "0：不发送"
                    + " 1：发送");
            prefs.edit().putBoolean("is_unsubscribe", false)
                    .putString("start_time", newDate).commit();
            // loggingIn is set before controls are disabled, so cancelLogin can undo this step if
            // the window closes mid-request.
            this.loggingIn = true;
            setControlsEnabled(false);
            loginText.setText(ResourceNameMap.getNumberId(this.context, "string", "is_logging"));
            loginProgress.setVisibility(View.VISIBLE);
            // BusinessManager.busy is reset before each send, here and in smsLogin.
            BusinessManager.busy = false;
            BusinessManager.getInstance().sendRequest(context, context.getClass(), logOnInfo,
                    loginCallBack);
        } else {
            validatePhoneAndCode(user, password, false);
        }

    }

}
