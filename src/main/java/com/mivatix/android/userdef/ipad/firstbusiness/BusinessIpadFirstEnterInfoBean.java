/*
 * Request input that adds city and province strings to the NormalEnterInfoBean fields, with plain
 * accessors and no checks.
 */
package com.mivatix.android.userdef.ipad.firstbusiness;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class BusinessIpadFirstEnterInfoBean extends NormalEnterInfoBean {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Both start null, so a request built without calling the setters carries no location.
	 */
	private String loc_city = null;			// 市
	private String loc_province = null;		// 省
	
	public String getLoc_city() {
		return loc_city;
	}
	public String getLoc_province() {
		return loc_province;
	}
	public void setLoc_city(String loc_city) {
		this.loc_city = loc_city;
	}
	public void setLoc_province(String loc_province) {
		this.loc_province = loc_province;
	}
}
