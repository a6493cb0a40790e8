package com.android.common.sdk.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.common.sdk.Module.ModuleInterface;

/**
 * Links open in the same view and count as history for the back key; a loaded page ends the
 * progress dialog.
 */
class LoadWebViewClient extends WebViewClient {
    final WebViewLoad activity;

    LoadWebViewClient(WebViewLoad activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        activity.historyDepth++;
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ModuleInterface.getInstance().dismissProgressDialog();
    }
}
