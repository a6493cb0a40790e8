package com.lanviza.sdk.beans;

import java.io.Serializable;

/**
 * 登录过的号码
 */
public class HistroyPhoneNumber implements Serializable {
	private static final long serialVersionUID = 1L;
	private String phoneNumber;

	public HistroyPhoneNumber() {
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
