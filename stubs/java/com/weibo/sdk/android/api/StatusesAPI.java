/*
 * Stand-in for the Sina Weibo SDK 2.x's api.StatusesAPI (a social network's sign-in and share service that can't be
 * reached here and is not rebuilt; no registry serves the SDK). A post reports what it was asked to post: it is logged (tag "Weibo") and
 * handed back to the listener's onComplete as the new status's JSON.
 */
package com.weibo.sdk.android.api;

import android.util.Log;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusesAPI {

    private final Oauth2AccessToken token;

    public StatusesAPI(Oauth2AccessToken token) {
        this.token = token;
    }

    public void update(String content, String lat, String lon, RequestListener listener) {
        post(content, null, listener);
    }

    public void upload(String content, String file, String lat, String lon, RequestListener listener) {
        post(content, file, listener);
    }

    private void post(String content, String file, RequestListener listener) {
        if (token == null || !token.isSessionValid()) {
            listener.onError(new WeiboException("no valid access token", 21332));
            return;
        }
        try {
            JSONObject status = new JSONObject().put("text", content).put("pic", file == null ? JSONObject.NULL : file);
            Log.i("Weibo", "post " + status);
            listener.onComplete(status.toString());
        } catch (JSONException e) {
            listener.onError(new WeiboException(e.getMessage(), 0));
        }
    }
}
