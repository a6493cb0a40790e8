/*
 * Response bean extending ResponseBean that carries qryInfoRsp, a list of TrafficInfoBean entries
 * forming the top of the traffic tree.
 */
package com.lanviza.cmcc.beans.home.traffic;

import com.lanviza.cmcc.beans.ResponseBean;

import java.util.List;

public class TrafficResBean extends ResponseBean{

	private List<TrafficInfoBean> qryInfoRsp = null;

	public List<TrafficInfoBean> getQryInfoRsp() {
		return qryInfoRsp;
	}

	public void setQryInfoRsp(List<TrafficInfoBean> qryInfoRsp) {
		this.qryInfoRsp = qryInfoRsp;
	}
}
