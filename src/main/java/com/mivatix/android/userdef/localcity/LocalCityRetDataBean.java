/*
 * Result bean extending NormalRetDataBean with six strings: PhoneNum, Type, Area, QueryTime,
 * LocalCity and LocalProvince. Every field has package access and no initializer, so each starts
 * as null, and other classes in this package may set it without using the setters.
 */
package com.mivatix.android.userdef.localcity;

import com.mivatix.android.userdef.NormalRetDataBean;

public class LocalCityRetDataBean extends NormalRetDataBean {

	/**
	 * 建议不要删除此数据
	 */
	private static final long serialVersionUID = -3710554465910700991L;

	// 该手机号码
	String PhoneNum;
	String Type;

	// 归属地、运营商
	String Area;

	// 上次查询时间
	String QueryTime;

	/**
	 * Stored separately from Area; nothing here derives one from the other, so each must be set on
	 * its own.
	 */
	String LocalCity;
	String LocalProvince;

	public String getArea() {
		return Area;
	}

	public String getLocalCity() {
		return LocalCity;
	}

	public String getLocalProvince() {
		return LocalProvince;
	}

	public String getPhoneNum() {
		return PhoneNum;
	}

	public String getQueryTime() {
		return QueryTime;
	}

	public String getType() {
		return Type;
	}

	public void setArea(String area) {
		Area = area;
	}

	public void setLocalCity(String localCity) {
		LocalCity = localCity;
	}

	public void setLocalProvince(String localProvince) {
		LocalProvince = localProvince;
	}

	public void setPhoneNum(String phoneNum) {
		PhoneNum = phoneNum;
	}

	public void setQueryTime(String queryTime) {
		QueryTime = queryTime;
	}

	public void setType(String type) {
		Type = type;
	}

}
