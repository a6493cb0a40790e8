/*
 * Request that adds a resolution_type string and a list of AdvertisementBean entries to the base
 * request fields. Both are null until set.
 */
package com.mivatix.android.userdef.advertisement;

import com.mivatix.android.userdef.NormalEnterInfoBean;

import java.util.List;

public class AdvertisementInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = 1L;
	private String resolution_type;
	
	/**
	 * The setter keeps the caller's list itself, not a copy, so later changes to that list show
	 * through this bean.
	 */
	private List<AdvertisementBean> AdvertisementInfoList;

	public String getResolution_type() {
		return resolution_type;
	}

	public void setResolution_type(String resolution_type) {
		this.resolution_type = resolution_type;
	}

	public List<AdvertisementBean> getAdvertisementInfoList() {
		return AdvertisementInfoList;
	}

	public void setAdvertisementInfoList(
			List<AdvertisementBean> advertisementInfoList) {
		AdvertisementInfoList = advertisementInfoList;
	}
	
	
	
}
