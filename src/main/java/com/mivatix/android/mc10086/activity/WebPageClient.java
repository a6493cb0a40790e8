package com.mivatix.android.mc10086.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 优惠活动网页内的链接在本页打开
 */
class WebPageClient extends WebViewClient {
	final MyWebViewActivity activity;

	WebPageClient(MyWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
