package com.lanviza.cmcc.beans.home.realname;

import java.io.Serializable;

public class RealNameStatusRes implements Serializable {

	private String code;
	private String errorInfo;
	private String info;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getErrorInfo() {
		return errorInfo;
	}

	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
