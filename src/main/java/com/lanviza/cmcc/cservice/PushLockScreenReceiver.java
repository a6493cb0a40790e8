/*
 * When the user unlocks the device, looks for PushService among the running services by class name
 * and starts it only if it is not found.
 */
package com.lanviza.cmcc.cservice;

import java.util.List;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 监听锁屏状态改变 启动PUSHSERVER
 * 
 */
public class PushLockScreenReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals("android.intent.action.USER_PRESENT")) {
			boolean isStart = false;
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// Integer.MAX_VALUE asks for every running service, so the class-name check cannot
			// miss one because of a cap.
			List<ActivityManager.RunningServiceInfo> runningService = am.getRunningServices(Integer.MAX_VALUE);
			for (ActivityManager.RunningServiceInfo service : runningService) {
				// The loop does not stop at a match; it scans the whole list, which gives the same
				// result.
				if ("com.lanviza.cmcc.cservice.PushService".equals(service.service.getClassName())) {
					isStart = true;
				}
			}
			// Starting only when absent avoids sending a fresh start command to a service that is
			// already running.
			if (!isStart) {
				context.startService(new Intent("com.lanviza.cmcc.cservice.PushService").setPackage(context.getPackageName()));
			}
		}
	}

}
