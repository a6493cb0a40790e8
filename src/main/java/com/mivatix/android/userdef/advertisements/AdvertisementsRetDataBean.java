/*
 * Adds a list of AdvertisementsItemBean entries to the response fields from NormalRetDataBean.
 */
package com.mivatix.android.userdef.advertisements;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class AdvertisementsRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 1L;

	private List<AdvertisementsItemBean> addList;

	public List<AdvertisementsItemBean> getAddList() {
		return addList;
	}

	/**
	 * The list is stored as passed in, not copied, so later changes by the caller show through
	 * getAddList.
	 */
	public void setAddList(List<AdvertisementsItemBean> addList) {
		this.addList = addList;
	}

}
