/*
 * Moves the guide page's callback onto the handler's thread: message 0 runs
 * GuideActivity.processing, and other messages are ignored.
 */
package com.lanviza.cmcc.base;

import android.os.Handler;
import android.os.Message;

/**
 * 
 * 引导页自定义Handler
 * 
 */
class MyHandler extends Handler {

	final GuideActivity guideActivity;

	MyHandler(GuideActivity activity) {
		this.guideActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			guideActivity.processing();
			break;
		default:
			break;
		}
	}
}
