package com.mivatix.android.mc10086.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mivatix.android.mc10086.service.TatalPointService;

/**
 * 网络恢复时刷新已登录用户的余额和积分(TatalPointService)
 */
public class RefreshManager {

	public static void refresh(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		SharedPreferences prefs = context.getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
		if (info == null || !info.isConnected() || !prefs.getBoolean("is_login", false)) {
			return;
		}
		Intent intent = new Intent(context, TatalPointService.class);
		intent.putExtra("FROM", "refresh");
		intent.putExtra("PHONENUM", prefs.getString("phone_number", ""));
		intent.putExtra("MM", "");
		context.startService(intent);
	}
}
