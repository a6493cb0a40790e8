/*
 * Process-wide holder for the server's session id; putParams in HttpRequestHelper reads it and
 * sends it as jsessionId.
 */
package com.valvalio.ech.jfmall.ipu.util;

public class SessionHolder {

	private static SessionHolder instance = null;

	/**
	 * 服务端返回的会话id
	 */
	public String sessionid;

	/**
	 * Synchronized, so callers on different threads get the same single instance.
	 */
	public static synchronized SessionHolder getInstance() {
		if (instance == null) {
			instance = new SessionHolder();
		}
		return instance;
	}

	public String getSessionid() {
		return sessionid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

}
