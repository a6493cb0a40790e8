/*
 * Identifies the user in an action report by card number and device IMEI, together with an action
 * count stored as a string.
 */
package com.mivatix.android.userdef.useraction;

import java.io.Serializable;

/**
 * 上报用户动作
 */
public class UserInfoBean implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private String phoneNum = null;// 卡号码
	private String imei = null; // 设备号码
	/**
	 * Nothing here ties this string to the length of any action list, so a subclass's list and
	 * this count can disagree.
	 */
	private String actionCount = null;// 个数
	
	public String getActionCount() {
		return actionCount;
	}
	
	public String getImei() {
		return imei;
	}
	
	public String getPhoneNum() {
		return phoneNum;
	}
	
	public void setActionCount(String actionCount) {
		this.actionCount = actionCount;
	}
	
	public void setImei(String imei) {
		this.imei = imei;
	}
	
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	
}
