/*
 * Response bean for one roaming query, extending NormalRetDataBean. It adds the country's code and
 * name, departure and reach strings, and the arrroam list of RoamInfoBean entries.
 */
package com.mivatix.android.userdef.roam;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class RoamRetDataBean  extends NormalRetDataBean {
	
	private static final long serialVersionUID = 1L;

	private String country_code = null;
	private String country_ZG = null;//国家的名称
	private String departure = null;
	private String reach = null;
	
	
	/**
	 * Left null until setArrroam runs, so a response with no entries looks like one never filled
	 * unless an empty list is stored.
	 */
	private List<RoamInfoBean> arrroam = null;

	public List<RoamInfoBean> getArrroam() {
		return arrroam;
	}	
	public String getCountry_ZG() {
		return country_ZG;
	}

	public String getCountry_code() {
		return country_code;
	}

	public String getDeparture() {
		return departure;
	}
	public String getReach() {
		return reach;
	}
	public void setArrroam(List<RoamInfoBean> arrroam) {
		this.arrroam = arrroam;
	}	
	public void setCountry_ZG(String country_ZG) {
		this.country_ZG = country_ZG;
	}
	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}
	public void setDeparture(String departure) {
		this.departure = departure;
	}
	public void setReach(String reach) {
		this.reach = reach;
	}
	
	
	
}
