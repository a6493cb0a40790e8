/*
 * Serializable holder of four string fields, each null until its setter runs. The class suppresses
 * the serial-version warning instead of declaring a serialVersionUID.
 */
package com.lanviza.cmcc.beans.mine.userinfo;

import java.io.Serializable;

/**
 * 登录参数
 */
@SuppressWarnings("serial")
public class UserInfoLoginDoubleReq implements Serializable {
	private String businessCode;
	private String cellNum;
	/**
	 * The setter stores the string exactly as given, with no trimming or checks.
	 */
	private String passwd;
	/**
	 * This field sits alongside passwd, and neither setter rejects null or empty values.
	 */
	private String smsPasswd;
	public String getBusinessCode() {
		return businessCode;
	}
	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}
	public String getCellNum() {
		return cellNum;
	}
	public void setCellNum(String cellNum) {
		this.cellNum = cellNum;
	}
	public String getPasswd() {
		return passwd;
	}
	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}
	public String getSmsPasswd() {
		return smsPasswd;
	}
	public void setSmsPasswd(String smsPasswd) {
		this.smsPasswd = smsPasswd;
	}
}
