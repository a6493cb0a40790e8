package com.mivatix.android.mc10086.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.common.sdk.Module.ModuleInterface;

/**
 * MainPaymentNewWebActivity的网页加载：页内链接在本页打开，加载完成后把客户端参数交给网页，出错时显示重试
 */
class PaymentWebViewClient extends WebViewClient {
	final MainPaymentNewWebActivity activity;

	PaymentWebViewClient(MainPaymentNewWebActivity activity) {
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
		activity.handleResponse();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		activity.showErrorView();
	}
}
