package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 设备认证短信号码应答
 */
public class GetAuthenticaTelResp extends ResponseBean {

	private static final long serialVersionUID = 1L;

	private String CMCC;
	private String UNICOM;
	private String TELECOM;

	public String getCMCC() {
		return CMCC;
	}

	public void setCMCC(String CMCC) {
		this.CMCC = CMCC;
	}

	public String getUNICOM() {
		return UNICOM;
	}

	public void setUNICOM(String UNICOM) {
		this.UNICOM = UNICOM;
	}

	public String getTELECOM() {
		return TELECOM;
	}

	public void setTELECOM(String TELECOM) {
		this.TELECOM = TELECOM;
	}

	@Override
	public String toString() {
		return "CMCC=" + CMCC + ", UNICOM=" + UNICOM + ", TELECOM=" + TELECOM;
	}

}
