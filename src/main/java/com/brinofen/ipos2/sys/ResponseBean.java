package com.brinofen.ipos2.sys;

import java.io.Serializable;

/**
 * 应答报文基类：HEAD 中的 RSPCD 为应答码，BODY 中的 ERRORINFO 为应答信息
 */
public class ResponseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String RESPONSE_OK = "000000";

	private String requestKey;
	private String responseCode;
	private String responseMsg;
	private boolean netError = false;
	private boolean parserError = false;
	private boolean timeOut = false;

	public String getRequestKey() {
		return requestKey;
	}

	public void setRequestKey(String requestKey) {
		this.requestKey = requestKey;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseMsg() {
		return responseMsg;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}

	public boolean isOk() {
		return RESPONSE_OK.equals(responseCode);
	}

	public boolean isNetError() {
		return netError;
	}

	public void setNetError(boolean netError) {
		this.netError = netError;
	}

	public boolean isParserError() {
		return parserError;
	}

	public void setParserError(boolean parserError) {
		this.parserError = parserError;
	}

	public boolean isTimeOut() {
		return timeOut;
	}

	public void setTimeOut(boolean timeOut) {
		this.timeOut = timeOut;
	}

	@Override
	public String toString() {
		return "requestKey=" + requestKey + ", responseCode=" + responseCode + ", responseMsg=" + responseMsg;
	}
}
