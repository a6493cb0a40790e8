package com.android.common.sdk.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.android.common.sdk.Interface.BindingSinaReturnInterface;
import com.android.common.sdk.resource.ResourceHelper;
import com.android.common.sdk.tools.MyWeiboAuthListener;
import com.android.common.sdk.tools.SinaBindingUtil;
import com.android.common.sdk.tools.SinaTokenStore;
import com.android.common.sdk.tools.SinaWeiBoUtil;
import com.android.common.sdk.tools.SsoHandler;
import com.android.common.sdk.view.SinaWeiBoShareActivity;
import com.android.common.sdk.view.TencentWeiBoOAuthActivity;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;

/**
 * Sina binding (authorize, unbind, bound name) and the share choice between Sina and Tencent.
 */
public class WeiboManager {

    private static WeiboManager instance;

    public static synchronized WeiboManager getInstance() {
        if (instance == null) {
            instance = new WeiboManager();
        }
        return instance;
    }

    public void bindingWeiBo(final Activity context, final BindingSinaReturnInterface callBack, SsoHandler auth2) {
        auth2.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                SinaTokenStore.saveToken(context,
                        new Oauth2AccessToken(values.getString("access_token"), values.getString("expires_in")),
                        values.getString("uid"));
                if (callBack != null) {
                    callBack.onBindingComplete();
                }
            }

            @Override
            public void onWeiboException(WeiboException e) {
            }

            @Override
            public void onError(WeiboDialogError e) {
            }

            @Override
            public void onCancel() {
            }
        }, null);
    }

    public void unBindingWeiBo(Activity context, BindingSinaReturnInterface callBack) {
        SinaBindingUtil.unMatchSina(context, callBack);
    }

    /** The bound account's name, null when Sina is not bound. */
    public String getBindingName(Activity context) {
        SharedPreferences prefs = context.getSharedPreferences(SinaWeiBoUtil.SINA_PREF_NAME, Context.MODE_PRIVATE);
        if ("".equals(prefs.getString(SinaWeiBoUtil.SINA_TOKEN, ""))) {
            return null;
        }
        return prefs.getString(SinaWeiBoUtil.SINA_NAME, "");
    }

    public void showShareDialog(Activity activity, String content, SsoHandler auth2, MyWeiboAuthListener listener) {
        showShareDialog(activity, content, auth2, listener, listener.getPath());
    }

    /**
     * Sina shares at once with a stored token and authorizes first without one; Tencent goes
     * through its own OAuth page.
     */
    public void showShareDialog(final Activity activity, final String content, final SsoHandler auth2,
            final MyWeiboAuthListener listener, final String imgPath) {
        String[] items = { activity.getString(ResourceHelper.getIdentifier(activity, "string", "doalog_share_xinlang")),
                activity.getString(ResourceHelper.getIdentifier(activity, "string", "tengxunshare_dialog_title")) };
        new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent;
                if (which == 1) {
                    intent = new Intent(activity, TencentWeiBoOAuthActivity.class);
                } else if (getBindingName(activity) != null) {
                    intent = new Intent(activity, SinaWeiBoShareActivity.class);
                } else {
                    auth2.authorize(listener, content);
                    return;
                }
                intent.putExtra(SinaWeiBoUtil.SINACONTENT, content);
                intent.putExtra(SinaWeiBoUtil.SINAIMGPATH, imgPath);
                activity.startActivity(intent);
            }
        }).show();
    }
}
