/*
 * Bridge object for the guide page; its one exposed method queues message 0 on the activity's
 * handler.
 */
package com.lanviza.cmcc.base;

import android.webkit.JavascriptInterface;

/**
 * JS调用java代码接口
 * 
 *
 */

public class JSInterface {

	final GuideActivity guideActivity;

	public JSInterface(GuideActivity activity) {
		this.guideActivity = activity;
	}

	@JavascriptInterface
	public void enteryMobile() {

		guideActivity.handler.sendEmptyMessage(0);
	}

}
