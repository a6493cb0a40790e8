/*
 * Serializable response with three string fields, each null until set and copied in and out
 * unchanged by its accessors.
 */
package com.lanviza.cmcc.beans.mine.userinfo;

import java.io.Serializable;

/**
 * 第一次登陆校验返回实体
 */
public class UserStateRes implements Serializable {
	// 用户状态
	private String isNewUser;
	//第一次登陆系统的时间
	private String firstDate;
	//系统当前时间
	private String currentTime;

	/**
	 * The value is held as a String rather than a boolean, so callers must compare its text.
	 */
	public String getIsNewUser() {
		return isNewUser;
	}

	public void setIsNewUser(String isNewUser) {
		this.isNewUser = isNewUser;
	}

	public String getFirstDate() {
		return firstDate;
	}

	public void setFirstDate(String firstDate) {
		this.firstDate = firstDate;
	}

	public String getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(String currentTime) {
		this.currentTime = currentTime;
	}
	
	
}
