package com.android.common.sdk.business;

import android.content.Context;

import com.android.common.sdk.tools.SinaWeiBoUtil;
import com.weibo.sdk.android.Weibo;

/**
 * The Sina SDK for the app's lifetime: set up with the app key at start, let go at exit.
 */
public class AppItemHolder {

    private static AppItemHolder instance;
    Weibo weibo;

    public static synchronized AppItemHolder getInstance() {
        if (instance == null) {
            instance = new AppItemHolder();
        }
        return instance;
    }

    public void initialize(Context context, String appKey, String appSecret) {
        weibo = Weibo.getInstance(appKey, SinaWeiBoUtil.REDIRECT_URL);
    }

    public void release() {
        weibo = null;
    }
}
