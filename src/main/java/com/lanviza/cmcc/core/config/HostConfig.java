/*
 * Builds both request URLs once, when the class loads, by joining a base host picked by HOST_TYPE
 * with a fixed path and query.
 */
package com.lanviza.cmcc.core.config;

public class HostConfig {
	private static final int HOST_TYPE = 3;
	/**
	 * With HOST_TYPE 3, case 3 gives the port 10088 host; the default branch returns that same
	 * host for any unknown type.
	 */
	public static String DATA_URL = getHost(HOST_TYPE)+"/busi/client.do?method=req";
	public static String WEB_URL = getHost(HOST_TYPE)+"/busi/share.do?method=req";
	
	private static String getHost(int type){
		String host = null;
		switch (type) {
		case 1:
			host = "http://www.host-one.example";
			break;
		case 2:
			host = "http://203.0.113.10:10080";
			break;
		case 3:
			host = "http://203.0.113.10:10088";
			break;
		default:
			host = "http://203.0.113.10:10088";
			break;
		}
		return host;
	}
}
