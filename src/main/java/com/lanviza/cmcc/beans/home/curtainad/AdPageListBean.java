/*
 * One ad directory: a directory code string and the queue of AdverListBean entries shown under it.
 * Both are null until set and are exposed by reference.
 */
package com.lanviza.cmcc.beans.home.curtainad;

import java.io.Serializable;
import java.util.List;

public class AdPageListBean implements Serializable {

	/**
	 * 广告路径
	 */
	private String dirCode = null;
	
	/**
	 * 广告内容队列
	 */
	private List<AdverListBean> adverList = null;

	public String getDirCode() {
		return dirCode;
	}

	public void setDirCode(String dirCode) {
		this.dirCode = dirCode;
	}

	public List<AdverListBean> getAdverList() {
		return adverList;
	}

	public void setAdverList(List<AdverListBean> adverList) {
		this.adverList = adverList;
	}

	
	
}
