/*
 * Stand-in for the Tencent Weibo SDK's network.HttpCallback (a social network's share service that can't be reached here
 * and is not rebuilt; no registry serves the SDK).
 */
package com.tencent.weibo.sdk.android.network;

public interface HttpCallback {

    void onResult(Object result);
}
