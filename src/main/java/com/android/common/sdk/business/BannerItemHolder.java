package com.android.common.sdk.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Interface.OnLoginWindowDismissListener;
import com.android.common.sdk.resource.ResourceHelper;
import com.android.common.sdk.tools.ConfigStore;
import com.android.common.sdk.tools.SdkSign;
import com.android.common.sdk.view.UserLoginPopupWindow;

/**
 * The login state the SDK keeps in the "USER_INFORMATION" preferences, the login window and the
 * screens it leads to.
 */
public class BannerItemHolder {

    private static BannerItemHolder instance;

    public static synchronized BannerItemHolder getInstance() {
        if (instance == null) {
            instance = new BannerItemHolder();
        }
        return instance;
    }

    public void startActivity(Context context, Class<?> mClass, Bundle bundle) {
        Intent intent = new Intent(context, mClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void showIndividuationBusiness(Context context, Class<?> tclass, Bundle bundle, String model,
            boolean isfinish) {
        Bundle extras = bundle == null ? new Bundle() : bundle;
        extras.putString("model", model);
        startActivity(context, tclass, extras);
        if (isfinish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Shows the login window over view. showBack fixes the number of an SMS session (password
     * only), title travels as its tag, isShowCloseButton lets it offer the SMS tab.
     */
    public void showLoginPopupWindow(Context context, Class<?> mClass, View view, boolean showBack,
            ICallBack callBack, String title, boolean isShowCloseButton, OnLoginWindowDismissListener listener) {
        UserLoginPopupWindow window = new UserLoginPopupWindow(context, mClass, callBack, showBack, title,
                isShowCloseButton, listener);
        // The login_tab layout is shared with the current SDK's window and opens on that one's form.
        View content = window.getContentView();
        content.findViewById(ResourceHelper.getIdentifier(context, "id", "login_tab_lay")).setVisibility(View.VISIBLE);
        content.findViewById(ResourceHelper.getIdentifier(context, "id", "login_page_layout")).setVisibility(View.GONE);
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public boolean isDownloadImg(Context context) {
        return context.getSharedPreferences(SdkSign.USER_INFORMATION, Context.MODE_PRIVATE)
                .getBoolean(SdkSign.DOWNLOAD_IMG, true);
    }

    public String getCachePath() {
        return SdkSign.path + SdkSign.JFMallCacheFileName;
    }

    /**
     * Ends the session; with show, tells the user (MSG5048) and offers the login window again.
     */
    public void timeOut(Context context, Class<?> activityClazz, boolean show) {
        context.getSharedPreferences(SdkSign.USER_INFORMATION, Context.MODE_PRIVATE).edit()
                .putBoolean(SdkSign.ISLOGIN, false).putBoolean(SdkSign.ISLOGINCHANGE, true).commit();
        if (show && context instanceof Activity) {
            DialogManager.getInstance().showDialog(context, ConfigStore.getLoginMessages().get("MSG5048"), "",
                    context.getString(android.R.string.ok), null, SdkSign.TIMEOUT);
        }
    }

    public Boolean isLogin(Context context) {
        return context.getSharedPreferences(SdkSign.USER_INFORMATION, Context.MODE_PRIVATE)
                .getBoolean(SdkSign.ISLOGIN, false);
    }

    /** The session lives inside libjni (Userface), so the SDK keeps no token of its own. */
    public String getToken(String key) {
        return "";
    }

    public String getPhoneNumber(Context context) {
        return context.getSharedPreferences(SdkSign.USER_INFORMATION, Context.MODE_PRIVATE)
                .getString(SdkSign.PHONENUM, "");
    }
}
