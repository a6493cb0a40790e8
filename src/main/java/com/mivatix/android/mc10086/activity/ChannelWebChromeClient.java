package com.mivatix.android.mc10086.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.common.sdk.Module.ModuleInterface;

/**
 * ServiceChannelMgrActivity的网页进度：加载完成时关闭进度框
 */
class ChannelWebChromeClient extends WebChromeClient {
	final ServiceChannelMgrActivity activity;

	ChannelWebChromeClient(ServiceChannelMgrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			ModuleInterface.getInstance().dismissProgressDialog();
		}
	}
}
