/*
 * Request bean adding IMEI and SearchNum strings to NormalEnterInfoBean.
 */
package com.mivatix.android.userdef.localcity;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class LocalCityInfoBean extends NormalEnterInfoBean {

	/**
	 * 存在的意义，序列化的时候是根据此值，建议不要改变
	 * */
	private static final long serialVersionUID = 1968992406425896673L;

	// 用户的IMEI号码
	String IMEI;
	/**
	 * Both fields have package access, so classes in this package can read or write them directly
	 * without going through the accessors.
	 */
	String SearchNum;

	public String getIMEI() {
		return IMEI;
	}

	public String getSearchNum() {
		return SearchNum;
	}

	public void setIMEI(String imei) {
		IMEI = imei;
	}

	public void setSearchNum(String searchNum) {
		SearchNum = searchNum;
	}

}
