/*
 * Stand-in for the Sina Weibo SDK 2.x's WeiboDialogError (a social network's sign-in and share service that can't be
 * reached here and is not rebuilt; no registry serves the SDK).
 */
package com.weibo.sdk.android;

public class WeiboDialogError extends Throwable {

    public WeiboDialogError(String message) {
        super(message);
    }
}
