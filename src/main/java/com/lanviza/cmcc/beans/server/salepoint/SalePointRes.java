package com.lanviza.cmcc.beans.server.salepoint;

import java.util.List;
import java.io.Serializable;

public class SalePointRes implements Serializable {

	private int totalCount;
	private List<SalePointItemRes> svcitem;

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public List<SalePointItemRes> getSvcitem() {
		return svcitem;
	}

	public void setSvcitem(List<SalePointItemRes> svcitem) {
		this.svcitem = svcitem;
	}
}
