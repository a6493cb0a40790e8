package com.lanviza.cmcc.beans.home.curtainad;

import java.io.Serializable;
import java.util.List;

public class CurtainAdRes implements Serializable {

	/**
	 * 目录队列
	 */
	private List<AdPageListBean> pageList = null;

	/**
	 * @return the pageList
	 */
	public List<AdPageListBean> getPageList() {
		// Null, not empty, when no pages were set, so check it before iterating.
		return pageList;
	}

	/**
	 * @param pageList the pageList to set
	 */
	public void setPageList(List<AdPageListBean> pageList) {
		this.pageList = pageList;
	}

	
	
}
