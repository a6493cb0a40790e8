package com.mivatix.android.mc10086.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 服务渠道网页：页内链接在本页打开，加载完成后初始化页面脚本
 */
class ChannelWebViewClient extends WebViewClient {
	final ServiceChannelMgrActivity activity;

	ChannelWebViewClient(ServiceChannelMgrActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		ServiceChannelMgrActivity.initJs(activity);
	}
}
