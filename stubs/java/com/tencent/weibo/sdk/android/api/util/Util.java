/*
 * Stand-in for the Tencent Weibo SDK's Util (a social network's share service that can't be reached here
 * and is not rebuilt; no registry serves the SDK). Keeps the account values in the shared preferences "ANDROID_SDK";
 * the SDK's configuration file (app key, redirect address) is not to be had, so its properties are
 * empty.
 */
package com.tencent.weibo.sdk.android.api.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Properties;

public class Util {

    /** The SDK's configuration. */
    public static Properties getConfig() {
        return new Properties();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean saveSharePersistent(Context context, String key, String value) {
        return context.getSharedPreferences("ANDROID_SDK", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getSharePersistent(Context context, String key) {
        return context.getSharedPreferences("ANDROID_SDK", Context.MODE_PRIVATE).getString(key, "");
    }
}
