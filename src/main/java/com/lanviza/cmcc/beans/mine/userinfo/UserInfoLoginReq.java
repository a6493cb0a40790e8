package com.lanviza.cmcc.beans.mine.userinfo;

import java.io.Serializable;

/**
 * 登录参数：服务密码登录(60001)与短信验证码登录(60003)
 */
@SuppressWarnings("serial")
public class UserInfoLoginReq implements Serializable {

	private String cellNum;
	private String ccPasswd;
	private String verifyCode;
	private String sendSmsFlag;

	public String getCellNum() {
		return cellNum;
	}

	public void setCellNum(String cellNum) {
		this.cellNum = cellNum;
	}

	public String getCcPasswd() {
		return ccPasswd;
	}

	public void setCcPasswd(String ccPasswd) {
		this.ccPasswd = ccPasswd;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public String getSendSmsFlag() {
		return sendSmsFlag;
	}

	public void setSendSmsFlag(String sendSmsFlag) {
		this.sendSmsFlag = sendSmsFlag;
	}

}
