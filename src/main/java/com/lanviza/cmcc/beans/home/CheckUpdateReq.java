/*
 * Serializable upgrade-check request whose only field, netType, carries the network state as a
 * string.
 */
package com.lanviza.cmcc.beans.home;

import java.io.Serializable;

/**
 * 升级Request
 */
public class CheckUpdateReq implements Serializable {

	/**
	 * 是否是WIFI状态
	 */
	private String netType;

	public String getNetType() {
		return netType;
	}

	public void setNetType(String netType) {
		this.netType = netType;
	}
}
