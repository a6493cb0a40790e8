/*
 * Holds the request for a detail-type query. It adds five string fields to those inherited from
 * NormalEnterInfoBean, and each field has a plain getter and setter with no checks. Any field left
 * unset stays null.
 */
package com.mivatix.android.userdef.detailtype;

import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * 
 * <p>明细类型(查询) 发送数据类</p>
 */
public class DetailTypeEnterInfoBean extends NormalEnterInfoBean {
	
	/**
	 * This is the fixed Java serialization version. Changing it makes instances written with the
	 * old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String passWord	= null;	
	private String clientVersion = null;
	private String sms_type	= null;
	private String verificationCode	= null;
	private String bizCode	= null;
	
	public String getBizCode() {
		return bizCode;
	}
	public String getClientVersion() {
		return clientVersion;
	}
	public String getPassWord() {
		return passWord;
	}
	public String getSms_type() {
		return sms_type;
	}
	public String getVerificationCode() {
		return verificationCode;
	}
	
	
	public void setBizCode(String bizCode) {
		this.bizCode = bizCode;
	}	
	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}	
	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}	
	/**
	 * The parameter name differs from the field name, so the assignment needs no this prefix. The
	 * accessor pair keeps the underscore spelling sms_type.
	 */
	public void setSms_type(String smsType) {
		sms_type = smsType;
	}	
	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

}
