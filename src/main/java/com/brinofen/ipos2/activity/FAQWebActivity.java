package com.brinofen.ipos2.activity;

import android.webkit.WebView;

import com.brinofen.ipos2.sys.Address;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Resource;

/**
 * 网页：FAQ_URL
 */
public class FAQWebActivity extends BaseActivity {

	private WebView webView;

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_kj_agreement"));
		webView = (WebView) findViewById(Resource.getResourceByName(mIdClass, "wcym_webview"));
	}

	@Override
	protected void addAction() {
	}

	@Override
	protected void initData() {
		webView.loadUrl(Address.FAQ_URL);
	}
}
