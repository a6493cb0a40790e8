/*
 * Stand-in for the Tencent Weibo SDK's api.WeiboAPI (a social network's share service that can't be reached here
 * and is not rebuilt; no registry serves the SDK). A post reports what it was asked to post: it is logged (tag
 * "TencentWeibo") and handed to the callback as the new post's JSON; without a token the callback gets
 * null.
 */
package com.tencent.weibo.sdk.android.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiboAPI {

    private final AccountModel account;

    public WeiboAPI(AccountModel account) {
        this.account = account;
    }

    public void addPic(Context context, String content, String format, double longitude, double latitude,
            Bitmap pic, int syncFlag, int compatibleFlag, HttpCallback callback, Class<?> modelClass, int resultType) {
        post(content, pic == null ? null : "bitmap " + pic.getWidth() + "x" + pic.getHeight(), callback);
    }

    public void addPicUrl(Context context, String content, String format, double longitude, double latitude,
            String picUrl, int syncFlag, int compatibleFlag, HttpCallback callback, Class<?> modelClass, int resultType) {
        post(content, picUrl, callback);
    }

    private void post(String content, String pic, HttpCallback callback) {
        String token = account == null ? null : account.getAccessToken();
        if (token == null || token.length() == 0) {
            callback.onResult(null);
            return;
        }
        try {
            JSONObject post = new JSONObject().put("content", content).put("pic", pic == null ? JSONObject.NULL : pic);
            Log.i("TencentWeibo", "post " + post);
            callback.onResult(post.toString());
        } catch (JSONException e) {
            callback.onResult(null);
        }
    }
}
