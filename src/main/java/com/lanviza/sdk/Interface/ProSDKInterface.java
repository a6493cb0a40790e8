/*
 * Operations the platform offers to host code: login state, phone number and token lookup, session
 * time-out handling that can redirect to a page, single- and dual-card login windows with showing
 * and focus checks, navigation to a main-page tab, and the local cache path.
 */
package com.lanviza.sdk.Interface;

import android.content.Context;
import android.view.View;

import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;

/**平台对外提供的接口
 */
public interface ProSDKInterface {
    Boolean isLogin(Context context);
    Boolean isLoginForHtml(Context context);
    String getPhoneNumber(Context context);
    String getToken(Context context);
    void timeOut(Context context, Class<?> toPage, boolean isFinish);
    void timeOut(Context context, Class<?> toPage, boolean isFinish, String token);
    void showLoginWindow(Context context, View view, OnLoginWindowDismissListener listener);//显示登陆窗口
    void showLoginWindowDouble(Context context, View view, OnLoginWindowDismissListener listener);//显示双卡登录窗口
    void toMainPage(Context context, int index);
    boolean isDoubleLoginWindowShowing();//判断登录窗口是否已显示
    boolean isLoginWindowShowing();
    void setLoginWindowFocuse(boolean status);
    void setDoubleLoginWindowFocuse(boolean status);
    String getJFMallCachePath();
}
