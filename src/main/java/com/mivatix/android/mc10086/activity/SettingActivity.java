/*
 * Runs the app's settings screen: it shows and clears the cache size, saves the toggle switches,
 * lets the user pick the bill push time, and binds or unbinds a Weibo account. All settings live
 * in the private "USER_INFORMATION" SharedPreferences. onCreate loads them into the switches, and
 * OnChanged writes each toggle back at once with commit. The rows' clickability follows the two
 * push flags. Clearing the cache takes a snapshot of chosen preference keys, wipes the file,
 * writes those keys back, then deletes the cache folders and reports the result with a toast. The
 * dialog, binding, picker and message callbacks are separate helper objects that hold this
 * activity.
 */
package com.mivatix.android.mc10086.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Interface.BindingSinaReturnInterface;
import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.tools.MyLog;
import com.android.common.sdk.tools.SinaTokenStore;
import com.android.common.sdk.tools.SsoHandler;
import com.android.common.sdk.tools.Util;
import com.mivatix.android.mc10086.tools.ActivityHelper;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.mc10086.tools.data.DataCleaner;
import com.mivatix.android.mc10086.view.pickerview.PickerView;
import com.lanviza.lib.tools.FileUtil;
import com.lanviza.lib.view.SlipButton;
import com.lanviza.lib.view.SlipButton$OnChangedListener;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;

import java.io.File;
import java.text.DecimalFormat;

/**
 * The same instance serves as click listener for the settings rows and change listener for every
 * SlipButton. Each switch is registered with a string tag, and OnChanged branches on that tag.
 */
