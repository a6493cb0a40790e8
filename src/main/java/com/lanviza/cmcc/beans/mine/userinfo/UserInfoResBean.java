package com.lanviza.cmcc.beans.mine.userinfo;

import java.io.Serializable;

public class UserInfoResBean implements Serializable {

	private UserInfo userInfo;

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
