/*
 * Gives every pooled HTTP connection the same keep-alive time, whatever the response says.
 */
package com.valvalio.ech.jfmall.ipu.util;

import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

/**
 * HTTP会话连接保持策略
 * 
 * 
 */
class FixedKeepAliveStrategy implements ConnectionKeepAliveStrategy {
	public long getKeepAliveDuration(HttpResponse response, HttpContext context) {
		// 180 * 10 * 1000 = 1,800,000 ms, which is 30 minutes.
		return 180 * 10 * 1000;
	}
}
