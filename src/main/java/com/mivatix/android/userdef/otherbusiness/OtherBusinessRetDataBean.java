/*
 * Returns a list of service entries on the shared return bean.
 */
package com.mivatix.android.userdef.otherbusiness;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class OtherBusinessRetDataBean extends NormalRetDataBean 
{
	private static final long serialVersionUID = 4686616349680011698L;
	List<OtherBusinessNodeBean> OtherBusinessList;

	public List<OtherBusinessNodeBean> getOtherBusinessList() {
		return OtherBusinessList;
	}

	/**
	 * Keeps the given list by reference, so the caller and this bean share one list; the field is
	 * null until set.
	 */
	public void setOtherBusinessList(List<OtherBusinessNodeBean> otherBusinessList) {
		OtherBusinessList = otherBusinessList;
	}
}
