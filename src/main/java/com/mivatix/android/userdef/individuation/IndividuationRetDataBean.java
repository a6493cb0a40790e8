/*
 * Holds a recommendation result: a total count kept as text plus a list of item beans, added to
 * whatever NormalRetDataBean carries.
 */
package com.mivatix.android.userdef.individuation;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class IndividuationRetDataBean extends NormalRetDataBean {
	
	private static final long serialVersionUID = 1L;
	
	private String total_count = null;			// 推荐总数
	
	/**
	 * Starts null, not empty, so callers must check for null before iterating; the setter stores
	 * the caller's list reference without copying it.
	 */
	private List<IndividuationRetDataItemBean> individuationList = null;		

	public List<IndividuationRetDataItemBean> getIndividuationList() {
		return individuationList;
	}

	public String getTotal_count() {
		return total_count;
	}

	public void setIndividuationList(
			List<IndividuationRetDataItemBean> individuationList) {
		this.individuationList = individuationList;
	}

	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}
}
