package com.mivatix.android.mc10086.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.common.sdk.Module.ModuleInterface;

/**
 * 缴费网页在本页打开，加载完成后关闭进度框
 */
class PaymentWapWebViewClient extends WebViewClient {
	final PaymentWapActivity activity;

	PaymentWapWebViewClient(PaymentWapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		ModuleInterface.getInstance().dismissProgressDialog();
	}
}
