/*
 * Request bean that extends RequestBean and adds one country code string, which is stored as given
 * and is null until set.
 */
package com.lanviza.cmcc.beans.server.roam2;

import com.lanviza.cmcc.beans.RequestBean;

public class RoamEnterInfoBean extends RequestBean
{
	private static final long serialVersionUID = 1L;
   
	/** 
	 * 国家代码
	 */
	private String country_code = null;

	public String getCountry_code() {
		return country_code;
	}

	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}


}
