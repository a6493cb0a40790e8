/*
 * Carries a list of AppMarketItemBean entries plus a total count string, on top of the fields from
 * NormalRetDataBean.
 */
package com.mivatix.android.userdef.appmarket;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class AppMarketRetDataBean extends NormalRetDataBean{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * totalCount is set separately from appList, so it need not equal appList.size(). Both start
	 * as null.
	 */
	private String totalCount = null;
	
	private List<AppMarketItemBean> appList = null;

	public List<AppMarketItemBean> getAppList() {
		return appList;
	}
	
	public String getTotalCount() {
		return totalCount;
	}

	public void setAppList(List<AppMarketItemBean> appList) {
		this.appList = appList;
	}
	
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

}
