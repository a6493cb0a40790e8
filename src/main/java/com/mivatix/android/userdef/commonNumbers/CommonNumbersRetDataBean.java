/*
 * Response of the common-numbers query: the inherited response fields, a total count kept as text,
 * and the list of number items.
 */
package com.mivatix.android.userdef.commonNumbers;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class CommonNumbersRetDataBean extends NormalRetDataBean{
	private static final long serialVersionUID = 1L;
	// 常用号码RetData
	private String total_count = null; // 总条数
	/**
	 * The count is a separate string and nothing here compares it with this list's size; either
	 * one may be null.
	 */
	private List<CommonNumbersItemBean> commonNumList = null;

	public List<CommonNumbersItemBean> getCommonNumList() {
		return commonNumList;
	}

	public String getTotal_count() {
		return total_count;
	}

	public void setCommonNumList(List<CommonNumbersItemBean> commonNumList) {
		this.commonNumList = commonNumList;
	}

	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}



	

}
