package com.lanviza.cmcc.beans;

import java.io.Serializable;

/**
 * 响应对象bean：retCode为000000时成功，rspBody为业务数据(JSON)
 */
@SuppressWarnings("serial")
public class ResponseBean implements Serializable {

	private String retCode;
	private String retDesc;
	private String rspBody;

	public String getRetCode() {
		return retCode;
	}

	public void setRetCode(String retCode) {
		this.retCode = retCode;
	}

	public String getRetDesc() {
		return retDesc;
	}

	public void setRetDesc(String retDesc) {
		this.retDesc = retDesc;
	}

	public String getRspBody() {
		return rspBody;
	}

	public void setRspBody(String rspBody) {
		this.rspBody = rspBody;
	}

}
