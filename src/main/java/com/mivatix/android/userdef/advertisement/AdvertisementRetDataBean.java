/*
 * Reply that adds an adFlag string and a list of AdvertisementListBean entries to the base reply
 * fields.
 */
package com.mivatix.android.userdef.advertisement;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class AdvertisementRetDataBean extends NormalRetDataBean {
	private static final long serialVersionUID = 1L;

	private String adFlag;
	
	/**
	 * The list is null until set, so callers should check for null as well as for an empty list
	 * before iterating.
	 */
	private List<AdvertisementListBean> advertisementRetList;
	

	public String getAdFlag() {
		return adFlag;
	}

	public void setAdFlag(String adFlag) {
		this.adFlag = adFlag;
	}

	public List<AdvertisementListBean> getAdvertisementRetList() {
		return advertisementRetList;
	}

	public void setAdvertisementRetList(
			List<AdvertisementListBean> advertisementRetList) {
		this.advertisementRetList = advertisementRetList;
	}

	
}
