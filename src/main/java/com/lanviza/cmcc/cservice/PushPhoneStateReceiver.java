/*
 * Starts the push service on every broadcast it receives, and for call-state changes keeps static
 * state about whether the current call was incoming, logging when such a call is answered or ends.
 */
package com.lanviza.cmcc.cservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * 监听电话状态改变
 * 
 */
public class PushPhoneStateReceiver extends BroadcastReceiver {

	/**
	 * Static so the flag and the number carry over between onReceive calls, which may run on
	 * different receiver instances.
	 */
	private static boolean incomingFlag = false;
	private static String incoming_number = null;
	private static final String TAG = "PushPhoneStateReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {// 如果是拨打电话
			// Clearing the flag on an outgoing call keeps a later OFFHOOK or IDLE from being
			// logged as an incoming call.
			incomingFlag = false;
			intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
			context.startService(new Intent("com.lanviza.cmcc.cservice.PushService").setPackage(context.getPackageName()));
		} else {// 电话状态改变
			context.startService(new Intent("com.lanviza.cmcc.cservice.PushService").setPackage(context.getPackageName()));
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// The state comes from TelephonyManager, not the intent; for example, RINGING stores
			// the number and sets the flag, and the next OFFHOOK logs that number as accepted.
			switch (tm.getCallState()) {
			case TelephonyManager.CALL_STATE_RINGING:// 等待接电话
				incomingFlag = true;// 标识当前是来电
				incoming_number = intent.getStringExtra("incoming_number");
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:// 通话
				if (incomingFlag) {// 说明该次操作来自呼入，未去电
					Log.i(TAG, "incoming ACCEPT :" + incoming_number);
				}
				break;
			case TelephonyManager.CALL_STATE_IDLE:// 挂断
				// The flag is not reset here, so it stays true until the next outgoing call.
				if (incomingFlag) {
					Log.i(TAG, "incoming IDLE");
				}
				break;
			}
		}
	}
}
