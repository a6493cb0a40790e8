/*
 * Holds a city id and a number segment as input on top of the shared entry bean, both strings that
 * default to null until set.
 */
package com.mivatix.android.userdef.numberSegment;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class NumbersegmentEnterInfoBean extends NormalEnterInfoBean 
{
	private static final long serialVersionUID = 1L;
	private String cityid=null;
	private String numbersegment=null;
	public String getCityid() {
		return cityid;
	}
	public String getNumbersegment() {
		return numbersegment;
	}
	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
	public void setNumbersegment(String numbersegment) {
		this.numbersegment = numbersegment;
	}
}
