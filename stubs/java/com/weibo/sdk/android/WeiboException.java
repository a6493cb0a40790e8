/*
 * Stand-in for the Sina Weibo SDK 2.x's WeiboException (a social network's sign-in and share service that can't be
 * reached here and is not rebuilt; no registry serves the SDK).
 */
package com.weibo.sdk.android;

public class WeiboException extends Exception {

    public WeiboException(String message, int statusCode) {
        super(message + " (" + statusCode + ")");
    }
}
