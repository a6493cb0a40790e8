package com.mivatix.android.mc10086.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.common.sdk.Module.ModuleInterface;

/**
 * MainPaymentNewWeb1Activity的网页进度：加载完成时关闭进度框
 */
class PaymentWeb1WebChromeClient extends WebChromeClient {
	final MainPaymentNewWeb1Activity activity;

	PaymentWeb1WebChromeClient(MainPaymentNewWeb1Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			ModuleInterface.getInstance().dismissProgressDialog();
		}
	}
}
