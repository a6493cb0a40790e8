/*
 * Receives broadcasts but does nothing with them: onReceive has an empty body.
 */
package com.lanviza.cmcc.cservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 短彩信系统广播接收器
 */
public class SMSMMSReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
