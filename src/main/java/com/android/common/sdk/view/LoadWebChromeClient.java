package com.android.common.sdk.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.common.sdk.Module.ModuleInterface;

/**
 * Ends the progress dialog when the page has fully loaded.
 */
class LoadWebChromeClient extends WebChromeClient {
    final WebViewLoad activity;

    LoadWebChromeClient(WebViewLoad activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            ModuleInterface.getInstance().dismissProgressDialog();
        }
    }
}
