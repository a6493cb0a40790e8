/*
 * Serializable record of one result row: a carrier name and two flags, each with a getter and
 * setter.
 */
package com.mivatix.android.userdef.numberSegment;

import java.io.Serializable;

public class NumbersegmentInfoBean implements Serializable 
{
	private static final long serialVersionUID = 1L;
	private String carrier_name = null;	/*运营商名字  中国移动、中国联通、中国电信*/
	/**
	 * Both flags are stored as strings, and no fixed set of values is enforced here.
	 */
	private String gsmflg = null;
	private String sjflg = null;
	
	public String getCarrier_name() {
		return carrier_name;
	}
	public String getGsmflg() {
		return gsmflg;
	}
	public String getSjflg() {
		return sjflg;
	}
	public void setCarrier_name(String carrier_name) {
		this.carrier_name = carrier_name;
	}
	public void setGsmflg(String gsmflg) {
		this.gsmflg = gsmflg;
	}
	public void setSjflg(String sjflg) {
		this.sjflg = sjflg;
	}
}
