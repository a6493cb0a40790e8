package com.lanviza.cmcc.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接工具类
 */
public class ConnectUitl {

	/** 当前网络类型名称（如 "WIFI"、"MOBILE"），无网络时为"" */
	public static String IsActiveWifi(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return "";
		}
		return info.getTypeName();
	}

	/** H5页面使用的网络状态：wifi、mobile 或 none */
	public static String CheckNetWorkHtml5(Context context) {
		String type = IsActiveWifi(context);
		if ("".equals(type)) {
			return "none";
		}
		return "WIFI".equalsIgnoreCase(type) ? "wifi" : "mobile";
	}
}
