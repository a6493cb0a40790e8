/*
 * Handles the result of a Sina Weibo authorization and goes straight on to sharing. onComplete
 * builds an Oauth2AccessToken from the returned bundle and stores it in the static
 * SinaWeiBoOAuthActivity.accessToken. It then calls toShare with the text and image path given to
 * the constructor. toShare either opens SinaWeiBoShareActivity or, when the token is not a valid
 * session, shows a dialog and unbinds the account.
 */
package com.android.common.sdk.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.resource.ResourceHelper;
import com.android.common.sdk.view.SinaWeiBoOAuthActivity;
import com.android.common.sdk.view.SinaWeiBoShareActivity;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;

/**
 * 微博授权(绑定)监听
 */
public class MyWeiboAuthListener implements WeiboAuthListener {
    
    Context context = null;
    String shareText = null;
    
    private String path = null;
    /**
     * Both helper objects receive this listener when they are built, and mListener is the click
     * listener handed to the timeout dialog in toShare.
     */
    SDKDialogClickListener mListener = new CallItemHolder(this);
    Handler mHandler = new ChargesItemHolder(this);
    
    public MyWeiboAuthListener(Context context, String shareText, String imgPath){
         this.context = context;
         this.shareText = shareText;
         this.path = imgPath;
    }
    
    @Override
    public void onComplete(Bundle values) {
        String token = values.getString("access_token");
        String expires_in = values.getString("expires_in");
        String imgPath = path;
        // A string expires_in leads to the token being saved to preferences. Otherwise the numeric
        // expires_in_long is turned into a string for the token and nothing is saved.
        if (expires_in != null) {
            SinaWeiBoOAuthActivity.accessToken = new Oauth2AccessToken(token, expires_in);
            toShare(context, imgPath, shareText, true);
        } else {
            long expires_in_long = values.getLong("expires_in_long");
            SinaWeiBoOAuthActivity.accessToken = new Oauth2AccessToken(token, expires_in_long + "");
            toShare(context, imgPath, shareText, false); 
        }
    } 
    
    @Override
    public void onWeiboException(WeiboException e) {
        
    }
    
    private void toShare(Context context, String imgPath, String shareText, boolean isSaveToken) {
        Oauth2AccessToken accessToken = SinaWeiBoOAuthActivity.accessToken;
        // toShare reads the shared static token assigned in onComplete, so it must run after that
        // assignment.
        if (accessToken.isSessionValid()) {
            if (isSaveToken) {
                // The token and its expiry time are kept in the "com_weibo_sdk_android"
                // preferences under "sina_token" and "expiresTime", and commit writes them
                // synchronously.
                SharedPreferences sp = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
                SharedPreferences.Editor dd = sp.edit();
                dd.putString("sina_token", accessToken.getToken());
                dd.putLong("expiresTime", accessToken.getExpiresTime());
                dd.commit();
            }
            Intent intent = new Intent(context, SinaWeiBoShareActivity.class);
            // The share screen gets the refresh token under the access-token key, the image path
            // whether or not it is null, and the text only when it is non-null.
            intent.putExtra("com.weibo.android.accesstoken", SinaWeiBoOAuthActivity.accessToken.getRefreshToken());
            intent.putExtra("SINAIMGPATH", imgPath);
            if(shareText != null) intent.putExtra("SINACONTENT", shareText);
            context.startActivity(intent);           
        } else {
            // An invalid session shows a timeout dialog built from string resources and then
            // clears the binding through SinaBindingUtil.
            ModuleInterface.getInstance().showDialog(context,
                        context.getResources().getString(ResourceHelper.getResourceId(context, "string", "binding_sina_timeout")),
                        context.getResources().getString(ResourceHelper.getResourceId(context, "string", "dialog_remove_binding")),
                        context.getResources().getString(ResourceHelper.getResourceId(context, "string", "dialog_ok")), mListener, "");
            SinaBindingUtil.unMatchSina(context, null);
        }
    }

    @Override
    public void onError(WeiboDialogError e) {
        
    }

    @Override
    public void onCancel() {
        
    }

    public String getPath() {
        return path;
    }
}
