/*
 * Stand-in for the Sina Weibo SDK 2.x's net.RequestListener (a social network's sign-in and share service that can't be
 * reached here and is not rebuilt; no registry serves the SDK).
 */
package com.weibo.sdk.android.net;

import com.weibo.sdk.android.WeiboException;

import java.io.IOException;

public interface RequestListener {

    void onComplete(String response);

    void onIOException(IOException e);

    void onError(WeiboException e);
}
