/*
 * X509 trust manager whose two check methods only write an info log line and return normally;
 * getAcceptedIssuers also logs and returns null.
 */
package com.valvalio.ech.jfmall.utils;

import android.util.Log;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

class LoggingTrustManager implements X509TrustManager {
	public void checkClientTrusted(X509Certificate[] arg0, String arg1) {
		Log.i("","检查客户端的可信任状态…");
	}

	public void checkServerTrusted(X509Certificate[] arg0, String arg1) {
		Log.i("","检查服务器的可信任状态");
	}

	public X509Certificate[] getAcceptedIssuers() {
		Log.i("","获取接受的发行商数组…");
		return null;
	}
	
}
