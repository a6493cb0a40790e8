/*
 * One traffic result entry: a list of TrafficListBean groups and an oprTime string. TrafficResBean
 * keeps a list of these, so the tree runs TrafficResBean, TrafficInfoBean, TrafficListBean,
 * TrafficItemBean.
 */
package com.lanviza.cmcc.beans.home.traffic;

import java.io.Serializable;
import java.util.List;

public class TrafficInfoBean implements Serializable{
	private List<TrafficListBean> resourcesInfo = null;
	private String oprTime = null;

	public List<TrafficListBean> getResourcesInfo() {
		return resourcesInfo;
	}

	public void setResourcesInfo(List<TrafficListBean> resourcesInfo) {
		this.resourcesInfo = resourcesInfo;
	}

	public String getOprTime() {
		return oprTime;
	}

	public void setOprTime(String oprTime) {
		this.oprTime = oprTime;
	}
}
