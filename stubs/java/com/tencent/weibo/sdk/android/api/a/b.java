/*
 * Stand-in for the Tencent Weibo SDK's obfuscated Util (api.a.b) (a social network's share service that can't be reached here
 * and is not rebuilt; no registry serves the SDK). Keeps the account values in the shared preferences "ANDROID_SDK";
 * the SDK's configuration file (app key, redirect address) is not to be had, so its properties are
 * empty.
 */
package com.tencent.weibo.sdk.android.api.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Properties;

public class b {

    /** The SDK's configuration. */
    public static Properties a() {
        return new Properties();
    }

    /** isNetworkAvailable(context). */
    public static boolean a(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** saveSharePersistent(context, key, value). */
    public static boolean a(Context context, String key, String value) {
        return context.getSharedPreferences("ANDROID_SDK", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /** getSharePersistent(context, key). */
    public static String a(Context context, String key) {
        return context.getSharedPreferences("ANDROID_SDK", Context.MODE_PRIVATE).getString(key, "");
    }
}
