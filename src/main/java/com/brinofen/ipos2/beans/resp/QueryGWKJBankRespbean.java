/*
 * Response message that adds a list of GateKJBankInfo entries to the ResponseBean fields; the
 * setter stores the list reference it is given without copying, so later changes to that list show
 * in this bean.
 */
package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.beans.GateKJBankInfo;
import com.brinofen.ipos2.sys.ResponseBean;

import java.util.ArrayList;

public class QueryGWKJBankRespbean extends ResponseBean {

	/**
	 * 序列化
	 */
	private static final long serialVersionUID = 1L;
	private ArrayList<GateKJBankInfo> GateKJBankInfos;

	/**
	 * @return the gateKJBankInfos
	 */
	public ArrayList<GateKJBankInfo> getGateKJBankInfos() {
		return GateKJBankInfos;
	}

	/**
	 * @param gateKJBankInfos
	 *            the gateKJBankInfos to set
	 */
	public void setGateKJBankInfos(ArrayList<GateKJBankInfo> gateKJBankInfos) {
		GateKJBankInfos = gateKJBankInfos;
	}

	/** 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The printed label is QueryGateWayKJBankRespbean, which differs from the class name.
		return "QueryGateWayKJBankRespbean [GateKJBankInfos=" + GateKJBankInfos
				+ "]";
	}

}
