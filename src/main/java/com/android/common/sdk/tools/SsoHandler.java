package com.android.common.sdk.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.android.common.sdk.view.SinaWeiBoOAuthActivity;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;

/**
 * Sina authorization for an activity: the OAuth page in a window over the given view; an answer
 * that comes back to the activity's onActivityResult goes through authorizeCallBack.
 */
public class SsoHandler {

    final Activity activity;
    final Weibo weibo;
    final View parent;
    WeiboAuthListener listener;

    public SsoHandler(Activity activity, Weibo weibo, View parent) {
        this.activity = activity;
        this.weibo = weibo;
        this.parent = parent;
    }

    public void authorize(WeiboAuthListener listener, String shareContent) {
        this.listener = listener;
        new SinaWeiBoOAuthActivity(activity, listener, shareContent).showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("access_token") != null) {
            listener.onComplete(data.getExtras());
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        }
    }
}
