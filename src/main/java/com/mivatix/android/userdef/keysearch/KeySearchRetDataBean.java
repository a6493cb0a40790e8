/*
 * Result bean extending NormalRetDataBean with a totalCount string and three separate lists of
 * SearchItemNodeBean entries named businessList, movableList and announcementList. Each field
 * begins as null, so code reading a list must check for null before iterating.
 */
package com.mivatix.android.userdef.keysearch;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class KeySearchRetDataBean extends NormalRetDataBean {

	/**
	 * 存在的意义，序列化的时候是根据此值，建议不要改变
	 * */
	private static final long serialVersionUID = -7742870840409736929L;

	/**
	 * Text, not a number: it is stored exactly as given and is not derived from the sizes of the
	 * three lists below.
	 */
	private String totalCount = null;
	private List<SearchItemNodeBean> businessList = null;
	private List<SearchItemNodeBean> movableList = null;
	private List<SearchItemNodeBean> announcementList = null;

	public List<SearchItemNodeBean> getAnnouncementList() {
		return announcementList;
	}

	public List<SearchItemNodeBean> getBusinessList() {
		return businessList;
	}

	public List<SearchItemNodeBean> getMovableList() {
		return movableList;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setAnnouncementList(List<SearchItemNodeBean> announcementList) {
		this.announcementList = announcementList;
	}

	public void setBusinessList(List<SearchItemNodeBean> businessList) {
		this.businessList = businessList;
	}

	public void setMovableList(List<SearchItemNodeBean> movableList) {
		this.movableList = movableList;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

}
