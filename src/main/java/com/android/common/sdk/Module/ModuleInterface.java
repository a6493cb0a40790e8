/*
 * Gives business modules one entry point to the SDK's shared services: navigation, login and
 * session queries, toasts, dialogs, location settings, and Sina Weibo binding and sharing. Each
 * method except openGPSSettings passes its arguments to the getInstance() singleton of a manager
 * class (BannerItemHolder, ToastManager, DialogManager, AppItemHolder or WeiboManager) and returns
 * that call's result. Because of this, the class holds no state beyond its own lazily created
 * instance. Callers reach it through getInstance(), and the Weibo calls take the Activity, SSO
 * handler and callbacks they need from the caller.
 */
package com.android.common.sdk.Module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.common.sdk.Interface.BindingSinaReturnInterface;
import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Interface.OnLoginWindowDismissListener;
import com.android.common.sdk.Interface.OnToastDismissListener;
import com.android.common.sdk.Interface.ProgressCancelCallBack;
import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.business.AppItemHolder;
import com.android.common.sdk.business.BannerItemHolder;
import com.android.common.sdk.business.DialogManager;
import com.android.common.sdk.business.WeiboManager;
import com.android.common.sdk.tools.MyWeiboAuthListener;
import com.android.common.sdk.tools.SsoHandler;
import com.android.common.sdk.view.ToastManager;
import com.weibo.sdk.android.Weibo;

/**
 * 业务模块调底层模块接口
 */
public class ModuleInterface {

    /**
     * Single shared instance, created on the first getInstance call and returned by every later
     * call.
     */
    private static ModuleInterface moduleInterface;

    public ModuleInterface() {
        
    }

    /**
     * Double-checked locking: the unlocked null test skips synchronization once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ModuleInterface getInstance() {
        if (moduleInterface == null) {
            synchronized (ModuleInterface.class) {
                if (moduleInterface == null) {
                    moduleInterface = new ModuleInterface();
                }
            }
        }
        return moduleInterface;
    }
    /** 业务模块预留 */
    /*** ------------------个性化业务场景-start------------------ ***/

    /**
     * 启动Activity
     * 
     * @param context
     * @param mClass 需要启动的个性化业务的Activity或ActivityGroup
     * @param bundle 包含的参数
     */
    public void startActivity(Context context, Class<?> mClass, Bundle bundle) {
        // Navigation for business screens goes to the BannerItemHolder singleton, as do the login,
        // cache path, timeout and session queries below.
        BannerItemHolder.getInstance().startActivity(context, mClass, bundle);
    }

    /**
     * 登录后返回指定的业务
     * 
     * @param context 上下文
     * @param tclass 业务模块
     * @param bundle 数据
     * @param model 数据类型
     * @param isfinish 是否关闭之前的activity
     */
    public void showIndividuationBusiness(Context context, Class<?> tclass, Bundle bundle, String model,
            boolean isfinish) {
        BannerItemHolder.getInstance().showIndividuationBusiness(context, tclass, bundle, model, isfinish);
    }

    /**
     * 弹出层本地登陆框
     * 
     * @param showBack 是否显示返回按钮
     * @param eiLegalLogin 登录回调接口
     * @param title 标题
     * @param isShowCloseButton 是否显示关闭按钮
     * @param listener 关闭回调接口
     */
    public void showLoginPopupWindow(Context context, Class<?> mClass, View view, final boolean showBack,
            ICallBack eiLegalLogin, String title, boolean isShowCloseButton, OnLoginWindowDismissListener listener) {
        BannerItemHolder.getInstance().showLoginPopupWindow(context, mClass, view, showBack, eiLegalLogin, title,
                isShowCloseButton, listener);
    }

    /**
     * 是否要图片
     */
    public boolean isDownloadImg(Context context) {
        return BannerItemHolder.getInstance().isDownloadImg(context);
    }

    /**
     * 获取JFMall缓存根路径
     * 
     * @return JFMall缓存根路径
     */
    public String getJFMallCachePath() {
        return BannerItemHolder.getInstance().getCachePath();
    }

    public void timeOut(Context context, Class<?> activityClazz, boolean show) {
        BannerItemHolder.getInstance().timeOut(context, activityClazz, show);
    }

    /**
     * 是否已登录
     * 
     * @return 登录状态
     */
    public Boolean isLogin(Context context) {
        return BannerItemHolder.getInstance().isLogin(context);
    }

    /**
     * 获取会话
     * 
     * @return 会话
     */
    public String getToken(String key) {
        // The session value is looked up by the caller's key, and no Context is needed, unlike
        // isLogin and getPhoneNumber.
        return BannerItemHolder.getInstance().getToken(key);
    }
    /**
     * 返回登陆手机号
     * @param context
     * @return
     */
    public String getPhoneNumber(Context context){
        return BannerItemHolder.getInstance().getPhoneNumber(context);
    }

