/*
 * Carries three city strings for the city-list request, added to the fields inherited from
 * NormalEnterInfoBean. Each value stays null until its setter is called.
 */
package com.mivatix.android.userdef.citylist;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class CitylistInfoBean extends NormalEnterInfoBean {

	/**
	 * 城市列表接口输入信息Bean
	 */
	private static final long serialVersionUID = 973579832385207724L;
	/**
	 * These fields are package-private, so classes in this package can read them without the
	 * getters.
	 */
	String city;
	String mastercity;
	String localcity;
	
	public String getCity() {
		return city;
	}
	public String getLocalcity() {
		return localcity;
	}
	public String getMastercity() {
		return mastercity;
	}

	public void setCity(String city) {
		this.city = city;
	}
	public void setLocalcity(String localcity) {
		this.localcity = localcity;
	}
	public void setMastercity(String mastercity) {
		this.mastercity = mastercity;
	}
	
	
}
