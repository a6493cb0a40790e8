package com.lanviza.cmcc.beans.server.salepoint;

import java.io.Serializable;

public class SalePointDetalReq implements Serializable {

	private String svcId;
	private int type;

	public String getSvcId() {
		return svcId;
	}

	public void setSvcId(String svcId) {
		this.svcId = svcId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
