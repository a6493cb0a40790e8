package com.android.common.sdk.view;

/**
 * The object pages in WebViewLoad reach as "sdkInterface".
 */
class SdkJsInterface {
    final WebViewLoad activity;

    SdkJsInterface(WebViewLoad activity) {
        this.activity = activity;
    }
}
