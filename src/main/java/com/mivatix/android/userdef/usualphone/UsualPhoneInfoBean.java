/*
 * Request bean for the usual contacts query, carrying area, city and province strings.
 */
package com.mivatix.android.userdef.usualphone;

import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * 常用联系人入参
 */
public class UsualPhoneInfoBean extends NormalEnterInfoBean
{
	private static final long serialVersionUID = -3874249754216269611L;
	/**
	 * These fields have package access and capitalised names, so code in the same package can read
	 * or write them without the accessors.
	 */
	String Area;
	String City;
	String Province;
	
	public String getArea() {
		return Area;
	}
	public String getCity() {
		return City;
	}
	public String getProvince() {
		return Province;
	}
	public void setArea(String area) {
		Area = area;
	}
	public void setCity(String city) {
		City = city;
	}
	public void setProvince(String province) {
		Province = province;
	}
}
