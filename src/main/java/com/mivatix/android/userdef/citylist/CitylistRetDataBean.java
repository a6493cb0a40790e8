/*
 * Result of the city-list request: the inherited response fields plus the list of second-level
 * nodes, each holding its own child cities.
 */
package com.mivatix.android.userdef.citylist;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class CitylistRetDataBean extends NormalRetDataBean {

	/**
	 * 城市列表接口返回信息Bean
	 */
	private static final long serialVersionUID = -6988145280639761591L;
	/**
	 * Null until set; the getter returns this same list object, so a caller that edits it changes
	 * this bean.
	 */
	List<MasterCityNodeBean> mastercitylist;

	public List<MasterCityNodeBean> getMastercitylist() {
		return mastercitylist;
	}
	public void setMastercitylist(List<MasterCityNodeBean> mastercitylist) {
		this.mastercitylist = mastercitylist;
	}

}
