/*
 * Stand-in for the Sina Weibo SDK 2.x's Weibo (a social network's sign-in and share service that can't be
 * reached here and is not rebuilt; no registry serves the SDK). Holds the app key and redirect address.
 */
package com.weibo.sdk.android;

public class Weibo {

    public static final String URL_OAUTH2_ACCESS_AUTHORIZE = "https://api.weibo.com/oauth2/authorize";
    public static String app_key = "";
    public static String redirecturl = "";
    private static Weibo instance;

    public static synchronized Weibo getInstance(String appKey, String redirectUrl) {
        if (instance == null) instance = new Weibo();
        app_key = appKey;
        redirecturl = redirectUrl;
        return instance;
    }
}
