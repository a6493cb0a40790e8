/*
 * Coordinates login windows and session time-outs, with state kept in shared preferences through
 * SharedDbUitls. The single-card and dual-card windows are popups anchored at the top just below
 * the status bar, and each field keeps only the most recent window. On time-out a confirm dialog
 * can be shown through ModuleInterface; its right button leads to timeOutAndLogin, which clears
 * the login flags and cookie, broadcasts a reload and opens the login window, whose dismissal
 * LoginDismissListener handles.
 */
package com.lanviza.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.util.MessageCatalog;
import com.lanviza.sdk.util.ResourceUtils;
import com.lanviza.sdk.utils.AndroidUtils;
import com.lanviza.sdk.utils.Util;
import com.lanviza.sdk.view.DoubleUserLoginWindow;
import com.lanviza.sdk.view.UserLoginWindow;

import java.io.File;

public class LoginWindowManager {
    private UserLoginWindow loginWindow;
    private DoubleUserLoginWindow doubleLoginWindow;

    /**
     * Package-private; code outside the package reaches the instance through getInstance.
     */
    LoginWindowManager() {
        loginWindow = null;
        doubleLoginWindow = null;
    }

    /**
     * 返回唯一的实例对象
     */
    public static LoginWindowManager getInstance() {
        return LoginManagerHolder.INSTANCE;
    }

    /**
     * Each call builds a fresh window and replaces the stored reference; the status bar height as
     * y offset places it just below the status bar.
     */
    public void showLoginWindow2(Context context, View view, boolean test, boolean flagBack, OnLoginWindowDismissListener onDismissListener) {
        System.out.println("showLoginWindow context=" + context + "parent=" + view);
        loginWindow = new UserLoginWindow(context, test, flagBack, onDismissListener);
        loginWindow.showAtLocation(view, Gravity.TOP, 0, AndroidUtils.getStatusBarHeight(context));
        loginWindow.setFocusable(true);
    }

    public void showDoubleLoginWindow(Context context, View view, String phoneNumber, OnLoginWindowDismissListener onDismissListener) {
        doubleLoginWindow = new DoubleUserLoginWindow(context, phoneNumber, onDismissListener);
        doubleLoginWindow.showAtLocation(view, Gravity.TOP, 0, AndroidUtils.getStatusBarHeight(context));
        doubleLoginWindow.setFocusable(true);
    }

    public boolean isLoginWindowShowing() {
        if (loginWindow != null && loginWindow.isShowing())
            return true;
        return false;
    }

    public void dismissLoginWindow() {
        if (isLoginWindowShowing()) {
            loginWindow.dismiss();
        }
    }

    public boolean isDoubleLoginWindowShowing() {
        if (doubleLoginWindow != null && doubleLoginWindow.isShowing()){
            return true;
        }
        return false;
    }

    public boolean isDownloadImageEnabled(Context context) {
        // the settings' mall-pictures switch (SettingActivity) keeps it under this name
        return SharedDbUitls.getInstance(context).getPreBoolean("integralImage", true);
    }

    public String getPhoneNumber(Context context) {
        return SharedDbUitls.getInstance(context).getPreString("phone_number");
    }

    /**
     * The SMS-check flag wins: is_login true with is_login_sms true gives false, is_login true
     * with is_login_sms false gives true, and is_login false gives false.
     */
    public Boolean isLoginWithSmsCheck(Context context) {
        boolean isLogin = SharedDbUitls.getInstance(context).getPreBoolean("is_login", false);
        boolean isSMSCheckLogin = SharedDbUitls.getInstance(context).getPreBoolean("is_login_sms", false);
        if (isSMSCheckLogin)
            return Boolean.valueOf(false);
        if (isLogin)
            return Boolean.valueOf(true);
        else
            return Boolean.valueOf(false);
    }

    public Boolean isLoginFlag(Context context) {
        return SharedDbUitls.getInstance(context).getPreBoolean("is_login", false);
    }

    public String getCookie(Context context) {
        return SharedDbUitls.getInstance(context).getPreString("COOKIE");
    }

    /**
     * With external storage the path is built from Util.getFileUtils(); otherwise a fixed app-data
     * path is returned. Both end with a separator.
     */
    public String getJFMallCachePath() {
        if (Util.isSdCardExist()) {
            return Util.getFileUtils() + "MC10086Cache" + File.separator + "JFMallCache" + File.separator;
        } else {
            return "/data/data/com.mivatix.android.mc10086.activity/MC10086Cache/JFMallCache" + File.separator;
        }
    }

    public void showTimeOutDialog(Context context, Class<?> toPage, boolean isFinish) {
        // The text is entry MSG5048 of the account message catalog; the call passes null left
        // text, the dialog_ok string for the right button, an empty param and cancelable false.
        String timeOutMessage = MessageCatalog.getAccountMessages().get("MSG5048");
        ModuleInterface.getInstance().showDialog(context, timeOutMessage, null, context.getResources().getString(ResourceUtils.getIdentifier(context, "string", "dialog_ok")), new TimeOutConfirmListener(this, context, toPage, isFinish), "", false, new LoginDismissIgnorer(this));
    }

    public void showTimeOutDialogWithMessage(Context context, Class<?> toPage, boolean isFinish, String message) {
        // Same call shape as showTimeOutDialog, but with caller-supplied text and the prompt
        // listener and its matching dismiss listener.
        ModuleInterface.getInstance().showDialog(context, message, null, context.getResources().getString(ResourceUtils.getIdentifier(context, "string", "dialog_ok")), new TimeOutPromptListener(this, context, toPage, isFinish), "", false, new TimeOutDismissIgnorer(this));
    }

    /**
     * Goes straight to timeOutAndLogin without showing any dialog.
     */
    public void timeOutWithMessage(Context context, Class<?> toPage, boolean isFinish, String message) {
        timeOutAndLogin(context, toPage, isFinish);
    }

    final void timeOutAndLogin(Context context, Class<?> toPage, boolean isFinish) {
        System.out.println("timeOutAndLogin...........");
        try {
            // The flags and cookie are written before the reload broadcast, so receivers read the
            // logged-out state; "410000" is set to "0" here and to "-1" when the login window is
            // dismissed.
            SharedDbUitls.getInstance(context).setPreBoolean("IS_DETAIL_VALIDATION", true);
            SharedDbUitls.getInstance(context).setPreBoolean("is_login", false);
            SharedDbUitls.getInstance(context).setPreBoolean("is_login_double", false);
            SharedDbUitls.getInstance(context).setPreBoolean("is_login_sms", false);
            SharedDbUitls.getInstance(context).setPreString("COOKIE", "");
            SharedDbUitls.getInstance(context).setPreString("410000", "0");
            LoginDismissListener dismissListener = new LoginDismissListener(this, context, toPage);
            Intent intent = new Intent("Broadcast.ReloadData");
            context.sendBroadcast(intent);
            // A new View is built only to serve as the anchor argument for showLoginWindow.
            View view = new View(context);
            ModuleInterface.getInstance().showLoginWindow(context, view, isFinish, false, dismissListener);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Opens the HTML5 screen through an implicit action, with to_main_page "true" and the tab
     * index under "selected".
     */
    public void toMainPage(Context context, int index) {
        Bundle bundle = new Bundle();
        bundle.putString("to_main_page", "true");
        bundle.putInt("selected", index);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setAction("android.intent.action.CommonHtml5Activity");
        intent.addCategory("android.intent.category.DEFAULT");
        context.startActivity(intent);
    }
}
