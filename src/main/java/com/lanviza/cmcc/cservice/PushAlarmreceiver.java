/*
 * On the custom alarm action, starts the push service by its action name, with setPackage keeping
 * the intent inside this app.
 */
package com.lanviza.cmcc.cservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 监听定时广播，周期唤醒 PUSHSERVER
 * 
 */
public class PushAlarmreceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts with any other action are ignored.
		if (intent.getAction().equals("com.lanviza.cmcc.alarm.action")) {
			context.startService(new Intent("com.lanviza.cmcc.cservice.PushService").setPackage(context.getPackageName()));
		}
	}
}
