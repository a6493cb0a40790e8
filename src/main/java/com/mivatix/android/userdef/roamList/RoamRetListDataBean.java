/*
 * Response bean for the roaming country list, extending NormalRetDataBean with a url string and
 * the roamList of RoamListInfoBean rows.
 */
package com.mivatix.android.userdef.roamList;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class RoamRetListDataBean  extends NormalRetDataBean {
	
	private static final long serialVersionUID = 1L;

	private String url = null;
	/**
	 * Null until setRoamList stores a list, which the getter returns as is.
	 */
	private List<RoamListInfoBean> roamList = null;
	
	
	public List<RoamListInfoBean> getRoamList() {
		return roamList;
	}
	public String getUrl() {
		return url;
	}
	public void setRoamList(List<RoamListInfoBean> roamList) {
		this.roamList = roamList;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	
	
}
