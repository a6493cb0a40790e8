package com.android.common.sdk.tools;

import android.content.Context;

import com.android.common.sdk.Interface.BindingSinaReturnInterface;
import com.android.common.sdk.view.SinaWeiBoOAuthActivity;

/**
 * Unbinds Sina: forgets the stored token and account.
 */
public class SinaBindingUtil {

    public static void unMatchSina(Context context, BindingSinaReturnInterface callBack) {
        context.getSharedPreferences(SinaWeiBoUtil.SINA_PREF_NAME, Context.MODE_PRIVATE).edit().clear().commit();
        SinaWeiBoOAuthActivity.accessToken = null;
        if (callBack != null) {
            callBack.onCancelBindingComplete();
        }
    }
}
