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
		// 与插件的其他地址一样，设置 mc10086.server 时以它替换协议与主机
		String server = System.getProperty("mc10086.server");
		webView.loadUrl(server == null ? Address.FAQ_URL : server + Address.FAQ_URL.replaceFirst("^https?://[^/]+", ""));
	}
}