public class SettingActivity extends CommonActivity implements View.OnClickListener,
        SlipButton$OnChangedListener {

    private RelativeLayout rowLayout = null;

    private SlipButton loginTimeSwitch = null;
    private SlipButton loginSmsSwitch = null;
    SlipButton billPushSwitch = null;
    SlipButton activityPushSwitch = null;
    private SlipButton pointsMallSwitch = null;

    private TextView cacheSizeText = null;
    private TextView pushBillTitleText = null;
    TextView pushBillTimeText = null;

    boolean isInitialized = false;
    boolean isBindingInProgress = false;
    boolean isCacheCleaning = false;

    /**
     * Returns the total length in bytes of all files under f, recursing once per subdirectory
     * level. listFiles returns null when f is missing, is not a directory or cannot be read, and
     * that counts as 0. Example: a 1000-byte file plus a subfolder holding a 500-byte file gives
     * 1500.
     */
    private long calculateDirSize(File f) {
        long size = 0;
        File flist[] = f.listFiles();
        if (flist != null) {
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + calculateDirSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        }
        return size;
    }

    /**
     * A size of exactly 0 shows 0.0MB. Any size above 0 and up to 0.1 is shown as 0.1MB, so a
     * small non-empty cache never reads as zero. Larger sizes are formatted to one decimal, e.g.
     * 3.26 becomes "3.3". The DecimalFormat comes from the default locale, so the decimal
     * separator follows the device locale.
     */
    final void updateCacheSizeText() {
        DecimalFormat fnum = (DecimalFormat) DecimalFormat.getInstance();
        fnum.applyPattern("0.0");
        float cacheSize = 0;
        try {
            cacheSize = getCacheSizeMb();
            if (cacheSize == 0) {
                cacheSizeText.setText("已使用0.0MB");
            } else if (cacheSize <= 0.1F) {
                cacheSizeText.setText("已使用0.1MB");
            } else {
                String newCacheSize = fnum.format(cacheSize);
                cacheSizeText.setText("已使用" + newCacheSize + "MB");
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.log("获取缓存大小失败");
        }
    }

    /**
     * Set by refreshWeiboBinding. onClick uses it to choose between starting a bind and showing
     * the unbind confirmation.
     */
    private boolean isWeiboBound = false;

    /**
     * Reassigned to the same "USER_INFORMATION" file in onCreate, OnChanged and clearCache.
     */
    SharedPreferences prefs = null;

    private PickerView pickerView = null;

    /**
     * Both branches apply the same clickable flag; only the text colours differ. When enabled, the
     * title and time texts get two different colours; when disabled, both get one shared colour.
     * Only the bill-time row is affected, and the switches stay usable.
     */
    private void setPushRowsClickable(boolean isClickable) {
        RelativeLayout pushRelativeLayout = (RelativeLayout) findViewById(R.id.tuisongBillLayout);

        if (isClickable) {
            pushRelativeLayout.setClickable(isClickable);
            pushBillTitleText.setTextColor(getResources().getColor(
                    2131165194));
            pushBillTimeText.setTextColor(getResources()
                    .getColor(2131165189));
        } else {
            pushRelativeLayout.setClickable(isClickable);
            pushBillTitleText.setTextColor(getResources().getColor(
                    2131165191));
            pushBillTimeText.setTextColor(getResources().getColor(
                    2131165191));
        }
    }

    /**
     * Adds ActivityHelper.getCacheSize() to the byte count of the internal MC10086Cache folder and
     * divides by 1048576 (2^20). Example: 524288 + 1048576 bytes gives 1.5. Any exception is
     * logged and the method returns 0.
     */
    final float getCacheSizeMb() {
        File cacheDir = new File(
                "/data/data/com.mivatix.android.mc10086.activity/MC10086Cache/");
        float cacheSizeMb = 0;
        try {
            long fileSizeByte = calculateDirSize(cacheDir);
            float cacheSizeByte = ActivityHelper.getCacheSize() + (float) fileSizeByte;
            final float bytesPerMb = 1048576;
            cacheSizeMb = cacheSizeByte / bytesPerMb;
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.log("获取缓存大小失败");
        }
        return cacheSizeMb;
    }

    @Override
    public void onClick(View v) {
        MyLog.log();
        // Only these three row ids are handled. Other rows registered in onCreate, such as
        // aboututBtn, accountBinding and propSwitchLayout, get no action in this method.
        switch (v.getId()) {
            case R.id.clearcacheBtn:
                // The tag "104" tells the shared dialogClickListener which dialog was answered. No
                // clearing happens here; this call only asks for confirmation.
                ModuleInterface.getInstance().showDialog(
                        SettingActivity.this,
                        (String) MessageTable.getMessages().get("MSG5032"),
                        getResources().getString(2131231157),
                        getResources().getString(2131231158),
                        dialogClickListener, "104");

                break;
            case R.id.tuisongBillLayout:
                // The push time text currently shown is trimmed and passed to the picker.
                pickerView.showPickerView(pushBillTimeText.getText().toString()
                        .trim());
                break;
            case R.id.bindingSinaLayout:
                // When no account is bound, a Weibo instance and an SsoHandler tied to the header
                // view are created, and binding starts with bindingCallback. When an account is
                // bound, a confirmation dialog tagged "20" is shown instead.
                if (!isWeiboBound) {
                    weibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY",
                            "http://www.sina.com.cn");
                    ssoHandler = new SsoHandler(SettingActivity.this, weibo,
                            findViewById(R.id.header_layout));
                    ModuleInterface.getInstance().bindingWeiBo("", this,
                            bindingCallback, findViewById(R.id.header_layout),
                            weibo, ssoHandler);
                } else {
                    ModuleInterface.getInstance().showDialog(
                            SettingActivity.this,
                            getResources().getString(2131231211),
                            getResources().getString(2131230934),
                            getResources().getString(2131230935),
                            dialogClickListener, "20");
                }

                break;
        }
    }

    /**
     * Created during field initialisation, before onCreate. It is shared by every confirmation
     * dialog on this screen, which tell themselves apart by their string tags.
     */
    SDKDialogClickListener dialogClickListener = new DialogClickListener2(this);

    BindingSinaReturnInterface bindingCallback = new SinaBindingCallback(this);

    /**
     * Both stay null until the user taps the bind row while no account is bound.
     */
    private Weibo weibo = null;
    private SsoHandler ssoHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.writeSystemLog("SettingActivity   onCreate");
        setContentViewItem(R.layout.service_userfulsms_listitem);
        MC10086Application.getInstance().addActivity(this);

        MyLog.log();

        MyLog.log();

        cacheSizeText = (TextView) findViewById(R.id.cacheSizeText);
        // rowLayout serves only as a temporary while each row is looked up and given this click
        // listener.
        rowLayout = (RelativeLayout) findViewById(R.id.clearcacheBtn);
        rowLayout.setOnClickListener(this);
        rowLayout = (RelativeLayout) findViewById(R.id.aboututBtn);
        rowLayout.setOnClickListener(this);
        rowLayout = (RelativeLayout) findViewById(R.id.accountBinding);
        rowLayout.setOnClickListener(this);
        rowLayout = (RelativeLayout) findViewById(R.id.tuisongBillLayout);
        rowLayout.setOnClickListener(this);
        rowLayout = (RelativeLayout) findViewById(R.id.propSwitchLayout);
        rowLayout.setOnClickListener(this);
        rowLayout = (RelativeLayout) findViewById(R.id.bindingSinaLayout);
        rowLayout.setOnClickListener(this);
        pushBillTitleText = (TextView) findViewById(R.id.tuisongBillText);
        pushBillTimeText = (TextView) findViewById(R.id.tuisongBillTimeText);

        // Each tag must match a branch in OnChanged; a tag with no match is ignored there.
        loginTimeSwitch = (SlipButton) findViewById(R.id.loginTimeBtn);
        loginTimeSwitch.setOnChangedListener("loginTimeBtn", this);

        loginSmsSwitch = (SlipButton) findViewById(R.id.loginSmsBtn);
        loginSmsSwitch.setOnChangedListener("loginSmsBtn", this);

        pointsMallSwitch = (SlipButton) findViewById(R.id.pointsMallBtn);
        pointsMallSwitch.setOnChangedListener("pointsMallBtn", this);

        billPushSwitch = (SlipButton) findViewById(R.id.tuisongBillBtn);
        billPushSwitch.setOnChangedListener("tuisongBillBtn", this);

        activityPushSwitch = (SlipButton) findViewById(R.id.tuisongActivityBtn);
        activityPushSwitch.setOnChangedListener("tuisongActivityBtn", this);

        View parent = findViewById(R.id.setting_include);
        // The picker is anchored to the setting_include view, and PickerCallback receives the
        // chosen time.
        pickerView = new PickerView(this, parent, 1, new PickerCallback(this));
        pickerView.setBackgroundDrawable(new BitmapDrawable());
        pickerView.setFocusable(true);

        pointsMallSwitch = (SlipButton) findViewById(R.id.pointsMallBtn);
        pointsMallSwitch.setOnChangedListener("pointsMallBtn", this);

        billPushSwitch = (SlipButton) findViewById(R.id.tuisongBillBtn);
        billPushSwitch.setOnChangedListener("tuisongBillBtn", this);

        activityPushSwitch = (SlipButton) findViewById(R.id.tuisongActivityBtn);

        // The cache size is measured on the UI thread here, which walks the whole cache folder.
        updateCacheSizeText();

        weiboLabel = (TextView) findViewById(R.id.labelSina);
        weiboNameText = (TextView) findViewById(R.id.weiboName);
        weiboUnbindArrow = (TextView) findViewById(R.id.weiboUnbindArrow);

        setPageName(getResources().getString(2131230992));

        prefs = this.getSharedPreferences("USER_INFORMATION",
                Activity.MODE_PRIVATE);
        // A missing key defaults to true for each switch, so a fresh install shows them all on.
        // The push time falls back to a resource string.
        boolean showLoginTime = prefs.getBoolean("is_show_login_time", true);
        loginTimeSwitch.setChecked(showLoginTime);
        boolean showLoginSms = prefs.getBoolean("is_show_login_sms", true);
        loginSmsSwitch.setChecked(showLoginSms);
        String pushTimeStr = prefs.getString("push_bill_time",
                getResources().getString(2131231100));
        pushBillTimeText.setText(pushTimeStr);
        boolean showBillPush = prefs.getBoolean("push_bill", true);
        billPushSwitch.setChecked(showBillPush);
        boolean showActivityPush = prefs.getBoolean("push_activity", true);
        activityPushSwitch.setChecked(showActivityPush);

        boolean isDrawPictures = prefs.getBoolean("is_download_img", true);
        pointsMallSwitch.setChecked(isDrawPictures);

        // The push rows can be tapped unless both push flags are off; OnChanged applies the same
        // rule.
        if ((!showBillPush) && (!showActivityPush)) {
            setPushRowsClickable(false);
        } else {
            setPushRowsClickable(true);
        }

        // This must run after weiboLabel, weiboNameText and weiboUnbindArrow are assigned above,
        // because refreshWeiboBinding writes to all three.
        refreshWeiboBinding();

        showPage();
    }

    private TextView weiboLabel;
    private TextView weiboNameText;
    private TextView weiboUnbindArrow;

    /**
     * Asks ModuleInterface for the bound account name and treats a non-empty result as bound. It
     * then switches the label text and shows or hides the name and arrow views.
     */
    final void refreshWeiboBinding() {

        String weiboNickname = ModuleInterface.getInstance()
                .BindingedWeiBoName("", this);
        isWeiboBound = !weiboNickname.equals("");
        if (!isWeiboBound) {
            weiboLabel.setText(getResources().getString(
                    2131231106));
            weiboNameText.setVisibility(View.GONE);
            weiboUnbindArrow.setVisibility(View.GONE);
        } else {
            weiboLabel.setText(getResources().getString(
                    2131231167));
            weiboNameText.setVisibility(View.VISIBLE);
            weiboNameText.setText(weiboNickname);
            weiboUnbindArrow.setVisibility(View.VISIBLE);
        }
    }

    // Clears the stored preferences except the entries carried over below, then deletes the cache folders
    static void clearCache(SettingActivity activity) {
        // The activity fields written back below (queryDate, meal_code, area_code and the others)
        // are read after getUserInfo runs. Any key not copied into a local here is lost when the
        // file is cleared.
        activity.prefs = activity.getSharedPreferences("USER_INFORMATION",
                Activity.MODE_PRIVATE);
        activity.getUserInfo();
        // Each key is read with a default, so a key that was missing is written back holding that
        // default. For example, an absent province_name is stored afterwards as "全国".
        String downloadUrl = activity.prefs.getString("download_url", "");
        String previewUrl = activity.prefs.getString("preview_url", "");
        String downloadMessage = activity.prefs.getString("download_message", "");
        String downloadType = activity.prefs.getString("download_type", "");
        String version = activity.prefs.getString("version", "");
        String provinceName = activity.prefs.getString("province_name", "全国");
        int advertisementNumber = activity.prefs.getInt("advertisement_number", -1);
        boolean hasShortCut = activity.prefs.getBoolean("has_shortCut", false);
        boolean advertisementRepeat = activity.prefs.getBoolean("advertisement_repeat", false);
        boolean unsubscribeFlag = activity.prefs.getBoolean("is_unsubscribe", false);
        boolean isFirstToTraffic = activity.prefs.getBoolean("isFirstToTraffic", true);
        boolean isLoginSms = activity.prefs.getBoolean("is_login_sms", false);
        boolean isFirstToHome = activity.prefs.getBoolean("is_first_to_home", true);
        boolean isFirstToSms = activity.prefs.getBoolean("is_first_to_sms", true);
        String pushBillTime = activity.prefs.getString("push_bill_time",
                activity.getResources().getString(2131231100));
        boolean isFirstToLoginPage = activity.prefs.getBoolean("isFirstToLoginPage", true);
        boolean showLoginTime = activity.prefs.getBoolean("is_show_login_time", true);
        boolean showLoginSms = activity.prefs.getBoolean("is_show_login_sms", true);
        boolean pushBill = activity.prefs.getBoolean("push_bill", true);
        boolean pushActivity = activity.prefs.getBoolean("push_activity", true);
        boolean downloadImg = activity.prefs.getBoolean("is_download_img", true);
        boolean rememberPasswd = activity.prefs.getBoolean("remember_passwd", false);
        boolean autoLogin = activity.prefs.getBoolean("auto_login", false);
        String phoneNumber = activity.prefs.getString("phone_number", "");
        String phonenumServer = activity.prefs.getString("phonenum_server", "");
        String smsIssued = activity.prefs.getString("is_smsissued", "1");
        String individuation = activity.prefs.getString("individuation", "");
        // The clear and the re-insert are two separate commits, so the file is empty between them.
        activity.prefs.edit().clear().commit();
        // "version_query_date" gets user_phoneNum appended, so its key is per phone number.
        // "is_loadadv" is always written as true, whatever its value was before.
        activity.prefs.edit().putString("individuation", individuation)
                .putString("query_date", activity.queryDate)
                .putString("user_brand", activity.meal_code)
                .putString("area_code", activity.area_code)
                .putString("city_of_user_phone", activity.loc_city)
                .putString("province_of_user_phone", activity.provinceid)
                .putString("phone_number", phoneNumber)
                .putString("phonenum_server", phonenumServer)
                .putBoolean("is_login", activity.islogin)
                .putBoolean("is_loadadv", true)
                .putString("user_name", activity.userName)
                .putBoolean("first_start", activity.isFirstLogin)
                .putBoolean("is_remind", activity.isremindFirst)
                .putString("version_query_date" + activity.user_phoneNum, activity.loginTime)
                .putString("latitudes", latitudes)
                .putString("longitudes", longitudes)
                .putInt("advertisement_number", advertisementNumber)
                .putBoolean("advertisement_repeat", advertisementRepeat)
                .putBoolean("is_unsubscribe", unsubscribeFlag)
                .putString("download_url", downloadUrl)
                .putString("download_message", downloadMessage)
                .putString("download_type", downloadType)
                .putString("version", version)
                .putString("preview_url", previewUrl)
                .putBoolean("has_shortCut", hasShortCut)
                .putBoolean("isFirstToTraffic", isFirstToTraffic)
                .putBoolean("is_login_sms", isLoginSms)
                .putBoolean("is_first_to_sms", isFirstToSms)
                .putString("push_bill_time", pushBillTime)
                .putBoolean("is_first_to_home", isFirstToHome)
                .putBoolean("isFirstToLoginPage", isFirstToLoginPage)
                .putBoolean("is_show_login_time", showLoginTime)
                .putBoolean("is_show_login_sms", showLoginSms)
                .putBoolean("push_bill", pushBill)
                .putBoolean("push_activity", pushActivity)
                .putBoolean("is_download_img", downloadImg)
                .putString("is_smsissued", smsIssued)
                .putBoolean("remember_passwd", rememberPasswd)
                .putBoolean("auto_login", autoLogin)
                .putString("province_name", provinceName)
                .commit();
        // After DataCleaner.clearAll runs, the internal cache folder is deleted. The SD card
        // folder is deleted only when a card is available; with no card it counts as deleted.
        DataCleaner.clearAll(activity);
        boolean isCacheDeleted = FileUtil.deleteDir(new File(
                "/data/data/com.mivatix.android.mc10086.activity/MC10086Cache/"));
        boolean isSdCacheDeleted = true;
        if (FileUtil.isSdCardAvailable()) {
            String sdCacheDir = FileUtil.getSdCardPath() + "MC10086Cache"
                    + File.separator + "JFMallCache" + File.separator;
            isSdCacheDeleted = FileUtil.deleteDir(new File(sdCacheDir));
        }
        // On full success the label is refreshed and the internal cache folder is recreated. If a
        // delete failed but the measured size is now 0 or less, the success toast is still shown.
        // Otherwise the failure message is shown.
        if (isCacheDeleted && isSdCacheDeleted) {
            ModuleInterface.getInstance().showToast(activity,
                    activity.getResources().getString(2131231102), null, 1);
            activity.updateCacheSizeText();
            if (!Util.isFolderExist("/data/data/com.mivatix.android.mc10086.activity/", "MC10086Cache")) {
                if (!Util.createSDDir("/data/data/com.mivatix.android.mc10086.activity/", "MC10086Cache")) {
                    MyLog.log("缓存文件夹创建失败--MC10086Cache");
                } else {
                    MyLog.log("缓存文件夹创建成功--MC10086Cache");
                }
            } else {
                MyLog.log("缓存文件夹已存在--MC10086Cache");
            }
        } else if (activity.getCacheSizeMb() <= 0.0F) {
            ModuleInterface.getInstance().showToast(activity,
                    activity.getResources().getString(2131231102), null, 1);
        } else {
            ModuleInterface.getInstance().showToast(activity,
                    activity.getResources().getString(2131231103), null, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results that carry extras are used. A token is built from the three
        // extras and saved with the user name only when isSessionValid passes, and then empty
        // message 10 goes to handler. super is called in every case.
        if (resultCode == RESULT_OK) {
            if (data.getExtras() != null) {
                Oauth2AccessToken accessToken = new Oauth2AccessToken();
                accessToken.setToken(data
                        .getStringExtra("access_token"));
                accessToken.setExpiresIn(data
                        .getStringExtra("expires_in"));
                accessToken.setRefreshToken(data
                        .getStringExtra("refresh_token"));
                if (accessToken.isSessionValid()) {
                    SinaTokenStore.saveToken(context, accessToken,
                            data.getStringExtra("userName"));
                    handler.sendEmptyMessage(10);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * SettingHandler holds this activity and receives the message sent after a valid token is
     * saved.
     */
    final Handler handler = new SettingHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLog.writeSystemLog("SettingActivity   onResume");
    }


    @Override
    public void OnChanged(String tag, boolean checkState) {
        // Each change is written at once with commit, which is a synchronous disk write on the UI
        // thread.
        prefs = this.getSharedPreferences("USER_INFORMATION",
                Activity.MODE_PRIVATE);
        if (tag.equals("loginTimeBtn")) {
            prefs.edit().putBoolean("is_show_login_time", checkState).commit();
        } else if (tag.equals("loginSmsBtn")) {
            // The SMS switch writes two keys: "is_smsissued" as the string "1" or "0", and the
            // boolean "is_show_login_sms".
            if (checkState) {
                prefs.edit().putString("is_smsissued", "1").commit();
            } else {
                prefs.edit().putString("is_smsissued", "0").commit();
            }
            prefs.edit().putBoolean("is_show_login_sms", checkState).commit();
        } else if (tag.equals("tuisongBillBtn")) {
            // Turning bill push off saves false and then takes the rows' clickability from
            // "push_activity" (default true). For example, with activity push still on, the rows
            // stay clickable. Dialog "103" is then shown with an extra false argument. Turning it
            // on makes the rows clickable, since one flag on is enough.
            if (!checkState) {
                prefs.edit().putBoolean("push_bill", false).commit();

                boolean showActivityPush = prefs
                        .getBoolean("push_activity", true);
                if (showActivityPush) {
                    setPushRowsClickable(true);
                } else {
                    setPushRowsClickable(false);
                }

                ModuleInterface.getInstance().showDialog(
                        SettingActivity.this,
                        (String) MessageTable.getMessages().get("MSG5033"),
                        getResources().getString(2131231157),
                        getResources().getString(2131231158),
                        dialogClickListener, "103", false);
            } else {
                prefs.edit().putBoolean("push_bill", true).commit();
                setPushRowsClickable(true);
            }

        } else if (tag.equals("tuisongActivityBtn")) {
            // This mirrors the bill branch: the local showActivityPush holds the other flag,
            // "push_bill", and the dialog tag is "105".
            if (!checkState) {
                prefs.edit().putBoolean("push_activity", false).commit();
                boolean showActivityPush = prefs.getBoolean("push_bill", true);
                if (showActivityPush) {
                    setPushRowsClickable(true);
                } else {
                    setPushRowsClickable(false);
                }

                ModuleInterface.getInstance().showDialog(
                        SettingActivity.this,
                        (String) MessageTable.getMessages().get("MSG5046"),
                        getResources().getString(2131231157),
                        getResources().getString(2131231158),
                        dialogClickListener, "105", false);
            } else {
                prefs.edit().putBoolean("push_activity", true).commit();
                setPushRowsClickable(true);
            }
        } else if (tag.equals("pointsMallBtn")) {
            // The pointsMallBtn switch is stored under "is_download_img", the same key onCreate
            // reads to set it.
            prefs.edit().putBoolean("is_download_img", checkState).commit();
        }
    }
}
