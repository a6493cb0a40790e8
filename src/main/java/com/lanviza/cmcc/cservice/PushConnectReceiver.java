/*
 * On each connectivity broadcast, stops or starts the push service depending on the string
 * ConnectUitl.IsActiveWifi returns.
 */
package com.lanviza.cmcc.cservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.util.ConnectUitl;

/**
 * 监听网络链接，如果网络时wifi就启动 PUSHSERVER 否则关闭
 */
public class PushConnectReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String strConnectType = ConnectUitl.IsActiveWifi(context);
		// Both null and AppConfig.Empty count as no usable connection and stop the service; any
		// other returned string starts it.
		if (strConnectType == null || AppConfig.Empty.equals(strConnectType)) {
			context.stopService(new Intent("com.lanviza.cmcc.cservice.PushService").setPackage(context.getPackageName()));
		} else {
			context.startService(new Intent("com.lanviza.cmcc.cservice.PushService").setPackage(context.getPackageName()));
		}
	}

}
