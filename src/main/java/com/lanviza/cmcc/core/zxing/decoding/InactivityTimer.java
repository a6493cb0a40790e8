package com.lanviza.cmcc.core.zxing.decoding;

import android.app.Activity;

/**
 * 扫码页长时间（5分钟）无操作时关闭页面 (the library scanner's timer does the work)
 */
public final class InactivityTimer extends com.lanviza.zxing.decoding.InactivityTimer {

	public InactivityTimer(Activity activity) {
		super(activity);
	}
}
