package com.lanviza.cmcc.beans.mine.userinfo;

import java.io.Serializable;

public class UserInfoLoginTokenRes implements Serializable {

	private String token;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
