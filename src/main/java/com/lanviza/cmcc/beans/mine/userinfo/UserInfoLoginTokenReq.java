package com.lanviza.cmcc.beans.mine.userinfo;

import java.io.Serializable;

public class UserInfoLoginTokenReq implements Serializable {

	private String imei;
	private String imsi;
	private String token;

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
