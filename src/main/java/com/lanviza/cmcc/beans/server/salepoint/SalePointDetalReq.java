package com.lanviza.cmcc.beans.server.salepoint;

import java.io.Serializable;

public class SalePointDetalReq implements Serializable {

	private String svcId;
	private String type;

	public String getSvcId() {
		return svcId;
	}

	public void setSvcId(String svcId) {
		this.svcId = svcId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
