/*
 * Holds the response to the existing-business query: an operation time and a list of
 * ExistBusinessRetListBean groups. Each group holds ExistBusinessNodeBean entries, which gives a
 * three-level structure.
 */
package com.mivatix.android.userdef.existbusiness;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class ExistBusinessRetDataBean extends NormalRetDataBean{
	
	private static final long serialVersionUID = 4285420882105439517L;
	
	/**
	 * Starts as an empty string, so getOprTime returns an empty string rather than null before it
	 * is set. The list below starts as null.
	 */
	private String oprTime		= "";
	
	/**
	 * 业务列表
	 */
	private List<ExistBusinessRetListBean> existBusinessList	= null; 
	
	public List<ExistBusinessRetListBean> getExistBusinessList() {
		return existBusinessList;
	}	
	public String getOprTime() {
		return oprTime;
	}
	
	
	public void setExistBusinessList(
			List<ExistBusinessRetListBean> existBusinessList) {
		this.existBusinessList = existBusinessList;
	}	
	public void setOprTime(String oprTime) {
		this.oprTime = oprTime;
	}	
}
