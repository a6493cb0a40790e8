/*
 * One page of usual contacts: a list of UsualPhoneNodeBean entries plus the page count, page
 * number, page size and total count, all as strings.
 */
package com.mivatix.android.userdef.usualphone;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class UsualPhoneRetDataBean extends NormalRetDataBean
{
	private static final long serialVersionUID = 8323523872112496011L;
	/**
	 * The paging values are never parsed or compared here. Nothing checks that the list fits
	 * PageSize or that PageNum stays within PageCount, so callers must convert and check them.
	 */
	String PageCount;
	String PageNum;
	String PageSize;
	String TotalCount;
	/**
	 * The list is stored and returned as the same object and stays null until set.
	 */
	List<UsualPhoneNodeBean> UsualPhoneList;
	
	public String getPageCount() {
		return PageCount;
	}
	public String getPageNum() {
		return PageNum;
	}
	public String getPageSize() {
		return PageSize;
	}
	public String getTotalCount() {
		return TotalCount;
	}
	public List<UsualPhoneNodeBean> getUsualPhoneList() {
		return UsualPhoneList;
	}
	public void setPageCount(String pageCount) {
		PageCount = pageCount;
	}
	public void setPageNum(String pageNum) {
		PageNum = pageNum;
	}
	public void setPageSize(String pageSize) {
		PageSize = pageSize;
	}
	public void setTotalCount(String totalCount) {
		TotalCount = totalCount;
	}
	public void setUsualPhoneList(List<UsualPhoneNodeBean> usualPhoneList) {
		UsualPhoneList = usualPhoneList;
	}
	
}
