/*
 * Listens for the "Broadcast.Push" action that PushService registers in onCreate. It copies the
 * pushSwitch and nightSwitch int extras into the service fields that gate pulls in message 1.
 */
package com.lanviza.cmcc.cservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 消息广播接收，接收推送页面传递的广播，
 * 并调取广播发过来的数据
 */
class PushStateReceiver extends BroadcastReceiver{

	PushStateReceiver(PushService pushservice) {
		super();
		pushService = pushservice;
	}
	final PushService pushService;
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if(action == null) {
			return;
		}
		if("Broadcast.Push".equals(action)) {
				// A missing extra reads as 0, which for pushSwitch allows pulls and for
				// nightSwitch blocks them at night.
				pushService.PUSHSWITCH = intent.getIntExtra("pushSwitch", 0);
				pushService.NIGHTSWITCH = intent.getIntExtra("nightSwitch", 0);
			
		}

	
	}

}
