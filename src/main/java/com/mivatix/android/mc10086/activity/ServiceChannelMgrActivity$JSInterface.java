package com.mivatix.android.mc10086.activity;

import com.lanviza.lib.tools.JsonUtil;

public class ServiceChannelMgrActivity$JSInterface {
	final ServiceChannelMgrActivity owner;

	/**
	 * Page scripts call this off the UI thread, so the view work is posted back to the WebView.
	 */
	public void enteryMobile(String json) {
		String title = JsonUtil.getValue(json, "TITLE");
		String code = JsonUtil.getValue(json, "CODE");
		this.owner.webView.post(new EnterMobileTask(this, title, code));
	}

	public ServiceChannelMgrActivity$JSInterface(
			ServiceChannelMgrActivity paramServiceChannelMgrActivity) {
		this.owner = paramServiceChannelMgrActivity;
	}
}
