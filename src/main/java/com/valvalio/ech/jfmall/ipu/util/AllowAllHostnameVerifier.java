/*
 * Accepts every hostname: verify returns true for any host and session, so no hostname check is
 * made.
 */
package com.valvalio.ech.jfmall.ipu.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

class AllowAllHostnameVerifier implements HostnameVerifier {// 不校验主机名
	@Override
	public boolean verify(String hostname, SSLSession session) {
		return true;
	}

}