    /*** ------------------个性化业务场景-end------------------ ***/

    /*** 悬浮窗提示。 ***/
    public void showToast(Context context, String msg, OnToastDismissListener listener, int duration) {
        // The floating toast is handed to ToastManager, with listener as the hook for reacting
        // once it goes away and duration passed through untouched.
        ToastManager.getInstance().showToast(context, msg, listener, duration);
    }

    /*** 圈圈提示框。 ***/
    public void showProgressDialog(Context context, ProgressCancelCallBack callBack) {
        // The progress spinner and the plain dialogs share the DialogManager singleton, so the
        // dismiss methods take no arguments and rely on that manager to know what to close.
        DialogManager.getInstance().showProgressDialog(context, callBack);
    }

    /*** 消除圈圈提示框。 ***/
    public void dismissProgressDialog() {
        DialogManager.getInstance().dismissProgressDialog();
    }

    /*** 显示提示框。 ***/
    public void showDialog(Context context, String dialogTitle, String dialogContent, String okBtn,
            SDKDialogClickListener mListener, String cancelBtn) {
        // Any exception while building or showing the dialog is printed and swallowed, so the
        // caller carries on with no dialog on screen and no error signal.
        try {
            DialogManager.getInstance().showDialog(context, dialogTitle, dialogContent, okBtn, mListener, cancelBtn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*** 显示提示框。 ***/
    public void showDialog(Context context, String dialogTitle, String dialogContent, String okBtn,
            SDKDialogClickListener mListener, String cancelBtn, boolean isShowClose) {
        // Same handling as the six-argument form, with isShowClose as the only extra value passed
        // on.
        try {
            DialogManager.getInstance().showDialog(context, dialogTitle, dialogContent, okBtn, mListener, cancelBtn,
                    isShowClose);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*** 消除提示框。 ***/
    public void dismissDialog() {
        DialogManager.getInstance().dismissDialog();
    }

    /*** 打开系统定位设置。 ***/
    public void openGPSSettings(Context context) {
        // Opens the system location settings screen directly through the caller's context, without
        // going through any SDK manager.
        context.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /*** 初始化sina sdk，string app key，string app secrets */
    public void initialize(Context context, String app_key, String app_Secret) {
        // The Weibo SDK setup lives in AppItemHolder, which receives the context together with the
        // app key and secret.
        AppItemHolder.getInstance().initialize(context, app_key, app_Secret);
    }

    /*** 终止sina sdk，app 退出时调用。 */
    public void release(Context context) {
        AppItemHolder.getInstance().release();
    }

    /**
     * 绑定微博
     * 
     * @param weChat_state
     *            微信状态标识
     * @param context
     *            上下文
     * @param callBack
     *            回调接口
     */
    public void bindingWeiBo(String weChat_state, Activity context, BindingSinaReturnInterface callBack, View layout,
            Weibo weiboSDK, SsoHandler auth2) {
        // Binding runs through WeiboManager with the activity, the callback and the SSO handler,
        // and any result reaches the caller through callBack because this method returns nothing.
        WeiboManager.getInstance().bindingWeiBo(context, callBack, auth2);
    }

    /**
     * 解绑定微博
     * 
     * @param weChat_state
     *            微信状态标识
     * @param context
     *            上下文
     * @param callBack
     *            回调接口
     */
    public void unBindingWeiBo(String weChat_state, Activity context, BindingSinaReturnInterface callBack) {
        WeiboManager.getInstance().unBindingWeiBo(context, callBack);
    }

    /**
     * 检测微博是否已经绑定
     * 
     * @param weChat_state
     *            微信状态标识
     * @param context
     *            上下文
     */
    public String BindingedWeiBoName(String weChat_state, Activity context) {
        // Returns the bound Weibo account name as WeiboManager reports it for this activity.
        return WeiboManager.getInstance().getBindingName(context);
    }

    /**
     * 微博分享
     * 
     * @param activity
     *            上下文
     * @param content
     *            分享内容
     */
    public void showShareDialog(Activity activity, String content, SsoHandler auth2, MyWeiboAuthListener mWeiboAuthListener) {
        // The SSO handler and the auth listener go to WeiboManager along with the text, and this
        // overload sends no image path.
        WeiboManager.getInstance().showShareDialog(activity, content, auth2, mWeiboAuthListener);
    }

    /**
     * 微博分享
     * 
     * @param activity
     *            上下文
     * @param content
     *            分享内容
     */
    public void showShareDialog(Activity activity, String content, SsoHandler auth2, MyWeiboAuthListener mWeiboAuthListener, String imgPath) {
        // Same as the text-only share, with imgPath also forwarded to WeiboManager.
        WeiboManager.getInstance().showShareDialog(activity, content, auth2, mWeiboAuthListener, imgPath);
    }
}
