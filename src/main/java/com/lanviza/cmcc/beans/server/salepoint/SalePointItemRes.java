package com.lanviza.cmcc.beans.server.salepoint;

import java.io.Serializable;

public class SalePointItemRes implements Serializable {

	private String svcId;
	private String svcName;
	private String svcAddr;
	private String svcHotline;

	public String getSvcId() {
		return svcId;
	}

	public void setSvcId(String svcId) {
		this.svcId = svcId;
	}

	public String getSvcName() {
		return svcName;
	}

	public void setSvcName(String svcName) {
		this.svcName = svcName;
	}

	public String getSvcAddr() {
		return svcAddr;
	}

	public void setSvcAddr(String svcAddr) {
		this.svcAddr = svcAddr;
	}

	public String getSvcHotline() {
		return svcHotline;
	}

	public void setSvcHotline(String svcHotline) {
		this.svcHotline = svcHotline;
	}

}
