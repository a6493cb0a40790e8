package com.android.common.sdk.tools;

import android.content.Context;

import com.weibo.sdk.android.Oauth2AccessToken;

/**
 * Keeps the Sina token, its expiry and the bound account's name.
 */
public class SinaTokenStore {

    public static void saveToken(Context context, Oauth2AccessToken token, String name) {
        context.getSharedPreferences(SinaWeiBoUtil.SINA_PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(SinaWeiBoUtil.SINA_TOKEN, token.getToken())
                .putLong(SinaWeiBoUtil.EXPIRES_TIME, token.getExpiresTime())
                .putString(SinaWeiBoUtil.SINA_NAME, name).commit();
    }
}
