/*
 * Top of the business-query result: a list of QueryBusinessTypeListBean groups, each holding
 * QueryBusinessItemBean items, plus an oprTime string.
 */
package com.lanviza.cmcc.beans.home.querybusiness;

import java.io.Serializable;
import java.util.List;

public class QueryBusinessResBean implements Serializable {
	private List<QueryBusinessTypeListBean> bunessInfoList = null;
	private String oprTime = null;

	/**
	 * Returns null, not an empty list, when no list was set.
	 */
	public List<QueryBusinessTypeListBean> getBunessInfoList() {
		return bunessInfoList;
	}

	public void setBunessInfoList(List<QueryBusinessTypeListBean> bunessInfoList) {
		this.bunessInfoList = bunessInfoList;
	}

	public String getOprTime() {
		return oprTime;
	}

	public void setOprTime(String oprTime) {
		this.oprTime = oprTime;
	}
}
