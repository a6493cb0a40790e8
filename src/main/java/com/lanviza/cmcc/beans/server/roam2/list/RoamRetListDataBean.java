/*
 * ResponseBean subclass that returns the roaming destination list, a list of RoamListInfoBean,
 * together with one url string.
 */
package com.lanviza.cmcc.beans.server.roam2.list;

import com.lanviza.cmcc.beans.ResponseBean;

import java.util.List;

/** 
 *功能: 漫游地接口返回列表
 */
public class RoamRetListDataBean extends ResponseBean
{
	private static final long serialVersionUID = 1L;

	/***
	 * 漫游详情URL
	 */
	private String url = null;
	
	/**
	 * 漫游地列表信息
	 */
	private List<RoamListInfoBean> roamList = null;

	public List<RoamListInfoBean> getRoamList() {
		return roamList;
	}

	/**
	 * Keeps the given list reference, so the list is null when none was set.
	 */
	public void setRoamList(List<RoamListInfoBean> roamList) {
		this.roamList = roamList;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
}
